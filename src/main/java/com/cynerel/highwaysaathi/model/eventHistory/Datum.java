/*
 * One row of an event history reply as Gson maps it. All five values are Strings, read and written
 * unchanged by the accessors.
 */
package com.cynerel.highwaysaathi.model.eventHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("EventName")
    @Expose
    private String eventName;
    /**
     * Kept as the raw text from JSON. No date parsing is done here, so callers must parse it or
     * show it as sent.
     */
    @SerializedName("CreatedDateTime")
    @Expose
    private String createdDateTime;
    /**
     * Keys here mix styles ("EventName", "eventImage", "user_remedial_suggestion", "status"), and
     * Gson needs each exactly as written, or the field stays null.
     */
    @SerializedName("eventImage")
    @Expose
    private String eventImage;
    @SerializedName("user_remedial_suggestion")
    @Expose
    private String userRemedialSuggestion;
    @SerializedName("status")
    @Expose
    private String status;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getEventImage() {
        return eventImage;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public String getUserRemedialSuggestion() {
        return userRemedialSuggestion;
    }

    public void setUserRemedialSuggestion(String userRemedialSuggestion) {
        this.userRemedialSuggestion = userRemedialSuggestion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
