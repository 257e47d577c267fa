/*
 * Holds the data of a payment request: order number, product and amount details, currency,
 * transaction time, consumer contact, account and vehicle values, merchant code and a public key.
 * Callers fill it through the setters, and Gson maps each field to the JSON key named in its
 * @SerializedName. Each accessor only reads or writes one field, with no validation. All amounts
 * are strings, so their formatting is whatever the caller supplies.
 */
package com.cynerel.highwaysaathi.model.tpsPaymentRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("OrderNo")
    @Expose
    private String orderNo;
    /**
     * A plain String with no format or length check; whatever the caller sets is written as is.
     */
    @SerializedName("PublicKey")
    @Expose
    private String publicKey;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    /**
     * ProductAmount, ProductSurchargeOrDiscountAmount, CommisionAmount and TransactionAmount are
     * independent strings, and nothing here checks that they add up, so the caller must keep them
     * consistent.
     */
    @SerializedName("ProductAmount")
    @Expose
    private String productAmount;
    @SerializedName("ProductSurchargeOrDiscountAmount")
    @Expose
    private String productSurchargeOrDiscountAmount;
    /**
     * The key is written exactly as "CommisionAmount", and any change to its spelling changes the
     * JSON that Gson reads or writes.
     */
    @SerializedName("CommisionAmount")
    @Expose
    private String commisionAmount;
    /**
     * Free text; no currency code is checked here.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("TransactionAmount")
    @Expose
    private String transactionAmount;
    /**
     * No date type or pattern is enforced; the caller provides the timestamp text exactly as it
     * should appear in the JSON.
     */
    @SerializedName("TransactionDateTime")
    @Expose
    private String transactionDateTime;
    /**
     * Email and mobile number are plain strings with no format check, so invalid values pass
     * through unchanged.
     */
    @SerializedName("ConsumerEmailId")
    @Expose
    private String consumerEmailId;
    @SerializedName("ConsumerMobileNumber")
    @Expose
    private String consumerMobileNumber;
    /**
     * Typed as Object, so Gson writes whatever runtime value is set: a String becomes a JSON
     * string, a number a JSON number and a Map a JSON object. By default Gson leaves the key out
     * when the value is null.
     */
    @SerializedName("ConsumerAccountNumber")
    @Expose
    private Object consumerAccountNumber;
    /**
     * Like the account number, this Object field is written by its runtime type, and a null value
     * drops the key unless Gson uses serializeNulls.
     */
    @SerializedName("ConsumerVehicleNumber")
    @Expose
    private Object consumerVehicleNumber;

    /**
     * SKU, reference, descriptor and provider id are plain text and are never derived from
     * ProductID, so each must be set on its own.
     */
    @SerializedName("ProductSKU")
    @Expose
    private String productSKU;
    @SerializedName("ProductReference")
    @Expose
    private String productReference;
    @SerializedName("ProductDescriptor")
    @Expose
    private String productDescriptor;
    @SerializedName("ProductProviderID")
    @Expose
    private String productProviderID;

    /**
     * Declared after the product fields but mapped like any other; until setMerchantCode is called
     * it stays null, and default Gson output then has no "MerchantCode" key.
     */
    @SerializedName("MerchantCode")
    @Expose
    private String merchantCode;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getConsumerEmailId() {
        return consumerEmailId;
    }

    public void setConsumerEmailId(String consumerEmailId) {
        this.consumerEmailId = consumerEmailId;
    }

    public String getConsumerMobileNumber() {
        return consumerMobileNumber;
    }

    public void setConsumerMobileNumber(String consumerMobileNumber) {
        this.consumerMobileNumber = consumerMobileNumber;
    }

    public Object getConsumerAccountNumber() {
        return consumerAccountNumber;
    }

    public void setConsumerAccountNumber(Object consumerAccountNumber) {
        this.consumerAccountNumber = consumerAccountNumber;
    }

    public Object getConsumerVehicleNumber() {
        return consumerVehicleNumber;
    }

    public void setConsumerVehicleNumber(Object consumerVehicleNumber) {
        this.consumerVehicleNumber = consumerVehicleNumber;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductSurchargeOrDiscountAmount() {
        return productSurchargeOrDiscountAmount;
    }

    public void setProductSurchargeOrDiscountAmount(String productSurchargeOrDiscountAmount) {
        this.productSurchargeOrDiscountAmount = productSurchargeOrDiscountAmount;
    }

    public String getCommisionAmount() {
        return commisionAmount;
    }

    public void setCommisionAmount(String commisionAmount) {
        this.commisionAmount = commisionAmount;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public String getProductReference() {
        return productReference;
    }

    public void setProductReference(String productReference) {
        this.productReference = productReference;
    }

    public String getProductDescriptor() {
        return productDescriptor;
    }

    public void setProductDescriptor(String productDescriptor) {
        this.productDescriptor = productDescriptor;
    }

    public String getProductProviderID() {
        return productProviderID;
    }

    public void setProductProviderID(String productProviderID) {
        this.productProviderID = productProviderID;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
