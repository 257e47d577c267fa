/*
 * Gson element type for the FareDetails data list, mapping VehicleType and three fare keys onto
 * read-only Strings.
 */
package com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.fareDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle class's fares at a plaza.
 */
public class Data {

    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;

    /**
     * Fares are Strings, so a value such as "85" must be parsed before any arithmetic.
     * Integer.parseInt throws NumberFormatException on text like "85.50" or on null.
     */
    @SerializedName("SingleJourney")
    @Expose
    private String singleJourney;

    @SerializedName("ReturnJourney")
    @Expose
    private String returnJourney;

    @SerializedName("MonthlyPass")
    @Expose
    private String monthlyPass;

    public String getVehicleType() {
        return vehicleType;
    }

    public String getSingleJourney() {
        return singleJourney;
    }

    public String getReturnJourney() {
        return returnJourney;
    }

    public String getMonthlyPass() {
        return monthlyPass;
    }
}
