// Stand-in for the Paynimo checkout SDK's payment screen: asks the gateway (payments.GatewayServer) whether it pays the
// order, which it declines unless a test switched the order's gateway to paid.
package com.paynimo.android.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.paynimo.android.payment.model.Checkout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import payments.GatewayServer;

// Returns the Checkout with the paid (0300) or declined (0399) response as "checkoutData", RESULT_OK.
public class PaymentModesActivity extends Activity {
    private static final String PAID = "0300", DECLINED = "0399";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Checkout checkout = (Checkout) getIntent().getSerializableExtra("checkoutData");
        Checkout.Transaction order = checkout.getMerchantRequestPayload().getTransaction();
        boolean paid = GatewayServer.pays(order.getIdentifier(), order.getAmount());
        TextView message = new TextView(this);
        message.setText(paid ? "Payment successful" : "Payment declined");
        setContentView(message);

        checkout.answer(paid ? PAID : DECLINED, message.getText().toString(),
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
        setResult(RESULT_OK, new Intent().putExtra("checkoutData", checkout));
        finish();
    }
}
