/*
 * Gson reply wrapper with success, message and one request object under data; if the server sends
 * a JSON list there instead of an object, Gson throws JsonSyntaxException.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobikwikTransactionRequest {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private MobikwikRequest data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public MobikwikRequest getData() {
        return data;
    }

}
