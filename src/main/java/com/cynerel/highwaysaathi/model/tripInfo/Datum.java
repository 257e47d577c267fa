/*
 * Gson model of one entry in a trip list: vehicle number, plaza name, date-time and amount. All
 * are kept as the strings the server sent, so the time and amount must be parsed before being
 * compared or summed.
 */
package com.cynerel.highwaysaathi.model.tripInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("PlazaName")
    @Expose
    private String plazaName;
    @SerializedName("TransactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getAmount() {
        return amount;
    }

}
