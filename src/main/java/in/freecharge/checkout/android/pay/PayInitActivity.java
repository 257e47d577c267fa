/*
 * Runs one checkout: onCreate requires the FC_PAYMENT_REQUEST JSON extra, finds the browser
 * fragment, and once its web view is ready posts that request form-encoded to the pay-init URL
 * with this activity attached as the page's JavaScript bridge. The activity also registers itself
 * as the static DortarixSafeBrowser callback, so end-URL and abort events come back here and are
 * forwarded to the merchant callback held by FreeChargePaymentSdk. An OTP broadcast on
 * FCHRGE_OTP_ACTION is stored for demandOtp and pushed into the page at once. The isActive flag,
 * set in onStart and cleared in onStop and onDestroy, gates the progress dialog that the page
 * drives.
 */
package in.freecharge.checkout.android.pay;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.R;
import in.freecharge.checkout.android.commons.FreechargeSdkEnvironment;
import in.freecharge.checkout.android.commons.SdkErrorCodes;
import in.freecharge.checkout.android.handler.WebProgressLoaderHandler;
import in.freecharge.checkout.android.pay.internal.CheckOutPaymentWebInterFace;
import in.freecharge.checkout.android.pay.internal.FreeChargeWebViewClient;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;
import in.freecharge.checkout.android.utils.SdkAnalytics.Analytics;
import in.freecharge.checkout.android.utils.Utils;
import in.freecharge.checkout.android.widgets.SdkProgressDialog;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.DortarixWebView;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.BrowserParams;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the Dortarix browser fragment for one checkout, serves the page's fcMerchantSDK bridge and
 * turns browser end events into merchant callbacks.
 */
public class PayInitActivity extends AppCompatActivity implements CheckOutPaymentWebInterFace,
        BrowserCallback, WebProgressLoaderHandler {

    /**
     * Logs use the runtime class name as their tag suffix.
     */
    private String TAG = getClass().getName();
    private SdkProgressDialog sdkProgressDialog;

    /**
     * Set true in onStart and false in onStop and onDestroy; the progress methods change the
     * dialog only while it is true.
     */
    private Boolean isActive;
    /**
     * Last OTP received by the broadcast receiver; demandOtp hands it to the page, and it stays
     * null until a broadcast arrives.
     */
    private String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_init);

        // Not cancelable, so the back key cannot dismiss the loader; it is removed through
        // hideProgress.
        sdkProgressDialog = new SdkProgressDialog(this, R.style.CustomLoaderDialog);
        sdkProgressDialog.setCancelable(false);

        // Without the request JSON there is nothing to post, so the activity logs SDK004 and
        // closes without invoking any merchant callback.
        if (getIntent().hasExtra("FC_PAYMENT_REQUEST")) {
            // The permission request is asynchronous, so the payment starts right away whatever
            // the user answers.
            requestOtpPermission();
            startPaymentProcess();
        } else {
            FreechargeSdkLogs.d(TAG,
                    SdkErrorCodes.FC_ERR_SDK004.name() + " " + SdkErrorCodes.FC_ERR_SDK004.getErrorMessage());
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in startPaymentProcess.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // The callback is a static field; it is cleared only if it still points here, so a newer
        // activity's registration is left intact.
        if (DortarixSafeBrowser.callBack == this) {
            DortarixSafeBrowser.callBack = null;
        }
        isActive = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Registers a hook that runs once the fragment's web view exists, because the client, the
     * bridge and the payment start all need that view.
     */
    private void initDortaRix(final String requestParams) {
        DortarixBrowserFragment.DortarixWebviewCallback dortarixWebviewCallback =
                new DortarixBrowserFragment.DortarixWebviewCallback() {
                    @Override
                    public void webviewReady() {
                        DortarixWebView dortarixWebView =
                                getDortarixBrowserFragment().getWebView();
                        FreeChargeWebViewClient freeChargeWebViewClient =
                                new FreeChargeWebViewClient(dortarixWebView,
                                        getDortarixBrowserFragment(), PayInitActivity.this);
                        freeChargeWebViewClient.setRequestParam(requestParams);
                        dortarixWebView.setWebViewClient(freeChargeWebViewClient);
                        // The bridge is added before the payment starts, since a JavaScript
                        // interface is visible to pages loaded after it is added, and that
                        // includes the init page.
                        dortarixWebView.addJavascriptInterface(PayInitActivity.this,
                                "fcMerchantSDK");
                        getDortarixBrowserFragment().
                                startPaymentWithArguments(getDortaRixInitParams(requestParams));
                        // Tracked after the start call, so the init event is logged only once the
                        // web view was ready.
                        trackTxnInit(requestParams);
                    }
                };
        dortarixBrowserFragment.setupDortarixWebviewCallbackInterface(dortarixWebviewCallback);
    }

    private DortarixBrowserFragment dortarixBrowserFragment;

    /**
     * Must run before initDortaRix, which reads the field directly.
     */
    private void setDortarixBrowserFragment() {
        dortarixBrowserFragment = (DortarixBrowserFragment) getSupportFragmentManager().
                findFragmentById(R.id.dortarix_browser_fragment);
    }

    private DortarixBrowserFragment getDortarixBrowserFragment() {
        return dortarixBrowserFragment;
    }

    /**
     * Builds the Dortarix start bundle: the environment's init URL, the request JSON sent as a
     * form-encoded POST body, and a version header.
     */
    private Bundle getDortaRixInitParams(String requestParams) {
        BrowserParams browserParams = new BrowserParams();
        // Any environment other than SANDBOX uses the production endpoint.
        if (FreeChargePaymentSdk.getSdkEnvironment().equals(FreechargeSdkEnvironment.SANDBOX)) {
            browserParams.setUrl("https://checkout-sandbox.payments.example/api/v1/co/pay/init");
        } else {
            browserParams.setUrl("https://checkout.payments.example/api/v1/co/pay/init");
        }

        // Example: {"amount":"10.0","note":"a b"} becomes amount=10.0&note=a+b& in the parsed key
        // order; invalid JSON yields an empty body.
        browserParams.setPostData(Utils.jsonToUrlEncode(requestParams, "UTF-8"));
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("cosdkversion", "1.0");
        browserParams.setCustomHeaders(customHeaders);
        Bundle bundle = browserParams.toBundle();
        // Keeps the web view's existing cookies when the browser starts.
        bundle.putBoolean("clearCookies", false);
        return bundle;
    }

    private void registerCallback(){
        // A single static slot, so the activity that registered last receives the browser events.
        DortarixSafeBrowser.callBack = this;
    }

    @Override
    @JavascriptInterface
    public String demandOtp() {
        // Null until an OTP broadcast has arrived.
        return otp;
    }

    @Override
    @JavascriptInterface
    public String doSocialLogin(String socialType) {
        // Always null; no social login is handled here.
        return null;
    }

    @Override
    @JavascriptInterface
    public void showProgress() {
        // Bridge methods are called off the UI thread, so dialog work is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isActive){
                    // The isShowing check keeps repeated calls from showing the dialog twice.
                    if (sdkProgressDialog != null && !sdkProgressDialog.isShowing()) {
                        sdkProgressDialog.show();
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isActive){
                    // cancel dismisses the dialog; calling it only while showing makes repeated
                    // hides harmless.
                    if (sdkProgressDialog != null && sdkProgressDialog.isShowing()) {
                        sdkProgressDialog.cancel();
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public String getSdkConfig() {
        // Returns the JSON from Utils.getSdkConfig, which tells the page it runs in SDK mode.
        return Utils.getSdkConfig();
    }

    @Override
    @JavascriptInterface
    public void trackEvent(String analyticsParams) {
        // The page's raw string is sent as the EVENT value without parsing; a null argument sends
        // nothing.
        if (analyticsParams != null) {
            Map<String, Object> trackParams = new HashMap<String, Object>();
            trackParams.put("EVENT", analyticsParams);
            Analytics.getInstance().trackEvent(trackParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to Dortarix's handler; super is not called, so this never finishes the activity
        // itself.
        dortarixBrowserFragment.dortarixBackPressedHandler(true);
    }

    private Boolean validateCallback() {
        // On false the caller does nothing, including not finishing the activity; SDK003 is only
        // logged.
        if (FreeChargePaymentSdk.getFreeChargePaymentCallback() == null) {
            FreechargeSdkLogs.d(TAG,
                    SdkErrorCodes.FC_ERR_SDK003.name() + " " + SdkErrorCodes.FC_ERR_SDK003.getErrorMessage());
            return false;
        }
        return true;
    }

    private void trackTxnInit(String requestParams){
        if (requestParams != null) {
            Map<String, Object> trackParams = new HashMap<String, Object>();
            trackParams.put("EVENT", "TRANSACTION_INITIATED");
            // Invalid request JSON is logged and the event is still sent, just without
            // TRANSACTION_INIT_PARAMS.
            try {
                trackParams.put("TRANSACTION_INIT_PARAMS", new JSONObject(requestParams));
            } catch (JSONException e) {
                FreechargeSdkLogs.e(TAG, e.getMessage());
            }
            Analytics.getInstance().trackEvent(trackParams);
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The OTP is stored first so demandOtp returns it, then pushed to the page in case it
            // is already waiting.
            otp = intent.getStringExtra("FCHRGE_OTP");
            getDortarixBrowserFragment().getWebView().loadUrl(
                    "javascript:window.setOtp(" + toJsStringLiteral(String.valueOf(otp)) + ")");

        }
    };

    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    @Override
    public void endUrlReached(String url) {
        if (validateCallback()) {
            // Index 0 is the success URL and index 1 the failure URL; both comparisons ignore
            // case.
            String[] endUrls = FreeChargePaymentSdk.getEndUrls();
            if (url.equalsIgnoreCase(endUrls[0])) {
                FreeChargePaymentSdk.getFreeChargePaymentCallback().onTransactionSucceed();
            }
            if (url.equalsIgnoreCase(endUrls[1])) {
                FreeChargePaymentSdk.getFreeChargePaymentCallback().onTransactionFailed();
            }
            // Any end URL closes the activity, even one matching neither entry, in which case no
            // outcome callback is made.
            finish();
        }
    }

    @Override
    public void ontransactionAborted() {
        if (validateCallback()) {
            // Unlike endUrlReached this does not finish the activity; it reports cancellation,
            // logs it with the original request and hides the loader.
            FreeChargePaymentSdk.getFreeChargePaymentCallback().onTransactionCancelled();
            Map<String, Object> trackParams = new HashMap<String, Object>();
            trackParams.put("EVENT", "TRANSACTION_CANCELLED");
            try {
                trackParams.put("TRANSACTION_INIT_PARAMS", new JSONObject
                        (getIntent().getStringExtra("FC_PAYMENT_REQUEST")));
            } catch (JSONException e) {
                FreechargeSdkLogs.e(TAG, e.getMessage());
            }
            Analytics.getInstance().trackEvent(trackParams);
            hideProgress();
        }
    }

    /**
     * Order matters: initDortaRix reads the fragment field, and the OTP receiver registered here is
     * unregistered in onDestroy.
     */
    private void startPaymentProcess() {
        setDortarixBrowserFragment();
        initDortaRix(getIntent().getStringExtra("FC_PAYMENT_REQUEST"));
        registerCallback();
        // Only local broadcasts with action FCHRGE_OTP_ACTION sent in this process reach the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("FCHRGE_OTP_ACTION"));
    }

    private void requestOtpPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_SMS)) {
                // The payment starts in onCreate; a user who declined before is not asked again.
            } else {

                // Request code 1 is the case onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_SMS},
                        1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // The result is not acted on; the payment started in onCreate and does not wait for
            // it.
            case 1: {


                break;
            } default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
