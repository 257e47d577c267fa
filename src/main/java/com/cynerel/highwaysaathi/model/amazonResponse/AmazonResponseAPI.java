/*
 * Wraps a response that Gson reads into a text payload, an error value of any JSON shape, two
 * Boolean flags and a status string, each exposed through plain accessors.
 */
package com.cynerel.highwaysaathi.model.amazonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmazonResponseAPI {

    /**
     * The payload is typed String, so Gson keeps it as text rather than building the sibling Data
     * class from it. Reading it as a structure is a separate parse step.
     */
    @SerializedName("Data")
    @Expose
    private String data;
    @SerializedName("Error")
    @Expose
    private Object error;
    @SerializedName("DBUpdated")
    @Expose
    private Boolean dBUpdated;

    /**
     * The Boolean flags stay null when their keys are absent, so test them with
     * Boolean.TRUE.equals rather than unboxing them.
     */
    @SerializedName("Status")
    @Expose
    private Boolean Status;

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean status) {
        Status = status;
    }

    @SerializedName("TransationStatus")
    @Expose
    private String transationStatus;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Boolean getDBUpdated() {
        return dBUpdated;
    }

    public void setDBUpdated(Boolean dBUpdated) {
        this.dBUpdated = dBUpdated;
    }

    public String getTransationStatus() {
        return transationStatus;
    }

    public void setTransationStatus(String transationStatus) {
        this.transationStatus = transationStatus;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
