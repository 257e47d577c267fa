// Stand-in for the PayZapp SDK's TransactionInfo (amount, currency and merchant data of a payment).
package com.enstage.elvevio.sdk.inapp.pojo;

import java.io.Serializable;
import java.util.Arrays;

public class TransactionInfo implements Serializable {
    private String txnAmount;
    private String txnCurrency;
    private String[] supportedPaymentType;
    private boolean chargeLater;
    private String txnDesc;
    private String merAppData;
    private String merDataField;
    private String merTxnId;

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnCurrency(String txnCurrency) {
        this.txnCurrency = txnCurrency;
    }

    public void setSupportedPaymentType(String[] supportedPaymentType) {
        this.supportedPaymentType = supportedPaymentType;
    }

    public void setChargeLater(boolean chargeLater) {
        this.chargeLater = chargeLater;
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public void setMerAppData(String merAppData) {
        this.merAppData = merAppData;
    }

    public void setMerDataField(String merDataField) {
        this.merDataField = merDataField;
    }

    public void setMerTxnId(String merTxnId) {
        this.merTxnId = merTxnId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getMerAppData() {
        return merAppData;
    }

    public String getMerTxnId() {
        return merTxnId;
    }

    @Override
    public String toString() {
        return "{txnAmount=" + txnAmount + ", txnCurrency=" + txnCurrency + ", supportedPaymentType="
                + Arrays.toString(supportedPaymentType) + ", chargeLater=" + chargeLater + ", txnDesc=" + txnDesc
                + ", merAppData=" + merAppData + ", merDataField=" + merDataField + ", merTxnId=" + merTxnId + "}";
    }
}
