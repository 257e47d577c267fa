/*
 * Request bean of twenty fields that Gson maps to lower-case and snake_case JSON keys, grouped by
 * prefix into merchant settings, transaction_* details and subscriber_* details. Fourteen fields
 * are String and six are Object: the token, plus the city, state, zipcode and two addline fields.
 * Callers fill it with the setters and hand it to Gson; no method computes the checksum or links
 * one field to another.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JioRequest {

    @SerializedName("merchantid")
    @Expose
    private String merchantid;
    @SerializedName("clientid")
    @Expose
    private String clientid;
    @SerializedName("merchantname")
    @Expose
    private String merchantname;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("returl")
    @Expose
    private String returl;
    /**
     * Carried as a String set by the caller; nothing in the class computes or checks it.
     */
    @SerializedName("checksum")
    @Expose
    private String checksum;
    /**
     * Declared Object, so the caller may set a String, a number, a map or null; Gson writes it by
     * its runtime type, and on parsing picks a String, Double, list or map to match the JSON.
     */
    @SerializedName("token")
    @Expose
    private Object token;
    @SerializedName("transaction_extref")
    @Expose
    private String transactionExtref;
    /**
     * A plain String whose format is whatever the caller puts in, since nothing here builds or
     * checks the timestamp.
     */
    @SerializedName("transaction_timestamp")
    @Expose
    private String transactionTimestamp;
    @SerializedName("transaction_txntype")
    @Expose
    private String transactionTxntype;
    /**
     * Held as text so that a value like "100.00" keeps its exact form; as a Double, Gson would
     * write the same value as 100.0.
     */
    @SerializedName("transaction_amount")
    @Expose
    private String transactionAmount;
    @SerializedName("transaction_currency")
    @Expose
    private String transactionCurrency;
    @SerializedName("subscriber_customername")
    @Expose
    private String subscriberCustomername;
    @SerializedName("subscriber_email")
    @Expose
    private String subscriberEmail;
    @SerializedName("subscriber_mobilenumber")
    @Expose
    private String subscriberMobilenumber;
    /**
     * A null in any of these five Object fields is skipped by Gson unless serializeNulls() is on,
     * so the key disappears from the JSON instead of appearing as null.
     */
    @SerializedName("subscriber_city")
    @Expose
    private Object subscriberCity;
    @SerializedName("subscriber_state")
    @Expose
    private Object subscriberState;
    @SerializedName("subscriber_zipcode")
    @Expose
    private Object subscriberZipcode;
    @SerializedName("subscriber_addline1")
    @Expose
    private Object subscriberAddline1;
    @SerializedName("subscriber_addline2")
    @Expose
    private Object subscriberAddline2;

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getReturl() {
        return returl;
    }

    public void setReturl(String returl) {
        this.returl = returl;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * The return type is Object, so callers must test with instanceof before casting, because a
     * parsed token may be a String, a Double or a map.
     */
    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public String getTransactionExtref() {
        return transactionExtref;
    }

    public void setTransactionExtref(String transactionExtref) {
        this.transactionExtref = transactionExtref;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    public String getTransactionTxntype() {
        return transactionTxntype;
    }

    public void setTransactionTxntype(String transactionTxntype) {
        this.transactionTxntype = transactionTxntype;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public String getSubscriberCustomername() {
        return subscriberCustomername;
    }

    public void setSubscriberCustomername(String subscriberCustomername) {
        this.subscriberCustomername = subscriberCustomername;
    }

    public String getSubscriberEmail() {
        return subscriberEmail;
    }

    public void setSubscriberEmail(String subscriberEmail) {
        this.subscriberEmail = subscriberEmail;
    }

    public String getSubscriberMobilenumber() {
        return subscriberMobilenumber;
    }

    public void setSubscriberMobilenumber(String subscriberMobilenumber) {
        this.subscriberMobilenumber = subscriberMobilenumber;
    }

    public Object getSubscriberCity() {
        return subscriberCity;
    }

    public void setSubscriberCity(Object subscriberCity) {
        this.subscriberCity = subscriberCity;
    }

    public Object getSubscriberState() {
        return subscriberState;
    }

    public void setSubscriberState(Object subscriberState) {
        this.subscriberState = subscriberState;
    }

    /**
     * A zipcode set as an Integer is written as a JSON number, and one set as a String as quoted
     * text; the Object type fixes neither form.
     */
    public Object getSubscriberZipcode() {
        return subscriberZipcode;
    }

    public void setSubscriberZipcode(Object subscriberZipcode) {
        this.subscriberZipcode = subscriberZipcode;
    }

    public Object getSubscriberAddline1() {
        return subscriberAddline1;
    }

    public void setSubscriberAddline1(Object subscriberAddline1) {
        this.subscriberAddline1 = subscriberAddline1;
    }

    public Object getSubscriberAddline2() {
        return subscriberAddline2;
    }

    public void setSubscriberAddline2(Object subscriberAddline2) {
        this.subscriberAddline2 = subscriberAddline2;
    }

}
