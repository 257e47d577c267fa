/*
 * Holds one vehicle entry of a listing page, with its TollBalance and VehicleNumber read from the
 * JSON keys named in the annotations. Both are boxed, so either stays null when its key is
 * missing.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetVehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("TollBalance")
    @Expose
    private Double tollBalance;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    public Double getTollBalance() {
        return tollBalance;
    }

    public void setTollBalance(Double tollBalance) {
        this.tollBalance = tollBalance;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
