/*
 * Holds a snake_case "Data" block as Gson reads it. The block carries merchant and app ids, a
 * transaction id, app data, an amount and currency, supported payment types, two flags, a secret
 * key and a merchant name. The accessors pass values through with no checks or conversion.
 */
package com.cynerel.highwaysaathi.model.hdfc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("merchant_id")
    @Expose
    private String merchantId;

    @SerializedName("mer_app_id")
    @Expose
    private String merAppId;
    @SerializedName("mer_txn_id")
    @Expose
    private String merTxnId;
    @SerializedName("mer_app_data")
    @Expose
    private String merAppData;
    /**
     * The amount stays as text, so "250.50" is returned exactly as sent, with no parsing or
     * rounding.
     */
    @SerializedName("init_txn_amount")
    @Expose
    private String initTxnAmount;
    @SerializedName("txn_currency")
    @Expose
    private String txnCurrency;
    /**
     * One String; if it lists several types, splitting it is left to callers.
     */
    @SerializedName("supported_payment_type")
    @Expose
    private String supportedPaymentType;
    /**
     * Both flags are boxed Booleans. A missing key leaves null, so code that does if
     * (getAmountKnown()) would throw NullPointerException.
     */
    @SerializedName("amount_known")
    @Expose
    private Boolean amountKnown;
    @SerializedName("charge_later")
    @Expose
    private Boolean chargeLater;
    /**
     * Like every field here, this value is read from JSON and, if Gson writes this object back
     * out, sent under the same key.
     */
    @SerializedName("secret_key")
    @Expose
    private String secretKey;
    @SerializedName("merchant_name")
    @Expose
    private String merchantName;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerAppId() {
        return merAppId;
    }

    public void setMerAppId(String merAppId) {
        this.merAppId = merAppId;
    }

    public String getMerTxnId() {
        return merTxnId;
    }

    public void setMerTxnId(String merTxnId) {
        this.merTxnId = merTxnId;
    }

    public String getMerAppData() {
        return merAppData;
    }

    public void setMerAppData(String merAppData) {
        this.merAppData = merAppData;
    }

    public String getInitTxnAmount() {
        return initTxnAmount;
    }

    public void setInitTxnAmount(String initTxnAmount) {
        this.initTxnAmount = initTxnAmount;
    }

    public String getTxnCurrency() {
        return txnCurrency;
    }

    public void setTxnCurrency(String txnCurrency) {
        this.txnCurrency = txnCurrency;
    }

    public String getSupportedPaymentType() {
        return supportedPaymentType;
    }

    public void setSupportedPaymentType(String supportedPaymentType) {
        this.supportedPaymentType = supportedPaymentType;
    }

    public Boolean getAmountKnown() {
        return amountKnown;
    }

    public void setAmountKnown(Boolean amountKnown) {
        this.amountKnown = amountKnown;
    }

    public Boolean getChargeLater() {
        return chargeLater;
    }

    public void setChargeLater(Boolean chargeLater) {
        this.chargeLater = chargeLater;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

}
