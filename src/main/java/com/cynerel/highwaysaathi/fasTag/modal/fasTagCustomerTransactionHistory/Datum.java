/*
 * Gson maps one history entry onto these string fields. Any key the server omits stays null.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagCustomerTransactionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One FASTag recharge of the customer. TXNDate is "date time", separated by a space.
 */
public class Datum {

    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("CCH_TransactionId")
    @Expose
    private String cCHTransactionId;
    /**
     * Splitting this value at the first space gives the date and then the time. Check for null and
     * for the space before splitting.
     */
    @SerializedName("TXNDate")
    @Expose
    private String tXNDate;
    @SerializedName("Trn_Status")
    @Expose
    private String trnStatus;
    /**
     * The amount arrives as a string and is not parsed here.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("Orderno")
    @Expose
    private String orderno;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getCCHTransactionId() {
        return cCHTransactionId;
    }

    public String getTXNDate() {
        return tXNDate;
    }

    public String getTrnStatus() {
        return trnStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOrderno() {
        return orderno;
    }

}
