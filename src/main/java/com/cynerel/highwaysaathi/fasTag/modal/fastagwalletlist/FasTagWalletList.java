/*
 * Gson model of the gateway-list reply: a success flag, a message and a list of Datum, where Datum
 * is the type from this package and not the clients one.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fastagwalletlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the FASTag payment gateway list.
 */
public class FasTagWalletList {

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
