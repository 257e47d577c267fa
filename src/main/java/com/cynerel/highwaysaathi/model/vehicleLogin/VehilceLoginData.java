/*
 * Gson model of a vehicle login reply: a success flag, a message, the user type and a list of
 * PaymentCharges. Each is filled from the key in its annotation and exposed through a getter only.
 */
package com.cynerel.highwaysaathi.model.vehicleLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehilceLoginData {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The keys here are capitalised, unlike success and message. A key that does not match the
     * reply leaves the field null rather than failing the parse.
     */
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("PaymentCharges")
    @Expose
    private List<PaymentCharges> paymentCharges;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUserType() {
        return userType;
    }

    public List<PaymentCharges> getPaymentCharges() {
        return paymentCharges;
    }

}
