/*
 * Gson target for a reply with a success flag and data as a single String, which stays null when
 * the key is missing.
 */
package com.cynerel.highwaysaathi.model.pdf;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pdf {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private String data;

    public Boolean getSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

}
