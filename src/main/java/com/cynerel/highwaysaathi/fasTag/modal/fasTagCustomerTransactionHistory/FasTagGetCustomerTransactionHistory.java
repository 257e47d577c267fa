/*
 * Gson fills success, message and the list of history entries. Absent keys stay null, so callers
 * should check data before iterating.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagCustomerTransactionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the customer transaction history request.
 */
public class FasTagGetCustomerTransactionHistory {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /**
     * The flag is boxed, so a missing flag is null. Boolean.TRUE.equals reads it without unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

}
