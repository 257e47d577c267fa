/*
 * Gson reply wrapper with success, message and a single request object under data. It has the same
 * shape as the other wrappers in this package, with only the data type changed.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ICashCardTransactionRequest {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ICashCardRequest data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ICashCardRequest getData() {
        return data;
    }

}
