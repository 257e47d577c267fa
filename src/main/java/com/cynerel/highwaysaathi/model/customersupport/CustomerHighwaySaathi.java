/*
 * Gson model of the customer-support reply: a success flag, a message and a list of this package's
 * Datum, each null when its JSON key is absent.
 */
package com.cynerel.highwaysaathi.model.customersupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerHighwaySaathi {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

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
