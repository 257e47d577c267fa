/*
 * Gson target for a transaction reply with success, message and data, where data is a plain
 * String; a JSON object under that key makes Gson throw JsonSyntaxException instead of parsing.
 */
package com.cynerel.highwaysaathi.model.oxigen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OxigenTrxResponce {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

}
