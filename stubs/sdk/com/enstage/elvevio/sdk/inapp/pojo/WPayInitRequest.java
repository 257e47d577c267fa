// Stand-in for the PayZapp SDK's WPayInitRequest: the payment the app asks the SDK to make.
package com.enstage.elvevio.sdk.inapp.pojo;

import java.io.Serializable;

public class WPayInitRequest implements Serializable {
    private String txnType;
    private String msgHash;
    private TransactionInfo transactionInfo;
    private MerchantInfo merchantInfo;
    private CustomerInfo customerInfo;

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setMsgHash(String msgHash) {
        this.msgHash = msgHash;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    @Override
    public String toString() {
        return "{txnType=" + txnType + ", msgHash=" + msgHash + ", transactionInfo=" + transactionInfo
                + ", merchantInfo=" + merchantInfo + ", customerInfo=" + customerInfo + "}";
    }
}
