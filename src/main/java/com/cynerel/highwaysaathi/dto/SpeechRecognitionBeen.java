/*
 * Write-only holder: all six fields have setters and none has a getter, so values set here cannot
 * be read back through this class.
 */
package com.cynerel.highwaysaathi.dto;

import com.google.android.gms.maps.model.LatLng;

public class SpeechRecognitionBeen {

    private String sno;
    /**
     * The setter stores the LatLng reference as passed, without copying it.
     */
    private LatLng latLng;
    private String eventName;
    private String description;
    private String eventCategory;
    private String voice_message;

    public void setSno(String sno) {
        this.sno = sno;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setVoice_message(String voice_message) {
        this.voice_message = voice_message;
    }

}
