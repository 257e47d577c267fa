/*
 * Gson model of payment request parameters: seven strings, each mapped to the camel-case key in
 * its annotation. It has getters but no setters or constructor, so only Gson's reflective fill can
 * give it values.
 */
package com.cynerel.highwaysaathi.model.PayZApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayZAppRequest {

    /**
     * The hash is carried as an opaque string; nothing here computes or checks it.
     */
    @SerializedName("msgHashData")
    @Expose
    private String msgHashData;
    @SerializedName("merId")
    @Expose
    private String merId;
    @SerializedName("merAppId")
    @Expose
    private String merAppId;
    @SerializedName("merTxnNumber")
    @Expose
    private String merTxnNumber;
    /**
     * The date stays as received text and is not parsed here.
     */
    @SerializedName("txnDate")
    @Expose
    private String txnDate;
    @SerializedName("txnDesc")
    @Expose
    private String txnDesc;
    @SerializedName("merAppData")
    @Expose
    private String merAppData;

    public String getMsgHashData() {
        return msgHashData;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerAppId() {
        return merAppId;
    }

    public String getMerTxnNumber() {
        return merTxnNumber;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public String getMerAppData() {
        return merAppData;
    }

}
