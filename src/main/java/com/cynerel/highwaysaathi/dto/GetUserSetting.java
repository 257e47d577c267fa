/*
 * Mutable record of one event: name, description, category, and a latitude/longitude pair stored
 * as primitive doubles.
 */
package com.cynerel.highwaysaathi.dto;

public class GetUserSetting {

    /**
     * eventName has a setter but no getter, so its value cannot be read back through this class.
     */
    private String eventName;
    private String description;
    private String item_category;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0,0 rather than null.
     */
    private double latitute;
    private double longitude;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItem_category() {
        return item_category;
    }

    public void setItem_category(String item_category) {
        this.item_category = item_category;
    }

    public double getLatitute() {
        return latitute;
    }

    public void setLatitute(double latitute) {
        this.latitute = latitute;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
