/*
 * Gson model of the registration reply, carrying only a success flag and a message, both null when
 * their keys are absent from the JSON.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagRegisterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the FASTag customer registration.
 */
public class FasTagRegisterModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
