/*
 * Entry point of the checkout SDK: init stores the application context and environment, loads
 * cached and remote configuration and logs an analytics event, then startSafePayment validates the
 * merchant's JSON payment request and opens PayInitActivity with it. State is held in static
 * fields that other classes read through the getters, so init must run before startSafePayment,
 * otherwise validation reports FC_ERR_SDK001. The success and failure URLs found during validation
 * are kept in endUrls for later steps.
 */
package in.freecharge.checkout.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import in.freecharge.checkout.android.commons.FreechargeSdkEnvironment;
import in.freecharge.checkout.android.commons.SdkConstants;
import in.freecharge.checkout.android.commons.SdkErrorCodes;
import in.freecharge.checkout.android.config.SdkConfig;
import in.freecharge.checkout.android.handler.FreeChargePaymentCallback;
import in.freecharge.checkout.android.pay.PayInitActivity;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;
import in.freecharge.checkout.android.utils.SdkAnalytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class FreeChargePaymentSdk {

    private static Context context;
    private static String[] endUrls;
    private static FreeChargePaymentCallback freeChargePaymentCallback;
    private static FreechargeSdkEnvironment sdkEnvironment;
    private static String TAG = FreeChargePaymentSdk.class.getSimpleName();
    public final static String sdkVersion = "1.0";


    /**
     * The context is assigned before SdkConfig.initialiseConfig, which reads it back through
     * getContext to open shared preferences; reordering these lines would leave that call with a
     * null context.
     */
    public static void init(Context context_, FreechargeSdkEnvironment sdkEnv) {
        context = context_.getApplicationContext();
        sdkEnvironment = sdkEnv;
        SdkConfig.initialiseConfig();
        trackSdkInit();
    }


    /**
     * The callback is stored before validation because every error except a missing callback is
     * reported through it; the activity is launched only when validation passes.
     */
    public static void startSafePayment(Activity activity, String paymentRequest, FreeChargePaymentCallback callback) {
        freeChargePaymentCallback = callback;
        if (verifyPaymentRequest(paymentRequest, activity)) {
            Intent intent = new Intent(context, PayInitActivity.class);
            intent.putExtra(SdkConstants.PAYMENT_REQ_PARAM_NAME, paymentRequest);
            activity.startActivity(intent);
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins, e.g. an uninitialised SDK given an
     * empty request reports only FC_ERR_SDK001. A null callback can only be logged.
     */
    private static boolean verifyPaymentRequest(String paymentRequest, Activity activity) {
        boolean isValid = false;

        if (freeChargePaymentCallback == null) {
            FreechargeSdkLogs.e(TAG, SdkErrorCodes.FC_ERR_SDK003.name() + " " + SdkErrorCodes.FC_ERR_SDK003.getErrorMessage());
        } else if (context == null || sdkEnvironment == null) {
            freeChargePaymentCallback.onErrorOccurred(SdkErrorCodes.FC_ERR_SDK001.name(), SdkErrorCodes.FC_ERR_SDK001.getErrorMessage());
            FreechargeSdkLogs.e(TAG, SdkErrorCodes.FC_ERR_SDK001.name() + " " + SdkErrorCodes.FC_ERR_SDK001.getErrorMessage());
        } else if (activity == null) {
            freeChargePaymentCallback.onErrorOccurred(SdkErrorCodes.FC_ERR_SDK002.name(), SdkErrorCodes.FC_ERR_SDK002.getErrorMessage());
            FreechargeSdkLogs.e(TAG, SdkErrorCodes.FC_ERR_SDK002.name() + " " + SdkErrorCodes.FC_ERR_SDK002.getErrorMessage());
        } else if (paymentRequest == null || paymentRequest.isEmpty()) {
            freeChargePaymentCallback.onErrorOccurred(SdkErrorCodes.FC_ERR_SDK004.name(), SdkErrorCodes.FC_ERR_SDK004.getErrorMessage());
            FreechargeSdkLogs.e(TAG, SdkErrorCodes.FC_ERR_SDK004.name() + " " + SdkErrorCodes.FC_ERR_SDK004.getErrorMessage());
        } else if (!isvalidJson(paymentRequest)) {
            freeChargePaymentCallback.onErrorOccurred(SdkErrorCodes.FC_ERR_SDK005.name(), SdkErrorCodes.FC_ERR_SDK005.getErrorMessage());
            FreechargeSdkLogs.e(TAG, SdkErrorCodes.FC_ERR_SDK005.name() + " " + SdkErrorCodes.FC_ERR_SDK005.getErrorMessage());
        } else if (isEndUrlFound(paymentRequest)) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Parses only to test syntax; the object is discarded, and a parse error is logged and yields
     * false.
     */
    private static Boolean isvalidJson(String paymentRequest) {
        Boolean result = false;
        try {
            new JSONObject(paymentRequest);
            result = true;
        } catch (JSONException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Rebuilds endUrls on every call, with slot 0 for surl and slot 1 for furl; optString returns
     * an empty string for a missing key, so absence is caught by the isEmpty test. If surl is
     * present but furl is not, slot 0 is filled and slot 1 stays null.
     */
    private static Boolean isEndUrlFound(String paymentRequest) {

        Boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(paymentRequest);
            endUrls = new String[2];
            String sUrl = jsonObject.optString(SdkConstants.jsonKeys.S_URL);
            if (sUrl == null || sUrl.isEmpty()) {
                freeChargePaymentCallback.onErrorOccurred(SdkErrorCodes.FC_ERR_SDK006.name(), SdkErrorCodes.FC_ERR_SDK006.getErrorMessage());
            } else {
                endUrls[0] = sUrl;
                String fUrl = jsonObject.optString(SdkConstants.jsonKeys.F_URL);
                if (fUrl == null || fUrl.isEmpty()) {
                    freeChargePaymentCallback.onErrorOccurred(SdkErrorCodes.FC_ERR_SDK007.name(), SdkErrorCodes.FC_ERR_SDK007.getErrorMessage());
                } else {
                    endUrls[1] = fUrl;
                    result = true;
                }
            }
        } catch (JSONException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
        }
        return result;
    }

    public static FreechargeSdkEnvironment getSdkEnvironment() {
        return sdkEnvironment;
    }

    public static FreeChargePaymentCallback getFreeChargePaymentCallback() {
        return freeChargePaymentCallback;
    }

    /**
     * Returns the shared array itself, which is null until a request has been checked.
     */
    public static String[] getEndUrls() {
        return endUrls;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Sends a single event map whose EVENT entry is SDK_INITIALISED.
     */
    private static void trackSdkInit() {
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put(SdkConstants.Analytics.Params.EVENT, SdkConstants.Analytics.Actions.SDK_INIT);
        Analytics.getInstance().trackEvent(trackParams);
    }
}
