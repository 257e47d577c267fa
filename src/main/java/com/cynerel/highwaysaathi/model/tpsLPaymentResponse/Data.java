/*
 * Holds the data part of a payment result as Gson reads it: order number, amount, transaction id,
 * two status values, custom data and transaction date. The accessors only read or replace one
 * field each, and nothing here checks or combines the values.
 */
package com.cynerel.highwaysaathi.model.tpsLPaymentResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("OrderNo")
    @Expose
    private String orderNo;

    /**
     * Boxed Long, so a missing "Amount" leaves null, and a value with a decimal part, such as
     * 100.50, makes the Gson parse fail instead of rounding.
     */
    @SerializedName("Amount")
    @Expose
    private Long amount;

    /**
     * Kept as a plain String; if the text holds structured data, the caller must parse it.
     */
    @SerializedName("CCH_CustomData")
    @Expose
    private String cCHCustomData;

    /**
     * "CCH_Status" and "Trn_Status" are read into separate fields, and nothing here picks between
     * them, so each caller decides which status to trust.
     */
    @SerializedName("CCH_Status")
    @Expose
    private String cCHStatus;

    @SerializedName("CCH_TransactionId")
    @Expose
    private String cCHTransactionId;

    @SerializedName("Trn_Status")
    @Expose
    private String trnStatus;

    /**
     * The date stays as the received text, with no parsing or time zone handling.
     */
    @SerializedName("TxnDate")
    @Expose
    private String txnDate;

    public String getTrnStatus() {
        return trnStatus;
    }

    public void setTrnStatus(String trnStatus) {
        this.trnStatus = trnStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getCCHStatus() {
        return cCHStatus;
    }

    public void setCCHStatus(String cCHStatus) {
        this.cCHStatus = cCHStatus;
    }

    public String getCCHTransactionId() {
        return cCHTransactionId;
    }

    public void setCCHTransactionId(String cCHTransactionId) {
        this.cCHTransactionId = cCHTransactionId;
    }

    public String getCCHCustomData() {
        return cCHCustomData;
    }

    public void setCCHCustomData(String cCHCustomData) {
        this.cCHCustomData = cCHCustomData;
    }

}
