/*
 * Wraps a reply with a status flag, an error text, a login token, a checksum and a nested "Data"
 * object, which Gson builds into a MerchantPaymentRequest.
 */
package com.cynerel.highwaysaathi.model.freechargeRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreechargeModel {

    /**
     * Boxed, so a reply without "Status" gives null, not false.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("loginToken")
    @Expose
    private String logintoken;
    @SerializedName("checkSum")
    @Expose
    private String checksum;
    /**
     * Gson builds this from the nested "Data" JSON object using that class's own fields, or leaves
     * null when the key is absent.
     */
    @SerializedName("Data")
    @Expose
    private MerchantPaymentRequest merchantPaymentRequest;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public MerchantPaymentRequest getMerchantPaymentRequest() {
        return merchantPaymentRequest;
    }

    public void setMerchantPaymentRequest(MerchantPaymentRequest merchantPaymentRequest) {
        this.merchantPaymentRequest = merchantPaymentRequest;
    }

}
