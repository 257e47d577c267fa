/*
 * Gson target for a reply carrying only a success flag; a missing key leaves getSuccess returning
 * null rather than false.
 */
package com.cynerel.highwaysaathi.model.deviceupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceUpdate {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

}
