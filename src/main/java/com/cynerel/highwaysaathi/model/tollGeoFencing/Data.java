/*
 * Holds the data part of a toll geofencing reply as Gson reads it: user type and trip as text,
 * plus a vehicle value of no fixed type; the accessors only read or replace one field each.
 */
package com.cynerel.highwaysaathi.model.tollGeoFencing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * Typed as Object, so Gson keeps whatever JSON arrives, for example a map for a JSON object or
     * a Double for a number, and callers must check the runtime type before casting.
     */
    @SerializedName("vehicle")
    @Expose
    private Object vehicle;
    @SerializedName("trip")
    @Expose
    private String trip;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Object getVehicle() {
        return vehicle;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

}
