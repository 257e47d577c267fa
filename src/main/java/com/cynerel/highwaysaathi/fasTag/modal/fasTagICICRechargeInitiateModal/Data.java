/*
 * Holds the payload of a recharge-initiation response as Gson maps it from JSON, one field per key
 * named in each annotation, with a getter and setter apiece. Every amount and the date-time arrive
 * as text rather than numbers, so callers parse them before any arithmetic or comparison and
 * decide how to treat null or malformed values. The fields are independent: nothing here ties the
 * transaction amount to the product amount plus surcharge or commission, and no setter validates
 * its input.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Each SerializedName string must match the server's key exactly, including case and spelling.
     * Renaming a Java field is safe, but changing one of these strings makes that value silently
     * stay null on read.
     */
    @SerializedName("MerchantCode")
    @Expose
    private String merchantCode;
    @SerializedName("OrderNo")
    @Expose
    private String orderNo;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Kept as a String so the server's exact text, such as "100.50" with its trailing zero,
     * reaches callers unchanged; parsing it as a double would drop that zero.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private String transactionAmount;
    /**
     * Stored as raw text with no parsing, so its format is whatever the server sends, and any
     * conversion to a date type is the caller's job.
     */
    @SerializedName("TransactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("ConsumerEmailId")
    @Expose
    private String consumerEmailId;
    @SerializedName("ConsumerMobileNumber")
    @Expose
    private String consumerMobileNumber;
    @SerializedName("ConsumerAccountNumber")
    @Expose
    private String consumerAccountNumber;
    @SerializedName("ConsumerVehicleNumber")
    @Expose
    private String consumerVehicleNumber;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. A string becomes String, a
     * number becomes Double (so 7 reads back as 7.0), an object becomes a map and null stays null.
     * Callers must check the type before casting.
     */
    @SerializedName("ProductID")
    @Expose
    private Object productID;
    @SerializedName("ProductAmount")
    @Expose
    private String productAmount;
    @SerializedName("ProductSurchargeOrDiscountAmount")
    @Expose
    private String productSurchargeOrDiscountAmount;
    @SerializedName("CommisionAmount")
    @Expose
    private String commisionAmount;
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
     * Holds the key text exactly as received; this class neither decodes nor checks it.
     */
    @SerializedName("PublicKey")
    @Expose
    private String publicKey;
    @SerializedName("SchemaCode")
    @Expose
    private String schemaCode;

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

    public String getConsumerAccountNumber() {
        return consumerAccountNumber;
    }

    public void setConsumerAccountNumber(String consumerAccountNumber) {
        this.consumerAccountNumber = consumerAccountNumber;
    }

    public String getConsumerVehicleNumber() {
        return consumerVehicleNumber;
    }

    public void setConsumerVehicleNumber(String consumerVehicleNumber) {
        this.consumerVehicleNumber = consumerVehicleNumber;
    }

    public Object getProductID() {
        return productID;
    }

    /**
     * Accepts any object. Whatever is stored here is what Gson writes back under ProductID when
     * this instance is serialized, using the runtime type of the value.
     */
    public void setProductID(Object productID) {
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

    public String getSchemaCode() {
        return schemaCode;
    }

    public void setSchemaCode(String schemaCode) {
        this.schemaCode = schemaCode;
    }

}
