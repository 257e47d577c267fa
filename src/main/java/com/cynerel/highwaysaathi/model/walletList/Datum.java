/*
 * Gson-mapped entry for one payment gateway: two numeric ids, a name and a service tax. The ids
 * are boxed Longs, so a missing key leaves them null rather than zero, and callers must null-check
 * before unboxing.
 */
package com.cynerel.highwaysaathi.model.walletList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("PaymentGatwayID")
    @Expose
    private  Long paymentGatwayID;
    @SerializedName("PGName")
    @Expose
    private String pGName;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives, such as a Double for a number or
     * a String for text; callers must check the type before using it.
     */
    @SerializedName("ServiceTax")
    @Expose
    private Object serviceTax;

    @SerializedName("GatewayTypeId")
    @Expose
    private Long gatewayTypeId;

    public Long getPaymentGatwayID() {
        return paymentGatwayID;
    }

    public void setPaymentGatwayID(Long paymentGatwayID) {
        this.paymentGatwayID = paymentGatwayID;
    }

    public String getPGName() {
        return pGName;
    }

    public void setPGName(String pGName) {
        this.pGName = pGName;
    }

    public Object getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(Object serviceTax) {
        this.serviceTax = serviceTax;
    }

    public Long getGatewayTypeId() {
        return gatewayTypeId;
    }

    public void setGatewayTypeId(Long gatewayTypeId) {
        this.gatewayTypeId = gatewayTypeId;
    }

}
