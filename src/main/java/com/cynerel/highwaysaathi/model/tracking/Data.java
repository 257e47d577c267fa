/*
 * Gson model of a vehicle number with its latitude and longitude, carried as the data part of
 * TrackingVehicleAPI. The coordinates stay the strings that were sent, so a caller parses them
 * before any arithmetic, and a missing key gives null.
 */
package com.cynerel.highwaysaathi.model.tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tracked vehicle's last reported position.
 */
public class Data {

    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    @SerializedName("Latitude")
    @Expose
    private String latitude;

    @SerializedName("Longitude")
    @Expose
    private String longitude;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
