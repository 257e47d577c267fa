/*
 * Gson target for one trip record read from Amount, CreatedDate, Orderid and VehicleNumber, with
 * every value a String kept as sent.
 */
package com.cynerel.highwaysaathi.model.tollUserDeatils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTrip {

    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Kept as an unparsed String, so ordering or comparing dates needs explicit parsing; plain
     * string comparison orders correctly only for fixed-width, year-first formats.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("Orderid")
    @Expose
    private String orderid;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    public String getAmount() {
        return amount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

}
