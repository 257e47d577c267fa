// Stand-in for the PayZapp SDK's WPayResponse: the outcome of a payment, read from the SDK screen's result.
package com.enstage.elvevio.sdk.inapp.pojo;

import android.content.Intent;

public class WPayResponse {
    private final String resCode;
    private final String resDesc;
    private final String elvevioTxnId;
    private final String merAppData;
    private final String merTxnId;
    private final String msgHash;
    private final String dataPickUpCode;

    public WPayResponse(Intent data) {
        resCode = data.getStringExtra("ResCode");
        resDesc = data.getStringExtra("ResDesc");
        elvevioTxnId = data.getStringExtra("ElvevioTxnId");
        merAppData = data.getStringExtra("MerAppData");
        merTxnId = data.getStringExtra("MerTxnId");
        msgHash = data.getStringExtra("MsgHash");
        dataPickUpCode = data.getStringExtra("DataPickUpCode");
    }

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getElvevioTxnId() {
        return elvevioTxnId;
    }

    public String getMerAppData() {
        return merAppData;
    }

    public String getMerTxnId() {
        return merTxnId;
    }

    public String getMsgHash() {
        return msgHash;
    }

    public String getDataPickUpCode() {
        return dataPickUpCode;
    }
}
