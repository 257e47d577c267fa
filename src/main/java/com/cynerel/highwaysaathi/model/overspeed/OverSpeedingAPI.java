/*
 * Gson target for a reply keyed Status and Data, where Data is read as a plain String; Gson throws
 * JsonSyntaxException if an object arrives there.
 */
package com.cynerel.highwaysaathi.model.overspeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverSpeedingAPI {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Data")
    @Expose
    private String data;

    public Boolean getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

}
