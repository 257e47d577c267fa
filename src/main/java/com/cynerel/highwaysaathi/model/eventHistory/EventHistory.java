/*
 * Gson reply wrapper whose keys are capitalised as Status, Error and Data, unlike the lowercase
 * success and message replies elsewhere; Gson matches SerializedName case-sensitively, so a
 * lowercase key would leave these fields null.
 */
package com.cynerel.highwaysaathi.model.eventHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventHistory {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("Data")
    @Expose
    private List<Datum> data;

    public Boolean getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

}
