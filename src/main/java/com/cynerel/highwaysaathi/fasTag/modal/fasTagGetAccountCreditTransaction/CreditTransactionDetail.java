/*
 * Gson maps one credit entry onto these fields. Each field stays null when its key is missing.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetAccountCreditTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of CreditTransactionDetails: a credit to the customer's account.
 */
public class CreditTransactionDetail {

    /**
     * This is a boxed Long, so callers must check for null before unboxing.
     */
    @SerializedName("TransactionId")
    @Expose
    private Long transactionId;
    @SerializedName("TransactionReferenceNumber")
    @Expose
    private String transactionReferenceNumber;
    /**
     * This is a boxed Double, so a missing amount is null, not zero.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private Double transactionAmount;
    /**
     * Returned as the server's text; no date parsing happens here.
     */
    @SerializedName("TransactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("Description")
    @Expose
    private String description;

    public Long getTransactionId() {
        return transactionId;
    }

    /**
     * Kept as text, separate from the numeric TransactionId.
     */
    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getDescription() {
        return description;
    }

}
