/*
 * Gson model holding one string read from the reply's Value key, null when that key is absent.
 */
package com.cynerel.highwaysaathi.model.DeviceRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

}
