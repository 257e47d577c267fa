/*
 * Gson model of the recharge-initiate reply: a success flag, a message and one Data object instead
 * of a list, each left null when its key is absent.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the recharge initiate request.
 */
public class FasTagICICRechargeInitiate {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
