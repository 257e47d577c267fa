/*
 * Runs a FASTag recharge checkout through the BillDesk SDK in one of two modes, chosen by the
 * launching intent. Without a "status" extra, it posts the JSON in the "data" extra to the
 * transaction endpoint. It then caches the returned merchant, order, amount and checksum values,
 * builds a pipe-delimited message from them and fills the summary views. A tap on the process
 * button then hands that message to the PaymentOptions screen. With a "status" extra, it instead
 * posts that string to the response endpoint and forwards the parsed result to
 * FasTagRechargeConfirmationActivity; the flag field turns true only after a successful
 * transaction reply.
 */
package com.cynerel.highwaysaathi.fasTag.billdesk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.billdesk.sdk.PaymentOptions;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeConfirmationActivity;
import com.cynerel.highwaysaathi.fasTag.modal.billdeskModal.BillDeskDetails;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class BillDeskFastag extends BaseActivity {

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static BillDeskFastag mContext;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    @BindView(R.id.order_no)
    TextView textorderno;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.vehicle_number)
    TextView vehicle_number;
    @BindView(R.id.text_input_vehicle_number)
    LinearLayout text_input_vehicle_number;
    @BindView(R.id.input_process)
    Button process;
    String[] mStatus;
    private String amount;
    private String mid;
    private String orderid;
    private String data;
    private String security_id;
    private String return_url;
    private String checksum;
    private Context mComtext = this;
    private final String TAG = getClass().getSimpleName();
    private String username;
    private String mobile;
    private String email;
    private String typefield1;
    private String typefield2;
    private String strPGMsg;
    /**
     * False until setDetailsOfResponse runs; onClick uses it to choose between repeating the
     * transaction request and opening the payment screen.
     */
    private boolean flag = false;
    private String plazaId;
    private String vehicleNumber;
    private String userId;
    private String status;
    /**
     * The resp_* fields are filled only by insertPaymentStatus and read by
     * onFinishActivityResponse.
     */
    private String tpResponse = "", resp_customer_id, resp_txn_mes, resp_order_no, resp_amount, resp_bank_txn_id, ipAddress, classId;

    public BillDeskFastag() {
        super(60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_desk_fastag);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        // Both branches below call mGitHubApiInterface, so the injection on the line above must
        // run first.
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        Bundle b = getIntent().getExtras();
        // When the extras carry "status", that string is reported to the server and the reply
        // leads straight to the confirmation screen; otherwise the "data" extra is the JSON
        // request body.
        if (b != null && b.containsKey("status")) {
            String bill_desk_status = b.getString("status");
            insertPaymentStatus(bill_desk_status);
        } else {
            data = b.getString("data");

            fetchData();
        }
    }

    /**
     * Only forwards the cached data field to transactionRequest.
     */
    private void fetchData() {
        transactionRequest(data);



    }


    /**
     * An offline tap only shows a toast. Online, once a transaction reply has set flag, a tap
     * opens the payment screen with the stored user email; before that, a tap retries the
     * transaction request with the same data.
     */
    @OnClick(R.id.input_process)
    @Optional
    public void onClick(View v) {
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(this, getResources().getString(R.string.internet_error_txt));
        } else if (v.getId() == R.id.input_process) {
            if (flag) {
                email = AppSharedPreferences.getUserEmail(this);
                payNowCalled();
            } else {
                transactionRequest(data);

            }


        }
    }

    /**
     * Posts data as an application/json body. A null body shows the error body text, or a generic
     * network message when there is none. A success=false reply or missing data shows the server
     * message, and a transport failure shows the exception message. Only a successful reply with
     * data stores the gateway fields, builds strPGMsg and fills the views; every path hides the
     * progress dialog.
     */
    private void transactionRequest(String data) {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        Call<BillDeskDetails> user = mGitHubApiInterface.BilldeskTransactionRequest(body);

        user.enqueue(new retrofit2.Callback<BillDeskDetails>() {
            @Override
            public void onResponse(Call<BillDeskDetails> call, Response<BillDeskDetails> resp) {
                hideProgressDialog();
                if (resp.body() == null) {
                    try {
                        // Reading errorBody() can throw IOException, which is shown as a toast
                        // instead.
                        CustomToast.l(mComtext, resp.errorBody() == null ? getString(R.string.net_error_txt) : resp.errorBody().string());
                    } catch (IOException e) {
                        CustomToast.l(mComtext, "" + e.getMessage());
                    }
                } else {
                    if (resp.body().getSuccess()) {
                        if (resp.body().getData()==null) {
                            CustomToast.l(mComtext, "" + resp.body().getMessage());

                        } else {
                            amount = resp.body().getData().getTotalAmount();
                            mid = resp.body().getData().getMID();
                            orderid = resp.body().getData().getCID();
                            security_id = resp.body().getData().getSecurityID();
                            return_url = resp.body().getData().getRU();
                            checksum = resp.body().getData().getChecksum();
                            username = resp.body().getData().getAdditionalInfo3();
                            mobile = resp.body().getData().getAdditionalInfo1();
                            typefield1 = resp.body().getData().getTypeField1();
                            typefield2 = resp.body().getData().getTypeField2();
                            // Example: mid "M", orderid "C1", amount "100.00", security_id "s",
                            // mobile "98", return_url "u" and checksum "k" give
                            // "M|C1|NA|100.00|NA|NA|NA|INR|NA|R|s|NA|NA|F|98|NA|NA|NA|NA|NA|NA|u|k".
                            // The amount here is the total amount, not getAmount.
                            strPGMsg = mid + "|" + orderid + "|NA|" + amount + "|NA|NA|NA|INR|NA|R|" + security_id + "|NA|NA|F|" + mobile + "|NA|NA|NA|NA|NA|NA|" + return_url + "|" + checksum;

                            setDetailsOfResponse(resp);

                            Logger.e(TAG, "order no -->>" + resp.body().getData().getCID());
                        }
                    } else {
                        CustomToast.l(mComtext, "" + resp.body().getMessage());
                        Logger.e(TAG, "order no -->>" + resp.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BillDeskDetails> call, Throwable t) {
                CustomToast.l(mComtext, "" + t.getMessage());
                hideProgressDialog();
            }
        });
    }


    /**
     * Shows "Data null" for a missing order number, service charge or total, and hides the vehicle
     * row when the vehicle number is null or empty. textamount shows getAmount, while the payment
     * message uses getTotalAmount.
     */
    private void setDetailsOfResponse(Response<BillDeskDetails> response) {
        if (response.body().getData().getCID() == null) {
            textorderno.setText("Data null");
        } else {
            textorderno.setText("" + response.body().getData().getCID());
        }
        textcustomerid.setText(response.body().getData().getAdditionalInfo3());
        textmobilenumber.setText(response.body().getData().getAdditionalInfo1());
        textamount.setText(response.body().getData().getAmount());
        if (response.body().getData().getTxnAmount() == null) {
            textservicecharge.setText("Data null");
        } else {
            textservicecharge.setText(response.body().getData().getTxnAmount());
        }
        if (response.body().getData().getTotalAmount() == null) {
            texttotalamount.setText("Data null");
        } else {
            texttotalamount.setText(response.body().getData().getTotalAmount());
        }


        if (response.body().getData().getVehicleNumber() != null && !response.body().getData().getVehicleNumber().equalsIgnoreCase("")){
            vehicle_number.setText(response.body().getData().getVehicleNumber());

        } else {
           text_input_vehicle_number.setVisibility(View.GONE);
        }
        // Set only after all views are filled, so the next process tap goes to payment.
        flag = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow is handled like the back key, so it also reports a "failed" result
        // to the confirmation screen.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving by back reports status "failed" with an empty message and whatever orderid the
     * transaction request stored, which is null if no reply arrived.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        onFinishActivity("failed", "");

    }

    /**
     * Sends only the order id from the transaction request; the customer, bank transaction, amount
     * and message extras are empty strings.
     */
    public void onFinishActivity(String trxStatus, String msg) {
        Intent rca = new Intent(this, FasTagRechargeConfirmationActivity.class);
        rca.putExtra("wallet", "BillDesk");
        rca.putExtra("orderId", orderid);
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
     * Passes the values parsed by insertPaymentStatus, so it should be called only after those
     * resp_* fields are set.
     */
    public void onFinishActivityResponse(String trxStatus, String msg) {
        Intent rca = new Intent(this, FasTagRechargeConfirmationActivity.class);
        rca.putExtra("wallet", "BillDesk");
        rca.putExtra("orderId", resp_order_no);
        rca.putExtra("responseData", tpResponse);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        rca.putExtra("customerid", resp_customer_id);
        rca.putExtra("bank_trns_id", resp_bank_txn_id);
        rca.putExtra("amount", resp_amount);
        rca.putExtra("trns_mes", resp_txn_mes);
        startActivity(rca);
        finish();
    }


    /**
     * BillDesk service call.
     */
    private void payNowCalled() {
        // Passes the cached message, email and mobile to the SDK screen, then finishes this
        // activity so going back from the payment screen does not return here.
        SampleCallBack objSampleCallBack = new SampleCallBack();
        Intent sdkIntent = new Intent(this, com.billdesk.sdk.PaymentOptions.class);
        sdkIntent.putExtra("msg", strPGMsg);
        sdkIntent.putExtra("user-email", email);
        sdkIntent.putExtra("user-mobile", mobile);
        sdkIntent.putExtra("callback", objSampleCallBack);
        startActivity(sdkIntent);
        finish();
    }

    /**
     * The status string is URI-encoded into the msg query parameter so characters such as | or &
     * survive in the URL.
     */
    private void insertPaymentStatus(String status) {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        Call<BillDeskPaymentResponse> data = mGitHubApiInterface.insertfastagbilldeskStatus(
                "https://www.tollpay.example/api/BillDeskResponse?msg=" + Uri.encode(status));

        data.enqueue(new retrofit2.Callback<BillDeskPaymentResponse>() {
            @Override
            public void onResponse(Call<BillDeskPaymentResponse> call, Response<BillDeskPaymentResponse> response) {
                hideProgressDialog();
                // A null body goes to onFinishActivity with "failed" and "Server Not Responding".
                if (response.body() == null) {
                    onFinishActivity("failed", "Server Not Responding");
                } else {
                    // The customer id comes from shared preferences under "fastagcustomerid", not
                    // from the reply.
                    resp_customer_id = AppSharedPreferences.getSharedPreferences(BillDeskFastag.this, "fastagcustomerid");
                    resp_txn_mes = response.body().getTxnMessage();
                    resp_order_no = response.body().getOrderNo();
                    resp_amount = response.body().getAmount();
                    resp_bank_txn_id = response.body().getBankTransactionId();
                    // A bank transaction id of "0" is shown as "NA".
                    if (resp_bank_txn_id.equals("0")) {
                        resp_bank_txn_id = "NA";
                    }
                    // The match ignores case, so "success" also counts; any other message is
                    // reported as "Failed".
                    if (resp_txn_mes.equalsIgnoreCase("Success")) {
                        onFinishActivityResponse("Success", "Payment Transaction Successful");
                    } else {
                        onFinishActivityResponse("Failed", "Payment Transaction Failed");
                    }

                }
            }

            @Override
            public void onFailure(Call<BillDeskPaymentResponse> call, Throwable t) {
                hideProgressDialog();
                // A transport failure goes through onFinishActivity, so only the earlier order id,
                // if any, is passed on.
                onFinishActivity("Failed", "Payment Transaction Failed");
            }
        });
    }
}
