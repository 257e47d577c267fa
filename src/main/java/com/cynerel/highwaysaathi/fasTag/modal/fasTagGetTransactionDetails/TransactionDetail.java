/*
 * Gson model of one transaction entry: each field maps one capitalised JSON key and has only a
 * getter, so the object is read-only once Gson fills it.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetTransactionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tag transaction (toll crossing) of a vehicle.
 */
public class TransactionDetail {

    /**
     * A Long, so ids beyond the int range still fit; it is null rather than zero when the key is
     * absent.
     */
    @SerializedName("TransactionId")
    @Expose
    private Long transactionId;
    @SerializedName("TransactionReferenceNumber")
    @Expose
    private String transactionReferenceNumber;
    /**
     * Double holds a fractional amount; like every boxed field here, a missing key leaves it null,
     * so unboxing it without a check throws.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private Double transactionAmount;
    /**
     * Both times are kept as the reply's text; nothing in this model parses them into a date type.
     */
    @SerializedName("TransactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("ProcessingDateTime")
    @Expose
    private String processingDateTime;
    /**
     * Status is free text from the reply, not an enum, so compare it as a string.
     */
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;
    @SerializedName("PlazaName")
    @Expose
    private String plazaName;
    @SerializedName("PlazaCode")
    @Expose
    private String plazaCode;
    @SerializedName("LaneCode")
    @Expose
    private String laneCode;

    public Long getTransactionId() {
        return transactionId;
    }

    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getProcessingDateTime() {
        return processingDateTime;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaCode() {
        return plazaCode;
    }

    public String getLaneCode() {
        return laneCode;
    }

}
