/*
 * One element of the LocationUpdate data list, read by Gson from the capitalised keys Latitude,
 * Longitude, Type, Mobile and Username.
 */
package com.cynerel.highwaysaathi.model.locationUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Coordinates are boxed Doubles, so a missing key gives null rather than 0.0. Check for null
     * before unboxing.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Username")
    @Expose
    private String username;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

}
