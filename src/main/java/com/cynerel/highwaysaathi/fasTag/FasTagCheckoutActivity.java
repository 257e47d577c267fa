/*
 * Shows a FasTag recharge order and takes the user through payment for it. onCreate sends the JSON
 * string from the "data" extra to the TPS transaction endpoint. On a valid reply the order details
 * are shown and flag is set, which turns the process button from a retry into the launch of the
 * payment library's PaymentModesActivity with a Checkout built from that reply. onActivityResult
 * reads the returned Checkout's status codes and chooses an outcome. Every exit path, including
 * back navigation, ends in onFinishActivity, which opens FasTagRechargeConfirmationActivity with
 * the order id, response text and status, then finishes this screen.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal.FasTagICICRechargeInitiate;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FasTagCheckoutActivity extends BaseActivity {

    /**
     * Raw JSON request body from the launching intent. It is kept so that a press of process can
     * resend it when the first request produced no usable order.
     */
    String data;
    @Inject
    TaskServiceAPI mGitHubApiInterface;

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

    @BindView(R.id.text_input_vehicle_number)
    LinearLayout text_input_vehicle_number;

    @BindView(R.id.vehicle_number)
    TextView vehicle_number;

    /**
     * Never read in this class.
     */
    private String amount = "";
    /**
     * Empty until a request succeeds with data, so an early exit passes an empty order id to the
     * confirmation screen.
     */
    private String orderId = "";
    /**
     * Text sent to the confirmation screen as "responseData". It stays empty unless a result
     * branch or onFinishPaid sets it.
     */
    private String tpResponse = "";
    private Checkout checkout_res;
    /**
     * False until setDetailsOfResponse runs. While false, process resends the request and does not
     * start payment.
     */
    private boolean flag = false;
    /**
     * Last successful reply. init reads every payment field from it, so it must be set before init
     * runs.
     */
    private Response<FasTagICICRechargeInitiate> response;

    @BindView(R.id.input_process)
    Button process;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private final String TAG = getClass().getSimpleName();
    /**
     * The network callbacks are anonymous classes where this means the callback, so they show
     * toasts through this field.
     */
    private Context mComtext = this;

    public FasTagCheckoutActivity() {
        super(40);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_checkout);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        // Runs after injection on the line above, since transactionRequest needs
        // mGitHubApiInterface. The dialog stays up until the callback hides it.
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        // getExtras() returns null when the intent carries no extras at all, so this screen
        // expects to be started with a "data" string.
        data = getIntent().getExtras().getString("data");
        fetchData();
    }


    private void fetchData() {
        transactionRequest(data);
    }

    /**
     * The connectivity check comes first, so when offline neither a retry nor a payment attempt is
     * made.
     */
    @Optional
    @OnClick({R.id.input_process})
    public void onClick(View v) {
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(this, getResources().getString(R.string.internet_error_txt));
            return;
        }

        if (v.getId() == R.id.input_process) {
            // Picks between the two roles of the button, based on whether order details have been
            // loaded.
            if (flag)
                init();
            else
                transactionRequest(data);
        }
    }

    /**
     * Fills a SALE/DEBIT Checkout from the stored reply and the user's saved email and device
     * registration id, then opens the payment screen.
     */
    private void init() {
        Checkout checkout = new Checkout();
        checkout.setMerchantIdentifier(response.body().getData().getMerchantCode());
        checkout.setTransactionIdentifier(response.body().getData().getOrderNo());
        checkout.setTransactionReference(response.body().getData().getOrderNo());
        checkout.setTransactionType("SALE");
        checkout.setTransactionSubType("DEBIT");
        checkout.setTransactionCurrency(response.body().getData().getCurrency());
        checkout.setTransactionAmount(response.body().getData().getTransactionAmount());
        checkout.setTransactionDateTime(response.body().getData().getTransactionDateTime());
        AppSharedPreferences.getUserName(this);
        String email = AppSharedPreferences.getUserEmail(this);
        String userID = AppSharedPreferences.getDeviceRegId(this);
        // The device registration id, not the user name, serves as the consumer identifier.
        checkout.setConsumerIdentifier(userID);
        checkout.setConsumerEmailID(email);
        checkout.setConsumerMobileNumber(response.body().getData().getConsumerMobileNumber());
        checkout.setConsumerAccountNo("");
        // The schema code must hold at least two '~'-separated codes. For example "A~B" puts the
        // commission item under "A" and the product amount under "B".
        String[] metroSchemaCode = response.body().getData().getSchemaCode().split("~");

        checkout.addCartItem(metroSchemaCode[0], response.body().getData().getCommisionAmount(), "0.0", "0.0", "", "",
                "Fas Tag highway saathi commission ", "");

        checkout.addCartItem(metroSchemaCode[1], response.body().getData().getProductAmount(), "0.0", "0.0", "", "",
                "Fas Tag icici payment", "");
        Intent authIntent = new Intent(this, PaymentModesActivity.class);
        Logger.e(TAG, "Checkout Request Object" + checkout.getMerchantRequestPayload().toString());
        authIntent.putExtra("checkoutData", checkout);
        authIntent.putExtra("paynimo.payment.publicKey", response.body().getData().getPublicKey());
        authIntent.putExtra("paynimo.payment.requestedPaymentMode", "All");
        // onActivityResult matches this same request code. Any other request code takes its final
        // else and ends as Failed.
        startActivityForResult(authIntent, 7281);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Outcome rules: a result of OK leads to a status check on the returned Checkout, -2
        // reports the error extras, a cancel counts as Aborted, and a foreign request code counts
        // as Failed.
        if (requestCode == 7281) {
            if (resultCode == RESULT_OK) {
                Logger.e(TAG, "Result Code :-1");
                // With RESULT_OK but no intent data, nothing is done and this screen stays open.
                if (data != null) {
                    try {
                        // The returned Checkout holds both the request that was sent and the
                        // gateway's response payload, and the branches below read both.
                        checkout_res = (Checkout) data.getSerializableExtra("checkoutData");
                        Logger.e(TAG, "Checkout Response Obj"
                                + checkout_res.getMerchantResponsePayload().toString());
                        // get the type of transaction executed
                        String transactionType = checkout_res
                                .getMerchantRequestPayload()
                                .getTransaction()
                                .getType();
                        String transactionSubType = checkout_res
                                .getMerchantRequestPayload()
                                .getTransaction()
                                .getSubType();

                        // For SALE/DEBIT, success needs the payment status and then the
                        // instruction status to both be "0300". Any other payment status fails at
                        // once.
                        if (transactionType != null
                                && transactionType.equalsIgnoreCase("SALE")
                                && transactionSubType != null
                                && transactionSubType.equalsIgnoreCase("DEBIT")) {
                            // handle SALE & DEBIT transaction response.
                            // if bank auth status is 0300 then transaction is
                            // successful.
                            if (checkout_res
                                    .getMerchantResponsePayload()
                                    .getPaymentMethod()
                                    .getPaymentTransaction()
                                    .getStatusCode().equalsIgnoreCase("0300")) {
                                Toast.makeText(getApplicationContext(),
                                        "Transaction Status - Success",
                                        Toast.LENGTH_SHORT).show();
                                Logger.e(TAG, "TRANSACTION STATUS=>SUCCESS");

                                // An empty instruction status counts as a failure even though the
                                // payment status was success.
                                if (checkout_res
                                        .getMerchantResponsePayload()
                                        .getPaymentMethod()
                                        .getPaymentTransaction()
                                        .getInstruction()
                                        .getStatusCode()
                                        .equalsIgnoreCase("")) {
                                    // SI transaction not initiated
                                    tpResponse = "SI Transaction Not Initiated";
                                    Logger.e(TAG,
                                            "TRANSACTION SI STATUS=> SI Transaction Not Initiated");
                                    onFinishActivity("Failed",
                                            "Transaction Status - Failure");
                                } else {
                                    if (checkout_res
                                            .getMerchantResponsePayload()
                                            .getPaymentMethod()
                                            .getPaymentTransaction()
                                            .getInstruction()
                                            .getStatusCode()
                                            .equalsIgnoreCase("0300")) {
                                        Logger.e(TAG,
                                                "TRANSACTION SI STATUS=> SUCCESS");
                                        onFinishPaid();
                                    } else {
                                        tpResponse = "Transaction Status - Failure";
                                        Logger.e(TAG,
                                                "TRANSACTION SI STATUS=> FAILURE");
                                        onFinishActivity("Failed",
                                                "Transaction Status - Failure");
                                    }
                                }
                            } else {
                                tpResponse = "Transaction Status - Failure";
                                Logger.e(TAG,
                                        "TRANSACTION STATUS=> FAILURE");
                                Toast.makeText(getApplicationContext(),
                                        "Transaction Status - Failure",
                                        Toast.LENGTH_SHORT).show();
                                onFinishActivity("Failed",
                                        "Transaction Status - Failure");
                            }
                        } else if (transactionType != null
                                && transactionType.equalsIgnoreCase("PREAUTH")
                                && transactionSubType != null
                                && transactionSubType.equalsIgnoreCase("RESERVE")) {
                            // handle RESERVE transaction response.
                            if (checkout_res
                                    .getMerchantResponsePayload()
                                    .getPaymentMethod()
                                    .getPaymentTransaction()
                                    .getStatusCode()
                                    .equalsIgnoreCase("0300")) {
                                Toast.makeText(getApplicationContext(),
                                        "Transaction Status - Success",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Logger.e(TAG,
                                        "TRANSACTION STATUS=> FAILURE");
                                tpResponse = "Transaction Status - Failure";
                                Toast.makeText(getApplicationContext(),
                                        "Transaction Status - Failure",
                                        Toast.LENGTH_SHORT).show();
                                onFinishActivity("Failed",
                                        "Transaction Status - Failure");
                            }
                            onFinishPaid();

                        } else {
                            onFinishPaid();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFinishActivity("Failed", "");
                    }

                }

            } else if (resultCode == -2) { // RESULT ERROR / FAILED
                Logger.e(TAG, "got an error");
                // The screen is only left when both error extras are present. Without them, only
                // the log line is written.
                if (data.hasExtra("error_code")
                        && data.hasExtra("error_description")) {
                    String error_code = data.getStringExtra("error_code");
                    String error_desc = data
                            .getStringExtra("error_description");
                    Toast.makeText(
                            getApplicationContext(),
                            " Got error :" + error_code + "--- " + error_desc,
                            Toast.LENGTH_SHORT).show();
                    Logger.e(TAG + " Code=>", error_code);
                    Logger.e(TAG + " Desc=>", error_desc);
                    onFinishActivity("Failed", error_desc);

                }

            } else if (resultCode == RESULT_CANCELED) {
                // Passes on whatever tpResponse holds so far, which is empty unless an earlier
                // branch set it.
                Toast.makeText(getApplicationContext(),
                        "Transaction Aborted by User", Toast.LENGTH_SHORT)
                        .show();
                Logger.e(TAG, "User pressed back button");
                Logger.e("our response", tpResponse);
                onFinishActivity("Aborted", "Transaction Aborted by User");

            }
        } else {
            onFinishActivity("Failed", "");
        }
    }

    /** Hands the gateway's response on to the result screen as "txn_status=…|…", which it posts to the server, and ends as paid. */
    private void onFinishPaid() {
        // Fields are joined as key=value pairs split by '|', such as
        // "txn_status=0300|txn_msg=…|…", and the whole response payload goes last under
        // custom_data. The gateway's error message also becomes the confirmation message, even on
        // success.
        Logger.e(TAG, "TRANSACTION STATUS=>SUCCESS");
        tpResponse = "txn_status="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction()
                .getStatusCode()
                + "|txn_msg="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getStatusMessage()
                + "|txn_err_msg="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getErrorMessage()
                + "|clnt_txn_ref="
                + checkout_res.getMerchantResponsePayload().getMerchantTransactionIdentifier()
                + "|tpsl_bank_cd="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getBankReferenceIdentifier()
                + "|tpsl_txn_id="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getIdentifier()
                + "|txn_amt="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getAmount()
                + "|tpsl_txn_time="
                + checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getDateTime()
                + "|custom_data="
                + checkout_res
                .getMerchantResponsePayload().toString();
        Logger.e("our response", tpResponse);
        onFinishActivity("Success", checkout_res
                .getMerchantResponsePayload()
                .getPaymentMethod()
                .getPaymentTransaction().getErrorMessage());
    }

    /**
     * Sends the JSON string as an application/json body and handles the reply in the callback.
     * Only a reply that has success true and non-null data stores the order and enables payment.
     */
    private void transactionRequest(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        Call<FasTagICICRechargeInitiate> user = mGitHubApiInterface.TPSTransactionRequest(body);
        user.enqueue(new Callback<FasTagICICRechargeInitiate>() {
            @Override
            public void onResponse(Call<FasTagICICRechargeInitiate> call, Response<FasTagICICRechargeInitiate> resp) {
                hideProgressDialog();
                // An empty body shows the server's error body text, or a generic network message
                // if there is none. Reading that text can throw IOException, which is shown
                // instead.
                if (resp.body() == null) {
                    try {
                        CustomToast.l(mComtext, resp.errorBody() == null ? getString(R.string.net_error_txt) : resp.errorBody().string());
                    } catch (IOException e) {
                        CustomToast.l(mComtext, "" + e.getMessage());
                    }

                } else {
                    if (resp.body().getSuccess()) {
                        if (resp.body().getData() == null)
                            CustomToast.l(mComtext, "" + resp.body().getMessage());
                        else {
                            // orderId and response are stored before the view is filled, because
                            // setDetailsOfResponse sets flag last and init then depends on
                            // response.
                            orderId = resp.body().getData().getOrderNo();
                            response = resp;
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
                // The message is prefixed with "" so that a null message is shown as the text
                // "null" and not passed as null.
                CustomToast.l(mComtext, "" + t.getMessage());
                hideProgressDialog();
            }
        });
    }

    /**
     * The status passed is lowercase "failed", with an empty message and whatever orderId has been
     * loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onFinishActivity("failed", "");
    }

    /**
     * Single exit for all outcomes. The wallet is always "ICICI", and finish() removes this screen
     * so back from the result screen does not return to a spent checkout.
     */
    private void onFinishActivity(String trxStatus, String msg) {
        Intent rca = new Intent(this, FasTagRechargeConfirmationActivity.class);
        rca.putExtra("wallet", "ICICI");
        rca.putExtra("orderId", orderId);
        rca.putExtra("responseData", tpResponse);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        startActivity(rca);
        finish();
    }

    /**
     * A null order number, commission or total is shown as "Data null". A null or empty vehicle
     * number hides the whole vehicle row.
     */
    private void setDetailsOfResponse(Response<FasTagICICRechargeInitiate> response) {

        if (response.body().getData().getOrderNo() == null)
            textorderno.setText("Data null");
        else
            textorderno.setText("" + response.body().getData().getOrderNo());

        textcustomerid.setText(response.body().getData().getConsumerAccountNumber());
        textmobilenumber.setText(response.body().getData().getConsumerMobileNumber());
        textamount.setText(response.body().getData().getProductAmount());
        if (response.body().getData().getCommisionAmount() == null)
            textservicecharge.setText("Data null");
        else
            textservicecharge.setText(response.body().getData().getCommisionAmount());

        if (response.body().getData().getTransactionAmount() == null)
            texttotalamount.setText("Data null");
        else
            texttotalamount.setText(response.body().getData().getTransactionAmount());


        if (response.body().getData().getConsumerVehicleNumber() == null || response.body().getData().getConsumerVehicleNumber().equalsIgnoreCase("")){
            text_input_vehicle_number.setVisibility(View.GONE);
        }
        else
            vehicle_number.setText(response.body().getData().getConsumerVehicleNumber());

        // Set only after every field is filled, so the next press of process starts payment.
        flag = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed, so leaving by the toolbar also ends on the confirmation
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
