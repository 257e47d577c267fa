/*
 * Started by Amazon Pay through a PendingIntent, it forwards the charge fields from its intent
 * extras to the server. It then opens RechargeConfirmationActivity and closes itself. Every
 * outcome, network failure included, ends on that result screen. The order details shown there
 * come from the extras AmazonPayActivity set, not from the server.
 */
package com.cynerel.highwaysaathi.payment.amazon;

import android.content.Intent;
import android.os.Bundle;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.amazonResponse.AmazonResponseAPI;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Amazon Pay's answer to a toll charge (see AmazonPayActivity): the charge result in the extras goes to the server
 * URL the order named, and the result screen shows the server's verdict and message.
 */
public class CompletionActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * 17 passes unchanged to BaseActivity.
     */
    public CompletionActivity() {
        super(17);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before the call below uses mGitHubApiInterface.
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        showProgressDialog("Please Wait...");
        // extra returns null for any field the intent lacks, and such nulls are passed on
        // unchanged. "amount" goes to the server, while the separate "orderAmount" set by
        // AmazonPayActivity is what the result screen shows.
        mGitHubApiInterface.amazonResponsepasstag(extra("url"), extra("amount"), extra("currencyCode"), extra("description"),
                extra("merchantTransactionId"), extra("reasonCode"), extra("sellerCustomData"), extra("signature"),
                extra("transactionDate"), extra("transactionId"), extra("transactionStatus")).enqueue(new Callback<AmazonResponseAPI>() {
            @Override
            public void onResponse(Call<AmazonResponseAPI> call, Response<AmazonResponseAPI> response) {
                hideProgressDialog();
                AmazonResponseAPI body = response.body();
                if (body == null) {
                    show("Failed", "Server Not Responding");
                } else {
                    // Success needs both a true status and a transaction status equal to "Success"
                    // in any case. For example, status true with "FAILURE" shows Failed. The
                    // reply's data field is the message either way.
                    show(Boolean.TRUE.equals(body.getStatus()) && "Success".equalsIgnoreCase(body.getTransationStatus()) ? "Success" : "Failed", body.getData());
                }
            }

            @Override
            public void onFailure(Call<AmazonResponseAPI> call, Throwable t) {
                hideProgressDialog();
                // A network failure also goes to the result screen as failed, instead of staying
                // on this activity.
                show("Failed", "Server Not Responding");
            }
        });
    }

    /**
     * Reads the intent that started this activity; the result is null when the extra is absent.
     */
    private String extra(String name) {
        return getIntent().getStringExtra(name);
    }

    /**
     * The order fields come from the intent, so the screen matches what was charged. finish keeps
     * Back from returning here.
     */
    private void show(String status, String message) {
        Intent rca = new Intent(this, RechargeConfirmationActivity.class);
        rca.putExtra("orderId", extra("merchantTransactionId"));
        rca.putExtra("amount", extra("orderAmount"));
        rca.putExtra("vehicleNumber", extra("vehicleNumber"));
        rca.putExtra("plazaId", extra("plazaId"));
        rca.putExtra("status", status);
        rca.putExtra("message", message);
        startActivity(rca);
        finish();
    }
}
