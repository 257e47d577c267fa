/*
 * Gson reply wrapper for fares: success and message describe the call, and data lists Data
 * elements from this package, each giving one vehicle type's fares. data is null rather than empty
 * when the key is absent.
 */
package com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.fareDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareDetails {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }
}
