/*
 * Pays a toll recharge through FreeCharge. transaction supplies the server call that records and
 * signs the order, and pay takes that call's reply. pay completes the merchant request from the
 * reply, keeps its merchant transaction id as orderid and starts the FreeCharge checkout SDK in
 * production. The SDK reports how the payment ended through the four callback methods below. Each
 * one maps that outcome to a Success, Cancel or Failed status plus a message for backToActivity.
 */
package com.cynerel.highwaysaathi.payment.freecharge;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.freechargeRequest.FreechargeModel;
import com.cynerel.highwaysaathi.model.freechargeRequest.MerchantPaymentRequest;
import com.cynerel.highwaysaathi.payment.GatewayActivity;
import com.cynerel.highwaysaathi.payment.freecharge.utils.JsonUtils;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.commons.FreechargeSdkEnvironment;
import in.freecharge.checkout.android.handler.FreeChargePaymentCallback;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * FreeCharge (gateway 6): the server signs the merchant's payment request (/api/Freecharge), and the
 * FreeCharge checkout SDK takes the user through the payment and reports how it ended.
 */
public class FreechargeActivity extends GatewayActivity<FreechargeModel> implements FreeChargePaymentCallback {
    /**
     * Filled by inject() from the application's component, so it is null until inject has run.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FreechargeActivity() {
        super(19, R.string.gateway_freecharge);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<FreechargeModel> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                String email, String userId, String plazaId, String classId, int rechargeType) {
        // This endpoint takes its arguments in its own order: email comes before mobile and
        // username, and the plaza name read from shared preferences follows plazaId. No gateway
        // code string is passed here, unlike the other gateways.
        return mGitHubApiInterface.freechargeRequest(amount, email, mobile, username, vehicleNumber, plazaId,
                AppSharedPreferences.getPlazaName(this), userId, ipAddress, classId, rechargeType);
    }

    /** The request goes to the SDK with the checksum and login token the server gave for it. */
    @Override
    protected void pay(FreechargeModel reply) {
        // refused gets the reply's status, error text and merchant request; when it returns true
        // the SDK is never started.
        if (refused(reply.getStatus(), reply.getError(), reply.getMerchantPaymentRequest())) {
            return;
        }
        MerchantPaymentRequest request = reply.getMerchantPaymentRequest();
        // Set in the inherited orderid before the SDK starts, so it is already in place when any
        // callback below runs.
        orderid = request.getMerchantTxnId();
        // The checksum and login token come separately in the reply. They must be put on the
        // request before it is serialized, because the SDK receives only the serialized JSON.
        request.setChecksum(reply.getChecksum());
        request.setLoginToken(reply.getLogintoken());
        // The SDK is initialized for production on every payment, right before the checkout
        // starts.
        FreeChargePaymentSdk.init(this, FreechargeSdkEnvironment.PRODUCTION);
        try {
            // Any exception from serializing or starting the checkout is reported as Failed with
            // the exception's message.
            FreeChargePaymentSdk.startSafePayment(this, JsonUtils.serialize(request), this);
        } catch (Exception e) {
            backToActivity("Failed", e.getMessage());
        }
    }

    @Override
    public void onTransactionSucceed() {
        backToActivity("Success", "Payment successful");
    }

    @Override
    public void onTransactionCancelled() {
        backToActivity("Cancel", "Payment cancelled");
    }

    @Override
    public void onTransactionFailed() {
        backToActivity("Failed", "Payment failed");
    }

    @Override
    public void onErrorOccurred(String errorCode, String errorMessage) {
        // Code and message are joined as "code: message". For example, code E01 with message
        // Timeout gives "E01: Timeout".
        backToActivity("Failed", errorCode + ": " + errorMessage);
    }
}
