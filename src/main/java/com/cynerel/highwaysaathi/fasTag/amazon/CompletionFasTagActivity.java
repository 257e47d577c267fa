/*
 * Records a payment result and hands the outcome to the confirmation screen. onCreate injects the
 * service, keeps the launching Intent, shows a progress dialog and posts ten of its extras to the
 * server. Both callbacks hide the dialog and call finishWith. finishWith forwards selected extras
 * with a Success or Failed status and closes this screen.
 */
package com.cynerel.highwaysaathi.fasTag.amazon;

import android.content.Intent;
import android.os.Bundle;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeConfirmationActivity;
import com.cynerel.highwaysaathi.fasTag.modal.amazonfastagresponse.AmazonFasTagResponseAPI;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Amazon Pay's completion target for a FASTag charge: posts the charge result Amazon Pay sent in the
 * extras to the server, which records the recharge, and shows the outcome on the confirmation screen.
 */
public class CompletionFasTagActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * Holds the launching Intent. It is set in onCreate before any extra() call, because extra()
     * reads from it.
     */
    private Intent result;

    public CompletionFasTagActivity() {
        super(58);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        result = getIntent();
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        mGitHubApiInterface.amazonResponse("api/Fastag/AmazonPayResponse", extra("amount"), extra("currencyCode"), extra("description"),
                extra("merchantTransactionId"), extra("reasonCode"), extra("sellerCustomData"), extra("signature"), extra("transactionDate"),
                extra("transactionId"), extra("transactionStatus")).enqueue(new Callback<AmazonFasTagResponseAPI>() {
            @Override
            public void onResponse(Call<AmazonFasTagResponseAPI> call, Response<AmazonFasTagResponseAPI> response) {
                hideProgressDialog();
                // Success needs a body, a true status and a transaction status equal to "Success"
                // ignoring case. An HTTP error with no body therefore reports Failed.
                boolean paid = response.body() != null && Boolean.TRUE.equals(response.body().getStatus())
                        && "Success".equalsIgnoreCase(response.body().getTransationStatus());
                finishWith(paid ? "Success" : "Failed", paid ? "Payment Transaction Successful" : "Payment Transaction Failed");
            }

            @Override
            public void onFailure(Call<AmazonFasTagResponseAPI> call, Throwable t) {
                hideProgressDialog();
                finishWith("Failed", "Server Not Responding");
            }
        });
    }

    /**
     * A missing extra comes back as null and is passed on unchanged.
     */
    private String extra(String name) {
        return result.getStringExtra(name);
    }

    private void finishWith(String status, String message) {
        Intent rca = new Intent(this, FasTagRechargeConfirmationActivity.class);
        // This wallet value differs from the one the confirmation screen posts for, so the result
        // is not recorded a second time there.
        rca.putExtra("wallet", "Amazon");
        rca.putExtra("orderId", extra("merchantTransactionId"));
        rca.putExtra("status", status);
        rca.putExtra("message", message);
        // The customer id comes from stored preferences, not from the payment extras.
        rca.putExtra("customerid", AppSharedPreferences.getSharedPreferences(this, "fastagcustomerid"));
        rca.putExtra("bank_trns_id", extra("transactionId"));
        rca.putExtra("amount", extra("amount"));
        rca.putExtra("trns_mes", extra("description"));
        startActivity(rca);
        // Finishing here means Back on the confirmation screen does not return to this hand-off.
        finish();
    }
}
