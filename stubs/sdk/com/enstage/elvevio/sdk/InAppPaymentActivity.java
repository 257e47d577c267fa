// Stand-in for the PayZapp SDK's in-app payment screen: gives the payment a transaction id and declines it.
package com.enstage.elvevio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.enstage.elvevio.sdk.inapp.InAppTxnIdCallback;
import com.enstage.elvevio.sdk.inapp.pojo.WPayInitRequest;

import java.util.UUID;

public class InAppPaymentActivity extends Activity {
    private static final String DECLINED = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Payment declined");
        setContentView(message);

        WPayInitRequest request = (WPayInitRequest) getIntent().getSerializableExtra("request");
        Log.i("ElvevioSDK", "payment request " + request);
        String elvevioTxnId = UUID.randomUUID().toString().replace("-", "");
        String merTxnId = request.getTransactionInfo().getMerTxnId();
        InAppTxnIdCallback callback = ElvevioSDK.inAppTxnIdCallback;
        if (callback != null) {
            callback.recordInit(this, elvevioTxnId, merTxnId);
        }
        setResult(RESULT_OK, new Intent()
                .putExtra("ResCode", DECLINED)
                .putExtra("ResDesc", "Payment declined")
                .putExtra("ElvevioTxnId", elvevioTxnId)
                .putExtra("MerAppData", request.getTransactionInfo().getMerAppData())
                .putExtra("MerTxnId", merTxnId));
        finish();
    }
}
