/*
 * Gson model of a payment reply whose keys are the capitalised Status and Message, unlike the
 * lowercase success and message used by the other replies.
 */
package com.cynerel.highwaysaathi.model.PayZApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayZappResponce {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
