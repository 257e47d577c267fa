/*
 * Gson model of the location-update reply that keeps only the success flag; Gson ignores any other
 * key.
 */
package com.cynerel.highwaysaathi.model.currentlocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurentLocation {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

}
