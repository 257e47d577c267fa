/*
 * Gson model of the clients reply, holding a success flag, a message and the list of Datum
 * entries, each filled from the JSON key named in its annotation.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the FASTag clients (issuer banks) request.
 */
public class FasTagGetClientsModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

}
