/*
 * Gson target for an OTP reply carrying a success flag and the otp as a String, which keeps a
 * leading zero such as "0427" that a number would drop.
 */
package com.cynerel.highwaysaathi.model.generateOtp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateOtp {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("otp")
    @Expose
    private String otp;

    public Boolean getSuccess() {
        return success;
    }

    public String getOtp() {
        return otp;
    }

}
