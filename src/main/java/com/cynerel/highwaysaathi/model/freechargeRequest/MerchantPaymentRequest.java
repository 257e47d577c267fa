/*
 * Request body that callers fill through setters and that Gson serializes into the JSON keys named
 * by each SerializedName, unlike the read-only reply classes. Every field is a String, amount
 * included, so the caller decides how each number is formatted. A field left unset stays null, and
 * by default Gson leaves null fields out of its output unless serializeNulls is enabled. When Gson
 * is built with excludeFieldsWithoutExposeAnnotation, only fields marked with Expose are written,
 * and every field here carries that mark.
 */
package com.cynerel.highwaysaathi.model.freechargeRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantPaymentRequest {

    /**
     * Each field name matches its SerializedName key. Renaming a Java field leaves the JSON
     * unchanged, but editing a SerializedName changes the key that is sent.
     */
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    @SerializedName("merchantTxnId")
    @Expose
    private String merchantTxnId;
    /**
     * Kept as a String, so the JSON carries it quoted, for example "100.00" instead of 100.0,
     * exactly as the caller formatted it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("productInfo")
    @Expose
    private String productInfo;
    @SerializedName("surl")
    @Expose
    private String surl;
    @SerializedName("furl")
    @Expose
    private String furl;
    @SerializedName("loginToken")
    @Expose
    private String loginToken;
    @SerializedName("checksum")
    @Expose
    private String checksum;

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * The setters only store values. No field is validated, trimmed or required here, so a request
     * with missing values is still serialized.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        this.merchantTxnId = merchantTxnId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

}
