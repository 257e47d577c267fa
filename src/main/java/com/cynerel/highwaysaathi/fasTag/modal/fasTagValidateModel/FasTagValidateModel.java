package com.cynerel.highwaysaathi.fasTag.modal.fasTagValidateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the FASTag customer validation: an OTP for a new customer, or Data for a registered
 * one.
 */
public class FasTagValidateModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getOTP() {
        return oTP;
    }

    public Data getData() {
        return data;
    }

}
