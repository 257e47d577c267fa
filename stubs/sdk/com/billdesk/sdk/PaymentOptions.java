// Stand-in for the BillDesk SDK's payment screen (PaymentOptions): asks the gateway (payments.GatewayServer) whether it
// pays the order, which it declines unless a test switched BillDesk to paid.
package com.billdesk.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import payments.GatewayServer;

// The response message handed to the app's "callback" extra takes the request's merchant id, order id, amount
// and currency (fields 1, 2, 4 and 8 of the "msg" extra) in the form
// MID|OrderID|TxnReferenceNo|BankReferenceNo|TxnAmount|BankID|BIN|TxnType|Currency|ItemCode|SecurityType|SecurityID|
// SecurityPassword|TxnDate|AuthStatus|SettlementType|AdditionalInfo1..7|ErrorStatus|ErrorDescription|Checksum,
// with AuthStatus 0300 (paid) or 0399 (declined).
public class PaymentOptions extends Activity {
    private static final String PAID = "0300", DECLINED = "0399";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] request = getIntent().getStringExtra("msg").split("\\|", -1);
        boolean paid = GatewayServer.pays(request[1], request[3]);
        TextView message = new TextView(this);
        message.setText(paid ? "Payment successful" : "Payment declined");
        setContentView(message);

        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date());
        String response = request[0] + "|" + request[1] + "|NA|NA|" + request[3] + "|NA|NA|NA|" + request[7] + "|NA|NA|NA|NA|" + date
                + "|" + (paid ? PAID : DECLINED) + "|NA|" + getIntent().getStringExtra("user-mobile") + "|NA|NA|NA|NA|NA|NA|NA|" + message.getText() + "|NA";
        PaymentStatusCallback callback = (PaymentStatusCallback) getIntent().getSerializableExtra("callback");
        callback.paymentStatus(response, this);
        finish();
    }
}
