// Stand-in for the Paynimo checkout SDK's payment screen: the gateway declines the payment.
package com.paynimo.android.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.paynimo.android.payment.model.Checkout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Returns the Checkout with the declined response as "checkoutData", RESULT_OK.
public class PaymentModesActivity extends Activity {
    private static final String DECLINED = "0399";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Payment declined");
        setContentView(message);

        Checkout checkout = (Checkout) getIntent().getSerializableExtra("checkoutData");
        checkout.decline(DECLINED, "Payment declined",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
        setResult(RESULT_OK, new Intent().putExtra("checkoutData", checkout));
        finish();
    }
}
