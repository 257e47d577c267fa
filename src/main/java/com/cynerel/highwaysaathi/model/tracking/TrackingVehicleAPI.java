/*
 * Gson envelope of a tracking reply: a success flag, a message and the vehicle's position as a
 * Data object. The position stays null when the reply omits it, so check it before reading
 * coordinates.
 */
package com.cynerel.highwaysaathi.model.tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingVehicleAPI {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
