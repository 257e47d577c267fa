/*
 * Gson reply wrapper whose data key is parsed into one request object of the declared type;
 * success and message are boxed and nullable, so unbox success only after a null check.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JioTransactionRequest {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private JioRequest data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public JioRequest getData() {
        return data;
    }

}
