/*
 * Holds one entry of a JSON list that Gson fills by field. Each @SerializedName key is matched
 * case-sensitively onto a String field, and the getters and setters only read and replace those
 * fields. A key missing from the JSON leaves its field null.
 */
package com.cynerel.highwaysaathi.model.TransactionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("PlazaName")
    @Expose
    private String plazaName;
    @SerializedName("OderId")
    @Expose
    private String oderId;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The date and time stay a raw string with no format enforced, so parsing depends entirely on
     * the text the server sends.
     */
    @SerializedName("TransactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("PaymentGatewayID")
    @Expose
    private String paymentGatewayID;
    /**
     * Amount is kept as text: a JSON number such as 150.5 arrives here as the string "150.5", so
     * callers must parse it before any arithmetic.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getOderId() {
        return oderId;
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(String paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
