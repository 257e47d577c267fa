/*
 * Carries three strings, distance, message and voice_message, as a plain mutable bean with no
 * checks; each getter returns whatever its setter last stored, or null if that setter was never
 * called.
 */
package com.cynerel.highwaysaathi.dto;

public class VoiceEventBean {

    private String distance;
    private String message;
    private String voice_message;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVoice_message() {
        return voice_message;
    }

    public void setVoice_message(String voice_message) {
        this.voice_message = voice_message;
    }

}
