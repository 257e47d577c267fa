/*
 * Describes one payment gateway choice from a wallet list response, with its id, name, service tax
 * and gateway type read from the annotated JSON keys. All four are boxed, so any missing key
 * leaves its field null.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fastagwalletlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("PaymentGatwayID")
    @Expose
    private Integer paymentGatwayID;
    @SerializedName("PGName")
    @Expose
    private String pGName;

    /**
     * Declared above the fields it returns, which Java allows because method bodies may use fields
     * declared later in the class.
     */
    public Integer getServiceTax() {
        return serviceTax;
    }

    public Integer getGatewayTypeId() {
        return gatewayTypeId;
    }

    @SerializedName("ServiceTax")
    @Expose
    private Integer serviceTax;
    @SerializedName("GatewayTypeId")
    @Expose
    private Integer gatewayTypeId;

    public Integer getPaymentGatwayID() {
        return paymentGatwayID;
    }

    public void setPaymentGatwayID(Integer paymentGatwayID) {
        this.paymentGatwayID = paymentGatwayID;
    }

    public String getPGName() {
        return pGName;
    }

    public void setPGName(String pGName) {
        this.pGName = pGName;
    }

    public void setServiceTax(Integer serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setGatewayTypeId(Integer gatewayTypeId) {
        this.gatewayTypeId = gatewayTypeId;
    }

}
