/*
 * One search result inside SearchPlace, read by Gson from the capitalised keys Latitude,
 * Longitude, Name, Message and Distance.
 */
package com.cynerel.highwaysaathi.model.searchPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A boxed Double like the coordinates, so each can be null when its key is absent; comparing
     * or summing distances needs a null check before unboxing.
     */
    @SerializedName("Distance")
    @Expose
    private Double distance;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public Double getDistance() {
        return distance;
    }

}
