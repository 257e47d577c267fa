// Stand-in for the PayZapp SDK's in-app payment screen: gives the payment a transaction id and asks the gateway
// (payments.GatewayServer) whether it pays it (ResCode 0), which it declines (ResCode 1) unless a test switched PayZapp to paid.
package com.enstage.elvevio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.enstage.elvevio.sdk.inapp.InAppTxnIdCallback;
import com.enstage.elvevio.sdk.inapp.pojo.WPayInitRequest;

import java.util.UUID;

import payments.GatewayServer;

public class InAppPaymentActivity extends Activity {
    private static final String PAID = "0", DECLINED = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WPayInitRequest request = (WPayInitRequest) getIntent().getSerializableExtra("request");
        boolean paid = GatewayServer.pays(request.getTransactionInfo().getMerTxnId(), request.getTransactionInfo().getTxnAmount());
        TextView message = new TextView(this);
        message.setText(paid ? "Payment successful" : "Payment declined");
        setContentView(message);

        Log.i("ElvevioSDK", "payment request " + request);
        String elvevioTxnId = UUID.randomUUID().toString().replace("-", "");
        String merTxnId = request.getTransactionInfo().getMerTxnId();
        InAppTxnIdCallback callback = ElvevioSDK.inAppTxnIdCallback;
        if (callback != null) {
            callback.recordInit(this, elvevioTxnId, merTxnId);
        }
        setResult(RESULT_OK, new Intent()
                .putExtra("ResCode", paid ? PAID : DECLINED)
                .putExtra("ResDesc", message.getText().toString())
                .putExtra("ElvevioTxnId", elvevioTxnId)
                .putExtra("MerAppData", request.getTransactionInfo().getMerAppData())
                .putExtra("MerTxnId", merTxnId));
        finish();
    }
}
