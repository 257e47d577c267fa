/*
 * Gson target for the data object inside the wrapper in this package, mapping twelve capitalised
 * keys onto read-only fields. Amount is the only Long; all the others are Strings kept exactly as
 * received.
 */
package com.cynerel.highwaysaathi.model.phonePe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("MerchantId")
    @Expose
    private String merchantId;
    /**
     * Because this is a Long, Gson accepts only a whole number or a numeric string such as 1000. A
     * value like 10.50 makes parsing fail with JsonSyntaxException, and a missing key gives null.
     */
    @SerializedName("Amount")
    @Expose
    private Long amount;
    @SerializedName("MerchantOrderId")
    @Expose
    private String merchantOrderId;
    @SerializedName("SubMerchant")
    @Expose
    private String subMerchant;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    @SerializedName("PostUrl")
    @Expose
    private String postUrl;
    @SerializedName("Hash")
    @Expose
    private String hash;
    @SerializedName("ReturnUrl")
    @Expose
    private String returnUrl;

    /**
     * Getters only and no setters, so every value comes from Gson parsing and is passed on
     * unchanged.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Long getAmount() {
        return amount;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getSubMerchant() {
        return subMerchant;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getEmail() {
        return email;
    }

    public String getShortName() {
        return shortName;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getHash() {
        return hash;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

}
