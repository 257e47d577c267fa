/*
 * Groups thirteen String values that Gson maps by key: an order number, amount, currency, notes,
 * timeout, a post URL, a signature and several short-named values. Every field is a String, so
 * numeric-looking values keep whatever text the server sent and need parsing before use. The
 * accessors only read and replace them.
 */
package com.cynerel.highwaysaathi.model.amazonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("OrderNumber")
    @Expose
    private String orderNumber;
    /**
     * A JSON number here is kept as its text, so 250 is read as the string "250".
     */
    @SerializedName("TransactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("CurrencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("CustomInformation")
    @Expose
    private String customInformation;
    @SerializedName("SellerNote")
    @Expose
    private String sellerNote;
    @SerializedName("Sendbox")
    @Expose
    private String sendbox;
    @SerializedName("TransactionTimeout")
    @Expose
    private String transactionTimeout;
    @SerializedName("DATE")
    @Expose
    private String dATE;
    @SerializedName("MID")
    @Expose
    private String mID;
    @SerializedName("PostUrl")
    @Expose
    private String postUrl;
    @SerializedName("RU")
    @Expose
    private String rU;
    @SerializedName("FU")
    @Expose
    private String fU;
    /**
     * The signature is carried exactly as received. Nothing here computes or checks it, so
     * changing the other fields after reading does not update it.
     */
    @SerializedName("Signature")
    @Expose
    private String signature;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCustomInformation() {
        return customInformation;
    }

    public void setCustomInformation(String customInformation) {
        this.customInformation = customInformation;
    }

    public String getSellerNote() {
        return sellerNote;
    }

    public void setSellerNote(String sellerNote) {
        this.sellerNote = sellerNote;
    }

    public String getSendbox() {
        return sendbox;
    }

    public void setSendbox(String sendbox) {
        this.sendbox = sendbox;
    }

    public String getTransactionTimeout() {
        return transactionTimeout;
    }

    public void setTransactionTimeout(String transactionTimeout) {
        this.transactionTimeout = transactionTimeout;
    }

    public String getDATE() {
        return dATE;
    }

    public void setDATE(String dATE) {
        this.dATE = dATE;
    }

    public String getMID() {
        return mID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getRU() {
        return rU;
    }

    public void setRU(String rU) {
        this.rU = rU;
    }

    public String getFU() {
        return fU;
    }

    public void setFU(String fU) {
        this.fU = fU;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
