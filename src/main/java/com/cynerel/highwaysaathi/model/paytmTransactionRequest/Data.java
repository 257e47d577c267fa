/*
 * Describes one transaction record exchanged as JSON through Gson, with one Integer amount and
 * eleven String fields. Gson matches each key exactly, so spellings such as "VechileNo" and
 * "Customdata" must stay as they are in the annotations, even if the Java names change. No method
 * validates or converts anything; each accessor reads or writes one field.
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("VechileNo")
    @Expose
    private String vechileNo;
    /**
     * Gson reads this with JsonReader.nextInt, so 150 and 150.0 both give 150 and a quoted "150"
     * is also accepted, but 150.5 fails the whole parse with a JsonSyntaxException.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Customdata")
    @Expose
    private String customdata;
    @SerializedName("Orderno")
    @Expose
    private String orderno;
    @SerializedName("IpAddress")
    @Expose
    private String ipAddress;
    /**
     * Kept as text in whatever format the sender used; nothing here parses it into a date.
     */
    @SerializedName("TXNDate")
    @Expose
    private String tXNDate;
    @SerializedName("SerialId")
    @Expose
    private String serialId;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("PaymentGatewayId")
    @Expose
    private String paymentGatewayId;
    /**
     * Holds the value exactly as received or set; the class applies no masking or formatting of
     * its own.
     */
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("CardType")
    @Expose
    private String cardType;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * Returns null when the key was absent or JSON null, so unboxing to int without a check throws
     * a NullPointerException.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTXNDate() {
        return tXNDate;
    }

    public void setTXNDate(String tXNDate) {
        this.tXNDate = tXNDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(String paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getVechileNo() {
        return vechileNo;
    }

    public void setVechileNo(String vechileNo) {
        this.vechileNo = vechileNo;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomdata() {
        return customdata;
    }

    public void setCustomdata(String customdata) {
        this.customdata = customdata;
    }

}
