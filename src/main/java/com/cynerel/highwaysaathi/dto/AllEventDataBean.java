/*
 * Mutable holder for one event: position, description, category, name and voice message.
 */
package com.cynerel.highwaysaathi.dto;

import com.google.android.gms.maps.model.LatLng;

public class AllEventDataBean {

    private LatLng latLng;
    /**
     * description and eventName are write-only in this class: they have setters but no getters.
     */
    private String description;
    private String eventCategory;
    private String eventName;
    /**
     * Has a getter but no setter, so it stays null unless written inside the class or by
     * reflection.
     */
    private String voice_message;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getVoice_message() {
        return voice_message;
    }

}
