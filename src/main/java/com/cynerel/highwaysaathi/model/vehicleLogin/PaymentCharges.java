/*
 * Gson-mapped holder for a payment gateway name and its charge, both kept as strings; the JSON
 * keys come from the annotations, so renaming the Java fields leaves parsing unchanged.
 */
package com.cynerel.highwaysaathi.model.vehicleLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCharges
{
    @SerializedName("PGName")
    @Expose
    private String pGName;
    @SerializedName("ServiceTex")
    @Expose
    private String serviceTex;

    public String getPGName() {
        return pGName;
    }

    public void setPGName(String pGName) {
        this.pGName = pGName;
    }

    public String getServiceTex() {
        return serviceTex;
    }

    public void setServiceTex(String serviceTex) {
        this.serviceTex = serviceTex;
    }
}
