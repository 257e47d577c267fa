/*
 * Pays through Vijaya Bank's PayQwik wallet. After the server records the order under code "9",
 * pay builds a Merchant from the fixed merchant fields, the inherited orderid and amount, and the
 * success and failure return URLs. It then registers a local receiver for the result and starts
 * the wallet's payment screens. The outcome arrives by one of two paths. One is the broadcast. The
 * other is onRestart, when the screen comes back while paying is set and the activity is not
 * finishing. onDestroy unregisters the receiver.
 */
package com.cynerel.highwaysaathi.payment.vijaya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.vijayabank.VijaybankResponse;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import javax.inject.Inject;

import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.model.Merchant;
import in.valvito.payqwiklib.sdk.model.ValviToInit;
import in.valvito.payqwiklib.sdk.util.PaymentGatewayApi;

import retrofit2.Call;

/**
 * Vijaya Bank's PayQwik wallet (gateway 9): once the order is recorded, the wallet's own screens take the payment and
 * report it by the local broadcast "vpayqwik-payment-result" (result S00 when paid).
 */
public class VijayaMetroActivity extends GatewayActivity<VijaybankResponse> {
    private static final long MERCHANT_ID = 1001;
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    /**
     * The wallet gets this prefix with Success or Failure appended as its two return addresses.
     */
    private static final String RETURN_URL = "https://www.roadservice.example/Payment/VijayaResponse/";
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Set only just before the wallet starts, so an onRestart before any payment attempt reports
     * nothing.
     */
    private boolean paying;

    private final BroadcastReceiver result = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a result of S00 counts as paid. Any other or missing result gives Failed, with
            // the wallet's message.
            backToActivity("S00".equals(intent.getStringExtra("result")) ? "Success" : "Failed", intent.getStringExtra("message"));
        }
    };

    public VijayaMetroActivity() {
        super(35, R.string.gateway_vijaya);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<VijaybankResponse> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                  String email, String userId, String plazaId, String classId, int rechargeType) {
        return mGitHubApiInterface.vijayBankInsertTransaction(amount, "9", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(VijaybankResponse reply) {
        // The whole reply is passed as the data to check, because this reply has no separate data
        // object.
        if (refused(reply.getSuccess(), reply.getMessage(), reply)) {
            return;
        }
        Merchant merchant = new Merchant();
        merchant.merchantId = MERCHANT_ID;
        merchant.secretKey = SECRET_KEY;
        merchant.merchantName = getString(R.string.app_name);
        // orderid and amount are inherited fields that this method does not set, so they must
        // already hold the order's values when pay runs.
        merchant.transactionId = orderid;
        // The amount is parsed as a decimal, for example "150.50" becomes 150.5. A non-numeric
        // amount throws NumberFormatException.
        merchant.payableAmount = Double.parseDouble(amount);
        merchant.successUrl = RETURN_URL + "Success";
        merchant.failUrl = RETURN_URL + "Failure";
        ValviToApp.init(getApplicationContext(), false);
        // The receiver is registered before the wallet starts, so a result broadcast straight away
        // is not missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(result, new IntentFilter("vpayqwik-payment-result"));
        paying = true;
        new PaymentGatewayApi(new ValviToInit(this)).payment(merchant);
    }

    /** Back here without a result: the user left the wallet's screens (or its merchant check failed). */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The isFinishing check skips this report when the activity is already closing.
        if (paying && !isFinishing()) {
            backToActivity("Failed", "Payment not completed");
        }
    }

    @Override
    protected void onDestroy() {
        // This runs whether or not pay registered the receiver; LocalBroadcastManager ignores a
        // receiver it does not hold.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(result);
        super.onDestroy();
    }
}
