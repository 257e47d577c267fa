/*
 * Request bean of seven String fields serialized by Gson, whose keys mix styles ("PostUrl",
 * "customparam", "Merchantkey", "RU", "client_code"), so each must be copied exactly when fields
 * are added or renamed. Unset fields stay null and are left out of Gson's output by default.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ICashCardRequest {

    @SerializedName("PostUrl")
    @Expose
    private String postUrl;
    @SerializedName("customparam")
    @Expose
    private String customparam;
    /**
     * The value is carried as set; the class never derives, hides or checks it.
     */
    @SerializedName("Merchantkey")
    @Expose
    private String merchantkey;
    @SerializedName("Orderno")
    @Expose
    private String orderno;
    /**
     * Text, not a number, so "250.00" is sent with its decimals and formatting intact.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("RU")
    @Expose
    private String rU;
    /**
     * The only snake_case key in the class; the annotation bridges the gap between it and the
     * camel-case Java name.
     */
    @SerializedName("client_code")
    @Expose
    private String clientCode;

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getMerchantkey() {
        return merchantkey;
    }

    public void setMerchantkey(String merchantkey) {
        this.merchantkey = merchantkey;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getCustomparam() {
        return customparam;
    }

    public void setCustomparam(String customparam) {
        this.customparam = customparam;
    }

    public String getRU() {
        return rU;
    }

    public void setRU(String rU) {
        this.rU = rU;
    }

}
