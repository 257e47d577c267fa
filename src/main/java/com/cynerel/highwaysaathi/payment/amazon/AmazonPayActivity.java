/*
 * Amazon Pay gateway on GatewayActivity. pay stores the order and probes the account with a
 * balance call, then either charges at once or sends the user to link an account; onActivityResult
 * resumes the charge after linking. order and isSandbox are set in pay and read by charge and
 * answer, so charge must not run before pay. charge has the order fields encrypted, hands them to
 * Amazon Pay with two PendingIntents for CompletionActivity, and closes this screen, so the result
 * is reported from there, not here.
 */
package com.cynerel.highwaysaathi.payment.amazon;

import amazonpay.silentpay.APayAuthorizationResult;
import amazonpay.silentpay.APayCallback;
import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AmazonPay;
import amazonpay.silentpay.EncryptedRequest;
import amazonpay.silentpay.GetBalanceRequest;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.customtabs.CustomTabsIntent;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.amazon.EncryptionTask;
import com.cynerel.highwaysaathi.model.amazonResponse.AmazonTransactionRequest;
import com.cynerel.highwaysaathi.model.amazonResponse.Data;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Amazon Pay (gateway 17): the order from the transaction request is charged to the user's Amazon Pay account.
 * The balance call tells whether an account is linked; if not, the user links one first. The server signs and
 * encrypts the charge (EncryptionTask), Amazon Pay takes it and answers at CompletionActivity, paid or cancelled.
 */
public class AmazonPayActivity extends GatewayActivity<AmazonTransactionRequest> {
    /**
     * Tags the account-linking request so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE = 1;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Order from the transaction reply; it is null until pay gets past refused.
     */
    private Data order;
    /**
     * The balance request and the encrypted charge both use this value, which keeps the two calls
     * in the same environment.
     */
    private boolean isSandbox;

    /**
     * 16 goes unchanged to BaseActivity; GatewayActivity.onCreate sets the title resource.
     */
    public AmazonPayActivity() {
        super(16, R.string.gateway_amazon);
    }

    /**
     * The base onCreate calls this before start, so the interface is ready when transaction runs.
     */
    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<AmazonTransactionRequest> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                         String email, String userId, String plazaId, String classId, int rechargeType) {
        // "17" is the gateway code sent with the order request; the other arguments pass through
        // in the base class's order.
        return mGitHubApiInterface.amazonInsertTransaction(amount, "17", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(AmazonTransactionRequest reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        order = reply.getData();
        // The order number replaces the orderId from the intent, so CompletionActivity and the
        // result screen report this order.
        orderid = order.getOrderNumber();
        // parseBoolean is true only for "true" in any case. For example, "TRUE" gives true, while
        // null, "1" or "yes" give false.
        isSandbox = Boolean.parseBoolean(order.getSendbox());
        GetBalanceRequest request;
        try {
            // An APayError while building the request ends the payment as failed with the SDK's
            // message, before any progress dialog is shown.
            request = new GetBalanceRequest(order.getMID(), isSandbox);
        } catch (APayError e) {
            backToActivity("Failed", e.getMessage());
            return;
        }
        showProgressDialog("Please Wait...");
        // Both callbacks post their work through runOnUiThread before touching the dialog or
        // starting activities.
        AmazonPay.getBalance(this, request, new APayCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        charge();
                    }
                });
            }

            @Override
            public void onError(APayError aPayError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // no linked account: the user links one, the result comes back in onActivityResult
                        hideProgressDialog();
                        startActivityForResult(AmazonPay.getAuthorizationIntent(AmazonPayActivity.this, customTab()), REQUEST_CODE);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status is checked together with the request code. Anything other than a SUCCESS
        // answer to REQUEST_CODE ends the payment as failed, and that includes a user who backs
        // out.
        APayAuthorizationResult auth = APayAuthorizationResult.fromIntent(data);
        if (requestCode == REQUEST_CODE && auth != null && auth.getStatus() == APayAuthorizationResult.Status.SUCCESS) {
            charge();
        } else {
            backToActivity("Failed", "Amazon Pay account not linked");
        }
    }

    private void charge() {
        // The fields are read by key, so HashMap ordering has no effect.
        Map<String, String> params = new HashMap<>();
        params.put("orderTotalAmount", order.getTransactionAmount());
        params.put("orderTotalCurrencyCode", order.getCurrencyCode());
        params.put("sellerNote", order.getSellerNote());
        params.put("customInformation", order.getCustomInformation());
        params.put("sellerOrderId", order.getOrderNumber());
        params.put("transactionTimeout", order.getTransactionTimeout());
        new EncryptionTask(this).execute(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The message bundle carries payload, key and iv for the EncryptedRequest.
                Bundle data = msg.getData();
                // Request code 0 goes to the completion intent, with the order's RU and no status;
                // code 1 goes to the cancel intent, with FU and status CANCELLED. Different
                // request codes keep the two PendingIntents apart. With equal codes they would
                // match, and FLAG_UPDATE_CURRENT would overwrite the first one's extras with the
                // second's.
                AmazonPay.processCharge(AmazonPayActivity.this, customTab(), answer(0, order.getRU(), null), answer(1, order.getFU(), "CANCELLED"),
                        new EncryptedRequest(data.getString("payload"), data.getString("key"), data.getString("iv"), isSandbox));
                // This screen closes right after the hand-off, so from here the result reaches the
                // user through CompletionActivity, not backToActivity.
                finish();
                return true;
            }
        }, EncryptionTask.Operation.PROCESS_CHARGE, params);
    }

    /**
     * CompletionActivity with the order and the server URL to report to. Amazon Pay adds the charge result to the
     * completion intent's extras (those set here stay as set); the cancel intent comes back with status CANCELLED.
     */
    private PendingIntent answer(int requestCode, String url, String status) {
        // The extras carry what CompletionActivity needs both for the server call (url,
        // merchantTransactionId) and for the result screen (orderAmount, vehicleNumber, plazaId).
        Intent intent = new Intent(this, CompletionActivity.class).putExtra("url", url).putExtra("merchantTransactionId", orderid)
                .putExtra("orderAmount", order.getTransactionAmount()).putExtra("vehicleNumber", vehicleNumber).putExtra("plazaId", plazaId);
        // A null status leaves transactionStatus unset, for the charge result to supply.
        // FLAG_UPDATE_CURRENT refreshes the extras of a PendingIntent left over from an earlier
        // order with the same request code.
        return PendingIntent.getActivity(this, requestCode, status == null ? intent : intent.putExtra("transactionStatus", status),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private CustomTabsIntent customTab() {
        // Used for both the linking page and the charge page; each call builds a fresh instance.
        return new CustomTabsIntent.Builder().setToolbarColor(Color.BLACK).build();
    }
}
