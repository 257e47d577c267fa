package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.pdf.Pdf;
import com.cynerel.highwaysaathi.model.rechargeIssue.RechargeIssuePojo;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The outcome of a toll payment, as the gateway screens send it (extras orderId, amount, vehicleNumber, plazaId,
 * status, message). A successful payment offers its receipt; a failed one the status inquiry of the order. Home and
 * Back return to the home screen.
 */
public class RechargeConfirmationActivity extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_recharge_confirmation);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        String status = String.valueOf(intent.getStringExtra("status"));
        ((TextView) findViewById(R.id.order_id)).setText(orderId);
        ((TextView) findViewById(R.id.amount)).setText(intent.getStringExtra("amount"));
        ((TextView) findViewById(R.id.vehicle_no)).setText(intent.getStringExtra("vehicleNumber"));
        ((TextView) findViewById(R.id.recharge_message)).setText(intent.getStringExtra("message"));
        TextView title = findViewById(R.id.recharge_status);
        if (status.equalsIgnoreCase("Success")) {
            title.setText("Payment Successful");
            show(R.id.receipt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receipt();
                }
            });
        } else if (status.equalsIgnoreCase("Cancel")) {
            title.setText("Payment Cancelled");
        } else {
            title.setText("Payment Failed");
            if (orderId != null && !orderId.isEmpty()) {
                show(R.id.check_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkStatus();
                    }
                });
            }
        }
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void show(int button, View.OnClickListener click) {
        findViewById(button).setVisibility(View.VISIBLE);
        findViewById(button).setOnClickListener(click);
    }

    /** Asks the server about the order (manual inquiry with the user's mobile number) and shows its answer. */
    private void checkStatus() {
        mGitHubApiInterface.rechargeissuedata(orderId, AppSharedPreferences.getMobileNumber(this)).enqueue(new Callback<RechargeIssuePojo>() {
            @Override
            public void onResponse(Call<RechargeIssuePojo> call, Response<RechargeIssuePojo> response) {
                if (response.body() == null) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else {
                    showPop("Payment Status", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RechargeIssuePojo> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    /** Opens the order's receipt link; "There is no row at position 0." means the server has no receipt for it. */
    private void receipt() {
        mGitHubApiInterface.downloadPdffile(orderId, "").enqueue(new Callback<Pdf>() {
            @Override
            public void onResponse(Call<Pdf> call, Response<Pdf> response) {
                if (response.body() == null) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else if (!response.body().getSuccess() || response.body().getData().equalsIgnoreCase("There is no row at position 0.")) {
                    showPop("Receipt", "Your receipt is not ready yet. Please call customer care.");
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getData())));
                }
            }

            @Override
            public void onFailure(Call<Pdf> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, EventsLogActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void showPop(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
