/*
 * Gson model of the device-register reply: a success flag and a nested Data whose Value is the
 * only payload; there is no message key.
 */
package com.cynerel.highwaysaathi.model.DeviceRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegisterPojo {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

}
