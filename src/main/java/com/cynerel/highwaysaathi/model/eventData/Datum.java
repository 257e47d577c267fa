/*
 * Describes one event from a list reply as Gson reads it from JSON. Each event has an id, a name,
 * a description, a group name and a pair of coordinates under OrigLat and OrigLong, all exposed
 * through plain accessors.
 */
package com.cynerel.highwaysaathi.model.eventData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Boxed Integer, so a missing "Id" stays null rather than 0.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("EventName")
    @Expose
    private String eventName;
    /**
     * Doubles keep the coordinates as JSON numbers. A missing key leaves null, so check before
     * unboxing to a primitive double.
     */
    @SerializedName("OrigLat")
    @Expose
    private Double origLat;
    @SerializedName("OrigLong")
    @Expose
    private Double origLong;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("GroupName")
    @Expose
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Double getOrigLat() {
        return origLat;
    }

    public void setOrigLat(Double origLat) {
        this.origLat = origLat;
    }

    public Double getOrigLong() {
        return origLong;
    }

    public void setOrigLong(Double origLong) {
        this.origLong = origLong;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
