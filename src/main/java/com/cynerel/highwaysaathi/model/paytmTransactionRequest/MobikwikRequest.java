/*
 * Request bean of eight lower-case String fields that Gson serializes, one per JSON key, with
 * plain getters and setters and no logic joining them. Fields that are never set stay null and are
 * omitted from Gson's output unless serializeNulls() is enabled.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobikwikRequest {

    @SerializedName("cell")
    @Expose
    private String cell;
    /**
     * Text rather than a number, so the caller controls the formatting, and "10" and "10.00" are
     * sent as different strings.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("orderid")
    @Expose
    private String orderid;
    @SerializedName("merchantname")
    @Expose
    private String merchantname;
    @SerializedName("mid")
    @Expose
    private String mid;
    @SerializedName("redirecturl")
    @Expose
    private String redirecturl;
    /**
     * Stored as set; nothing in the class derives it from the other fields or refreshes it when
     * they change.
     */
    @SerializedName("checksum")
    @Expose
    private String checksum;
    /**
     * Like the other fields, it is optional to Gson: an absent key on parsing leaves it null.
     */
    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getRedirecturl() {
        return redirecturl;
    }

    public void setRedirecturl(String redirecturl) {
        this.redirecturl = redirecturl;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

}
