/*
 * Gson target for the data object inside the wrapper in this package, mapping eleven capitalised
 * keys such as Orderno, Hash and ReturnUrl onto read-only String fields. Every value, Amount
 * included, stays a String exactly as the JSON sent it. A value like "250.00" is therefore not
 * reformatted to 250.0, as it would be if it were held as a Double and printed.
 */
package com.cynerel.highwaysaathi.model.ola;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Orderno")
    @Expose
    private String orderno;
    @SerializedName("Command")
    @Expose
    private String command;
    @SerializedName("Merchantkey")
    @Expose
    private String merchantkey;
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("Udf")
    @Expose
    private String udf;
    /**
     * Read as received; nothing in this class computes it or compares it against the other fields.
     */
    @SerializedName("Hash")
    @Expose
    private String hash;
    @SerializedName("ReturnUrl")
    @Expose
    private String returnUrl;
    @SerializedName("NotificationUrl")
    @Expose
    private String notificationUrl;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Phone")
    @Expose
    private String phone;

    /**
     * Getters only and no setters, so values come solely from Gson parsing, and an absent key
     * yields null.
     */
    public String getOrderno() {
        return orderno;
    }

    public String getCommand() {
        return command;
    }

    public String getMerchantkey() {
        return merchantkey;
    }

    public String getComments() {
        return comments;
    }

    public String getUdf() {
        return udf;
    }

    public String getHash() {
        return hash;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPhone() {
        return phone;
    }

}
