/*
 * Shows how a FASTag recharge ended and, for one wallet, asks the server to record it. onCreate
 * reads everything from the launching Intent. The status extra selects the headline, the message
 * extra is shown as sent, and six optional extras become label lines through line(). For the
 * matching wallet, responseData is posted as plain text. The server's reply, or a tap-to-retry
 * prompt, is then appended to the details view.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.tpsLPaymentResponse.TPSLPaymentResponse;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Outcome of a FASTag recharge, from the extras the gateway screens send: wallet, orderId, status
 * ("Success", "Failed"/"failed" or "Aborted"), message and, when known, customerid, amount,
 * bank_trns_id and trns_mes. The bank page (wallet "ICICI") also sends responseData, its gateway's response, which
 * this screen posts to the server to record the recharge; the status the server recorded is added as the gateway
 * message. Done goes back to the FASTag dashboard.
 */
public class FasTagRechargeConfirmationActivity extends BaseActivity {
    /**
     * This field must be injected before the server post below, so the inject call has to stay
     * ahead of that post in onCreate.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagRechargeConfirmationActivity() {
        super(52);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_recharge_confirmation);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        Intent in = getIntent();
        // Status is matched ignoring case. "Success" and "Aborted" each get their own text;
        // anything else, including null or "failed", shows the failed text.
        String status = in.getStringExtra("status");
        ((TextView) findViewById(R.id.fas_tag_recharge_status)).setText("Success".equalsIgnoreCase(status) ? R.string.fastag_recharge_success
                : "Aborted".equalsIgnoreCase(status) ? R.string.fastag_recharge_aborted : R.string.fastag_recharge_failed);
        ((TextView) findViewById(R.id.fas_tag_recharge_message)).setText(in.getStringExtra("message"));
        // Each line() call adds one formatted line per non-empty extra, so absent fields leave no
        // gap. The order of these calls is the display order.
        StringBuilder details = new StringBuilder();
        line(details, R.string.fastag_paid_through, in.getStringExtra("wallet"));
        line(details, R.string.fastag_order_no, in.getStringExtra("orderId"));
        line(details, R.string.fastag_customer_id, in.getStringExtra("customerid"));
        line(details, R.string.fastag_amount, in.getStringExtra("amount"));
        line(details, R.string.fastag_bank_transaction, in.getStringExtra("bank_trns_id"));
        line(details, R.string.fastag_gateway_message, in.getStringExtra("trns_mes"));
        final TextView shown = (TextView) findViewById(R.id.fas_tag_recharge_details);
        // trim() drops the newline after the last line, so every later append begins with its own
        // newline.
        shown.setText(details.toString().trim());
        // The comparison against the literal is null-safe and case-sensitive. Any other wallet
        // value, including the one the completion screen sends, never posts from here.
        if ("ICICI".equals(in.getStringExtra("wallet"))) {
            mGitHubApiInterface.TPSLPaymentResponse(RequestBody.create(MediaType.parse("text/plain"), in.getStringExtra("responseData")))
                    .enqueue(new Callback<TPSLPaymentResponse>() {
                        @Override
                        public void onResponse(Call<TPSLPaymentResponse> call, Response<TPSLPaymentResponse> response) {
                            // With no body or no data block, the details text stays as it is.
                            if (response.body() != null && response.body().getData() != null) {
                                shown.append("\n" + getString(R.string.fastag_gateway_message, response.body().getData().getTrnStatus()));
                            }
                        }

                        @Override
                        public void onFailure(final Call<TPSLPaymentResponse> call, Throwable t) {
                            // The same callback is reused on retry, so each further failure
                            // appends another prompt and arms the tap again.
                            final Callback<TPSLPaymentResponse> retry = this;
                            shown.append("\n" + getString(R.string.fastag_record_retry));
                            shown.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener is cleared first, so a second tap before the
                                    // reply arrives sends nothing more.
                                    shown.setOnClickListener(null);
                                    // A Retrofit Call can run only once, so clone() makes a fresh
                                    // copy of the same request.
                                    call.clone().enqueue(retry);
                                }
                            });
                        }
                    });
        }
        findViewById(R.id.fas_tag_recharge_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP drops any screens stacked above an existing dashboard. finish() then
                // removes this screen, so Back does not return to the result.
                startActivity(new Intent(FasTagRechargeConfirmationActivity.this, FasTagDashboardActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    /** Adds a "label: value" line when the caller sent a value. */
    private void line(StringBuilder details, int label, String value) {
        // getString fills the label's format argument with the value. Null and empty values are
        // both skipped.
        if (value != null && !value.isEmpty()) details.append(getString(label, value)).append('\n');
    }
}
