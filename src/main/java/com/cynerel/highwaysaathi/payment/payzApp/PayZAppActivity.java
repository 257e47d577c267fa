/*
 * Runs a PayZapp payment in three stages. It asks the server for the merchant ids, transaction
 * number and hash, then starts the Elvevio SDK with them, then posts the SDK result back to the
 * server. Shared fields carry data between the stages: paidAmount and amount come from the intent,
 * the merchant fields from the first response, and wPayResponse from the SDK. Most outcomes end in
 * backToActivity, which opens RechargeConfirmationActivity with a status and finishes this screen.
 * A zero recharge type or a zero id sends the user to login or OTP instead, and a failed first
 * request shows networkfailurepopup.
 */
package com.cynerel.highwaysaathi.payment.payzApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.enstage.elvevio.sdk.ElvevioSDK;
import com.enstage.elvevio.sdk.inapp.InAppTxnIdCallback;
import com.enstage.elvevio.sdk.inapp.pojo.CustomerInfo;
import com.enstage.elvevio.sdk.inapp.pojo.MerchantInfo;
import com.enstage.elvevio.sdk.inapp.pojo.TransactionInfo;
import com.enstage.elvevio.sdk.inapp.pojo.WPayInitRequest;
import com.enstage.elvevio.sdk.inapp.pojo.WPayResponse;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.OtpActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.PayZApp.PayZAppRequest;
import com.cynerel.highwaysaathi.model.PayZApp.PayZappResponce;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.IpAddress;

import java.math.BigDecimal;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PayZapp (Elvevio) payment flow. The server first issues the merchant ids and hash, then the SDK
 * takes payment, then the SDK result is sent back to the server, and only the server's status
 * marks success.
 */
public class PayZAppActivity extends BaseActivity {
    /**
     * Set in onCreate so that the SDK start call in processPayWithElvevio has the Activity to
     * launch from.
     */
    private Activity activity;
    /**
     * Payment Request PoJo
     */
    private WPayInitRequest wPayInitRequest;
    /**
     * Elvevio server response.
     */
    private WPayResponse wPayResponse;

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    private static final String TAG = PayZAppActivity.class.getSimpleName();


    /**
     * Written by the InAppTxnIdCallback when the SDK reports its own transaction id.
     */
    private String lastElvevioTxnId;

    /**
     * These merchant fields, together with merchant_id and hashCode, are filled from the first
     * server response and stay null until that response arrives.
     */
    private String mer_txn_id;
    private String mer_app_id;
    private String mer_app_data;
    private String init_txn_amount;
    private String merchant_name;

    /**
     * Holds the payment amount in paise as a decimal string, for example "15050" for 150.50. It is
     * sent to both server calls and to the SDK.
     */
    private String amount;
    private String mobile;
    private String email;
    private String username;

    public String vehicleNumber;


    /**
     * Read first from the intent, then replaced by the value stored in shared preferences.
     */
    public String plazaId;

    public String orderId;

    /**
     * Holds the amount in paise as an int. It stays 0 until transactionRequestApi parses the
     * intent.
     */
    private int paidAmount;
    private String merchant_id;
    private String hashCode;

    public PayZAppActivity() {
        super(13);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_zapp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        activity = this;
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        final Context context = getApplicationContext();
        // ElvevioSDK.init runs on a separate thread while transactionRequestApi continues on the
        // main thread. Nothing here waits for init to finish before the SDK is started.
        Thread t = new Thread() {
            @Override
            public void run() {
                ElvevioSDK.init(context);
            }
        };
        t.start();
        transactionRequestApi();
    }


    private void transactionRequestApi() {
        String userEmailId = AppSharedPreferences.getUserEmail(this);
        // An empty stored email ends the flow with status "failed" before any intent extra is
        // read.
        if (userEmailId.equals("")) {
            backToActivity("failed", "back from login page");
        } else {

            // The intent must carry amount and classId. If either is missing, the code throws
            // here, and a non-numeric amount throws NumberFormatException.
            Bundle bundle = getIntent().getExtras();
            // For example, "150.50" parses to 150.5, movePointRight(2) gives 15050, and intValue
            // keeps 15050. Digits past two decimals are dropped, so "10.999" becomes 1099.
            paidAmount=BigDecimal.valueOf(Double.parseDouble(bundle.getString("amount"))).movePointRight(2).intValue();
            amount = String.valueOf(paidAmount);
            plazaId = bundle.getString("plazaId");
            String classId = bundle.getString("classId").toString();
            vehicleNumber = bundle.getString("vehicleNumber");
            String userId = AppSharedPreferences.getDeviceRegId(this);
            plazaId = AppSharedPreferences.getPlazaId(this);
            String plazaName = AppSharedPreferences.getPlazaName(this);
            String ipAddress = IpAddress.getIp(this);
            int rechargeType = AppSharedPreferences.fetchRechargeTypeId(this);

            // A recharge type of 0 resets tracking and the toll login and sends the user to
            // VehicleLoginActivity without making any payment request.
            if (rechargeType == 0) {
                AppSharedPreferences.setUpdateTracking(this, "false");
                AppSharedPreferences.storeTollLogin(this, "");
                Intent intent = new Intent(this, VehicleLoginActivity.class);
                intent.putExtra("login", "EventsLogActivity");
                startActivity(intent);
                finish();
                return;
            }
            // The value from getDeviceRegId, also sent as userId, must parse as an int. A value of
            // 0 sends the user to OTP verification instead of paying.
            int plazaIdInt = Integer.parseInt(userId);
            if (plazaIdInt == 0) {
                OtpActivity();
            }else {
                // Sends the paise amount together with the vehicle, plaza, class, IP address and
                // recharge type. The reply arrives asynchronously in the callback below.
                Call<PayZAppRequest> b = mGitHubApiInterface.payZAppRequest(amount,vehicleNumber,plazaId,
                        plazaName,userId,ipAddress,classId,rechargeType);
                b.enqueue(new Callback<PayZAppRequest>() {
                    @Override
                    public void onResponse(Call<PayZAppRequest> call, Response<PayZAppRequest> response) {
                        hideProgressDialog();
                        // An empty body shows the network failure popup and stops, so the SDK is
                        // never started.
                        if (response.body() == null){
                            networkfailurepopup();
                        }else {
                            hashCode = response.body().getMsgHashData();
                            merchant_id =  response.body().getMerId();
                            mer_app_id = response.body().getMerAppId();
                            mer_txn_id = response.body().getMerTxnNumber();
                            init_txn_amount  = response.body().getTxnDate();
                            merchant_name = response.body().getTxnDesc();
                            mer_app_data = response.body().getMerAppData();
                            // Elvevio starts only after every merchant field above has been filled
                            // from this response.
                            processPayWithElvevio();
                        }

                    }

                    @Override
                    public void onFailure(Call<PayZAppRequest> call, Throwable t) {
                        hideProgressDialog();
                        networkfailurepopup();
                    }
                });
            }
        }
    }

    /**
     * Builds the Elvevio init request from the values returned by the server request call, so it
     * must not run before that call succeeds.
     */
    private void processPayWithElvevio() {
        String merID =merchant_id;
        String merAppID = mer_app_id;
        String merMerCountryCode = "IN";
        wPayInitRequest = new WPayInitRequest();
        String txn_Type = "WPay";
        wPayInitRequest.setTxnType(txn_Type);
        TransactionInfo transactionInfo = new TransactionInfo();
        // amount is already in paise, as prepared in transactionRequestApi.
        transactionInfo.setTxnAmount(amount);
        transactionInfo.setTxnCurrency("356");
        transactionInfo.setSupportedPaymentType(new String[]{"*"});
        transactionInfo.setChargeLater(true);
        transactionInfo.setTxnDesc("Roadlink Toll Payment");
        transactionInfo.setMerAppData("RoadlinkPVT");
        transactionInfo.setMerDataField("Highway saathi Toll Payment");
        // Merchant Account Details.
        MerchantInfo merchantInfo = new MerchantInfo();
        merchantInfo.setMerAppId(merAppID);
        merchantInfo.setMerCountryCode(merMerCountryCode);
        merchantInfo.setMerId(merID);
        CustomerInfo customerInfo = new CustomerInfo();
        String userEmailId = AppSharedPreferences.getUserEmail(this);
        // If no user email is stored, the contact email falls back to getemailId. The mobile
        // number comes from the same preference in both branches.
        if (userEmailId.equals("")) {
            customerInfo.setCustEmail(AppSharedPreferences.getemailId(this));
            customerInfo.setCustMobile(AppSharedPreferences.getMobileNumber(this));
        }else {
            customerInfo.setCustEmail(AppSharedPreferences.getUserEmail(this));
            customerInfo.setCustMobile(AppSharedPreferences.getMobileNumber(this));
        }
        wPayInitRequest.setTransactionInfo(transactionInfo);
        wPayInitRequest.setMerchantInfo(merchantInfo);
        wPayInitRequest.setCustomerInfo(customerInfo);
        // Keeps the Elvevio transaction id as soon as the SDK reports it.
        InAppTxnIdCallback myCallBack = new InAppTxnIdCallback() {
            @Override
            public boolean recordInit(Context ctx, String elvevioTxnId, String merTxnId) {
                PayZAppActivity.this.lastElvevioTxnId = elvevioTxnId;
                return true;
            }
        };
        ElvevioSDK.setInAppTxnIdCallback(myCallBack);
        // The hash and the merchant transaction id are set last, and both come from the server's
        // first response. The outcome is then handled in onActivityResult.
        wPayInitRequest.setMsgHash(hashCode);
        // This goes through the getter, so the id lands on the TransactionInfo object already
        // attached to the request above.
        wPayInitRequest.getTransactionInfo().setMerTxnId(mer_txn_id);
        ElvevioSDK.startForInApp(activity, wPayInitRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code of the Elvevio in-app payment flow
        if (requestCode == 24672) {

            // An OK result is parsed and posted to the server. A non-OK result with data reports
            // the SDK's ResDesc. Any other case, including an unexpected request code, reports a
            // generic failure.
            if (resultCode == Activity.RESULT_OK) {
                // Transaction Response received.
                wPayResponse = ElvevioSDK.processInAppResponseWPay(data);
                Log.i(TAG, "resCode: " + wPayResponse.getResCode() + "; ResDesc: " + wPayResponse.getResDesc());

                payment(wPayResponse);
            } else if (data != null) {
                String resDesc = data.getStringExtra("ResDesc");

                backToActivity("Failed", resDesc);
            } else {
                backToActivity("Failed", "Payment failed");
            }
        } else {
            backToActivity("Failed", "Payment failed");
        }
    }

    private void payment(WPayResponse wPayResponse) {

        String resCode = wPayResponse.getResCode();
        String resDesc = wPayResponse.getResDesc();
        String wPayTxnId = wPayResponse.getElvevioTxnId();
        String merAppData = wPayResponse.getMerAppData();
        String merTxnId = wPayResponse.getMerTxnId();
        String msgHash = wPayResponse.getMsgHash();
        String dataPickUpCode = wPayResponse.getDataPickUpCode();

        // Forwards each SDK response field and the paise amount to the server so the server can
        // check the payment.
        Call<PayZappResponce> b = mGitHubApiInterface.payZAppResponce(resCode,resDesc,wPayTxnId,merAppData,merTxnId,
                msgHash,amount,dataPickUpCode);
            b.enqueue(new Callback<PayZappResponce>() {
                @Override
                public void onResponse(Call<PayZappResponce> call, Response<PayZappResponce> response) {
                    hideProgressDialog();
                    // A missing body or a failed call both report Failed. A present body reports
                    // Success only when getStatus is true.
                    if (response.body()== null){

                        backToActivity("Failed", "Payment failed");

                    }else {

                        PayZappResponce payZappResponce = response.body();
                        if (payZappResponce.getStatus() == true) {
                            backToActivity("Success", "Payment successfully done");
                        } else {
                            Log.d("PayZapp", "payment error :" + payZappResponce.getMessage());
                            backToActivity("Failed", "Payment failed");

                        }
                    }
                }
                @Override
                public void onFailure(Call<PayZappResponce> call, Throwable t) {
                    hideProgressDialog();
                    backToActivity("Failed", "Payment failed");
                }

            });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then backToActivity opens the confirmation screen with
        // status Cancel and finishes.
        super.onBackPressed();
        backToActivity("Cancel", "user back press");
    }

    private void backToActivity(String trxStatus, String msg) {
        Intent rca = new Intent(PayZAppActivity.this, RechargeConfirmationActivity.class);
        // mer_txn_id comes from the first server response, so it is null when the flow ends before
        // that response arrives.
        rca.putExtra("orderId", mer_txn_id);
        // The paise are kept, so 15050 is shown as "150.5" and 15000 as "150". Before an amount is
        // parsed, paidAmount is 0 and gives "0".
        String s=BigDecimal.valueOf(paidAmount, 2).stripTrailingZeros().toPlainString();
        rca.putExtra("amount", s);
        rca.putExtra("vehicleNumber", vehicleNumber);
        rca.putExtra("plazaId", plazaId);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        startActivity(rca);
        finish();
    }

    /**
     * Opens OtpActivity and closes this screen. It is reached when the id from getDeviceRegId
     * parses to 0.
     */
    private void OtpActivity() {
        startActivity(new Intent(this, OtpActivity.class));
        finish();
    }

}
