/*
 * Gson fills these fields from the keys named in SerializedName. A key absent from the reply
 * leaves its field null.
 */
package com.cynerel.highwaysaathi.fasTag.billdesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the server after it has recorded a BillDesk payment result.
 */
public class BillDeskPaymentResponse {

    @SerializedName("OrderNo")
    @Expose
    private String orderNo;
    /**
     * The amount is kept as text exactly as the server sent it, not parsed to a number.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("BankTransactionId")
    @Expose
    private String bankTransactionId;
    @SerializedName("TxnMessage")
    @Expose
    private String txnMessage;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public String getTxnMessage() {
        return txnMessage;
    }

}
