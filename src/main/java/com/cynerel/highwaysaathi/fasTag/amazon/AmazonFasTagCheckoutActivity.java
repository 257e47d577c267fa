/*
 * Shows the details of a FASTag recharge order and takes the user through payment with the Amazon
 * Pay SDK. On creation it posts the JSON from the "data" extra to the backend, stores the order
 * number, amount, currency and account number from the reply, and fills the screen; flag then
 * records that this step succeeded. A tap on the process button either retries that request or,
 * once flag is set, checks the balance. If the balance call fails it goes through account
 * authorization, then has an EncryptionTask encrypt the charge parameters and passes the result to
 * processCharge. Completion and cancellation continue in other activities, and back navigation
 * opens the confirmation screen marked failed.
 */
package com.cynerel.highwaysaathi.fasTag.amazon;

import amazonpay.silentpay.APayCallback;
import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AmazonPay;
import amazonpay.silentpay.EncryptedRequest;
import amazonpay.silentpay.GetBalanceRequest;
import amazonpay.silentpay.GetBalanceResponse;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeConfirmationActivity;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal.FasTagICICRechargeInitiate;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmazonFasTagCheckoutActivity extends BaseActivity {

    /**
     * Request code for the authorization flow; onActivityResult continues to payment only when
     * this code comes back.
     */
    private final static int REQUEST_CODE = 1;
    /**
     * Equals Activity.RESULT_OK (-1), so only a successful authorization result goes on to
     * payment.
     */
    private static final int RESULT_CODE = -1;
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static AmazonFasTagCheckoutActivity mContext;
    /**
     * Raw JSON body from the launching intent, sent unchanged on the first request and on every
     * retry.
     */
    String data;
    @BindView(R.id.input_process)
    Button process;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Order values copied from the backend reply in transactionRequest; they stay empty until that
     * succeeds, and getProcessChargeParams reads them.
     */
    private String amount = "";
    private String orderId = "";
    private String tpResponse = "";
    private String currency_code = "";
    private String custom_info = "";
    String amazon_balance = "";
    /**
     * Set to true only at the end of setDetailsOfResponse; onClick uses it to choose between
     * paying and re-fetching the order.
     */
    private boolean flag = false;
    /**
     * Passed to the balance request, the completion intent and the encrypted request, so all three
     * point at the same environment.
     */
    boolean isSandbox = false;
    private final String TAG = getClass().getSimpleName();
    private Context mComtext = this;


    @BindView(R.id.vehicle_number)
    TextView vehicle_number;

    @BindView(R.id.text_input_vehicle_number)
    LinearLayout text_input_vehicle_number;


    @BindView(R.id.order_no)
    TextView textorderno;

    @BindView(R.id.customer_id)
    TextView textcustomerid;

    @BindView(R.id.mobile_number)
    TextView textmobilenumber;

    @BindView(R.id.amount)
    TextView textamount;

    @BindView(R.id.service_charge)
    TextView textservicecharge;

    @BindView(R.id.total_amount)
    TextView texttotalamount;

    private TextView txt_balance;

    private Response<FasTagICICRechargeInitiate> response;

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public AmazonFasTagCheckoutActivity() {
        super(56);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazon_fas_tag_checkout2);
        ButterKnife.bind(this);

        // getSupportActionBar is non-null on the next line only because the toolbar has just been
        // installed as the action bar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContext = this;

        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));

        Bundle extras = getIntent().getExtras();

        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with a "data" string extra.
        data = extras.getString("data");


        fetchData();

    }

    private void fetchData() {


        // The button is enabled before the request so the user can tap again if the fetch fails;
        // because flag is still false, that tap re-sends the same data.
        process.setEnabled(true);

        transactionRequest(data);


    }

    @Optional
    @OnClick(R.id.input_process)
    public void onClick(View v) {
        // When offline, a tap only shows a toast and neither branch below runs.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(this, getResources().getString(R.string.internet_error_txt));
        } else {
            if (v.getId() == R.id.input_process) {

                // Disabling and recolouring the button blocks repeat payment taps while the
                // balance call is pending.
                if (flag) {
                    process.setEnabled(false);
                    process.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
                    getBalance();
                } else {
                    transactionRequest(data);
                }
            }
        }
    }


    private void transactionRequest(String data) {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        Call<FasTagICICRechargeInitiate> user = mGitHubApiInterface.TPSTransactionRequest(

                body
        );

        // Retrofit runs the call off the main thread and on Android delivers these callbacks on
        // the main thread, so the views can be updated directly.
        user.enqueue(new Callback<FasTagICICRechargeInitiate>() {
            @Override
            public void onResponse(Call<FasTagICICRechargeInitiate> call, Response<FasTagICICRechargeInitiate> resp) {
                hideProgressDialog();
                // A null body means an error status or an empty reply. The server's error text is
                // shown if there is one, otherwise a generic network message; reading errorBody
                // can throw IOException.
                if (resp.body() == null) {
                    try {
                        CustomToast.l(mComtext, resp.errorBody() == null ? getString(R.string.net_error_txt) : resp.errorBody().string());
                    } catch (IOException e) {
                        CustomToast.l(mComtext, "" + e.getMessage());
                    }
                } else {

                    // A success reply with null data only shows its message and leaves flag false,
                    // so the next tap retries the request.
                    if (resp.body().getSuccess()) {

                        if (resp.body().getData() == null) {
                            CustomToast.l(mComtext, "" + resp.body().getMessage());
                        } else {
                            orderId = resp.body().getData().getOrderNo();

                            response = resp;

                            // The transaction amount is what gets charged, while the amount field
                            // on screen shows the product amount; the commission is shown
                            // separately.
                            amount = resp.body().getData().getTransactionAmount();

                            custom_info = resp.body().getData().getConsumerAccountNumber();

                            currency_code = resp.body().getData().getCurrency();

                            setDetailsOfResponse(resp);

                            Logger.e(TAG, "order no -->>" + resp.body().getData().getOrderNo());
                        }
                    } else {

                        CustomToast.l(mComtext, "" + resp.body().getMessage());
                        Logger.e(TAG, "order no -->>" + resp.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<FasTagICICRechargeInitiate> call, Throwable t) {


                // Covers network and parsing failures; flag stays unchanged, so the button keeps
                // its current role.
                CustomToast.l(mComtext, "" + t.getMessage());
                hideProgressDialog();

            }
        });

    }


    /**
     * Leaving by back counts as a failed payment, so the confirmation screen opens with status
     * "failed" and an empty message.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onFinishActivity("failed", "");
    }

    @Override
    protected void onDestroy() {
        // Only the instance that is finishing and is still the one referenced clears the static
        // handle, so a newer instance keeps its own reference.
        if (mContext == this && isFinishing()) {
            mContext = null;
        }
        super.onDestroy();
    }

    /**
     * Passes the result to FasTagRechargeConfirmationActivity with the wallet name and order
     * number. It then finishes, so back from that screen does not return here; the customer, bank
     * transaction, amount and transaction message extras are sent empty.
     */
    public void onFinishActivity(String trxStatus, String msg) {
        Intent rca = new Intent(this, FasTagRechargeConfirmationActivity.class);
        rca.putExtra("wallet", "Amazon");
        rca.putExtra("orderId", orderId);
        rca.putExtra("responseData", tpResponse);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        rca.putExtra("customerid", "");
        rca.putExtra("bank_trns_id", "");
        rca.putExtra("amount", "");
        rca.putExtra("trns_mes", "");


        startActivity(rca);
        finish();
    }


    /**
     * Requires a reply body with non-null data, which transactionRequest checks first. A missing
     * order number, commission or total is shown as "Data null", and the vehicle row is hidden
     * when the number is null or empty.
     */
    private void setDetailsOfResponse(Response<FasTagICICRechargeInitiate> response) {


        if (response.body().getData().getOrderNo() == null) {
            textorderno.setText("Data null");
        } else {
            textorderno.setText("" + response.body().getData().getOrderNo());
        }

        textcustomerid.setText(response.body().getData().getConsumerAccountNumber());

        textmobilenumber.setText(response.body().getData().getConsumerMobileNumber());

        textamount.setText(response.body().getData().getProductAmount());

        if (response.body().getData().getCommisionAmount() == null) {
            textservicecharge.setText("Data null");
        } else {
            textservicecharge.setText(response.body().getData().getCommisionAmount());
        }

        if (response.body().getData().getTransactionAmount() == null) {
            texttotalamount.setText("Data null");
        } else {
            texttotalamount.setText(response.body().getData().getTransactionAmount());
        }

        if (response.body().getData().getConsumerVehicleNumber() != null && !response.body().getData().getConsumerVehicleNumber().equalsIgnoreCase("")) {
            vehicle_number.setText(response.body().getData().getConsumerVehicleNumber());
        } else {
            text_input_vehicle_number.setVisibility(View.GONE);
        }
        flag = true;


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same failed-exit path as the back button.
        if (id == android.R.id.home) {

            onBackPressed();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * On success it goes straight to onPayNow. Any error sends the user to authorization, and a
     * successful authorization comes back through onActivityResult to onPayNow.
     */
    private void getBalance() {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        final GetBalanceRequest request = new GetBalanceRequest(MERCHANT_ID, isSandbox);
        AmazonPay.getBalance(this, request, new APayCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                GetBalanceResponse.fromBundle(bundle);
                // runOnUiThread makes the dialog and activity calls run on the main thread,
                // whatever thread the SDK calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();

                        onPayNow();

                    }
                });
            }

            @Override
            public void onError(final APayError aPayError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Account not linked yet: ask the user to authorize first
                        linkUsingAuthIntent(getCustomTabIntent());
                        hideProgressDialog();
                    }
                });
            }
        });
    }

    private void linkUsingAuthIntent(CustomTabsIntent customTabIntent) {
        // The result returns to onActivityResult under REQUEST_CODE.
        startActivityForResult(AmazonPay.getAuthorizationIntent(this, customTabIntent), REQUEST_CODE);
    }

    private CustomTabsIntent getCustomTabIntent() {
        // The same black-toolbar custom tab is used for both authorization and the charge.
        return new CustomTabsIntent.Builder().setToolbarColor(Color.BLACK).build();
    }


    public void onPayNow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

        // EncryptionTask runs the PROCESS_CHARGE operation on the charge parameters and then hands
        // the encrypted values to the callback from onEncryptionSuccess.
        EncryptionTask task = new EncryptionTask(this);
        task.execute(onEncryptionSuccess(), EncryptionTask.Operation.PROCESS_CHARGE, getProcessChargeParams());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only an OK result for the authorization request goes on to payment. Any other request
        // code or result, including a cancelled authorization, ends the checkout as failed.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            onPayNow();
        } else {

            onFinishActivity("failed", "Payment Transaction Failed");
            Log.e(getLocalClassName(), "received no response");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Amount, currency, account number and order id come from the backend reply, so this must run
     * only after transactionRequest has succeeded; on the click path, flag ensures that. The
     * anonymous HashMap subclass keeps a reference to this activity.
     */
    private Map<String, String> getProcessChargeParams() {
        return new HashMap<String, String>() {
            {
                put("orderTotalAmount", amount);
                put("orderTotalCurrencyCode", currency_code);
                put("sellerNote", "seller");
                put("customInformation", custom_info);
                put("sellerStoreName", "Acme Tolls");
                put("sellerOrderId", orderId);
            }
        };
    }

    /**
     * Reads payload, key and iv from the message's bundle and passes them to processCharge as an
     * EncryptedRequest. Returning true marks the message as handled.
     */
    private Handler.Callback onEncryptionSuccess() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                final Bundle data = msg.getData();
                Intent completionIntent = new Intent(AmazonFasTagCheckoutActivity.this, CompletionFasTagActivity.class);
                Bundle b = new Bundle();

                b.putBoolean("isSandbox", isSandbox);
                completionIntent.putExtras(b);
                Log.d(TAG, "payload: " + data.getString("payload"));
                // The completion PendingIntent opens CompletionFasTagActivity with isSandbox, and
                // the cancel one opens CancelFasTagActivity. Both use request code 0, but they
                // target different activities, so they stay distinct.
                AmazonPay.processCharge(AmazonFasTagCheckoutActivity.this, getCustomTabIntent(), PendingIntent.getActivity(AmazonFasTagCheckoutActivity.this, 0, completionIntent, 0), PendingIntent.getActivity(AmazonFasTagCheckoutActivity.this, 0, new Intent(AmazonFasTagCheckoutActivity.this, CancelFasTagActivity.class), 0), new EncryptedRequest(data.getString("payload"), data.getString("key"), data.getString("iv"), isSandbox));
                return true;
            }
        };
    }

}
