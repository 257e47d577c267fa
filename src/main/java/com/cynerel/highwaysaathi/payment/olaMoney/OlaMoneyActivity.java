/*
 * Takes a recharge amount, vehicle and class from the launching intent and the user's profile from
 * shared preferences, then asks the backend to create a wallet transaction. A successful reply is
 * turned into a JSON bill, which is first sent to the wallet app through an explicit intent and,
 * if no app handles it, shown as a Base64 bill in this screen's web view. The app's result code is
 * mapped to a status and a message. These go with the stored order id, amount, vehicle and plaza
 * to the recharge confirmation screen, and this screen then closes.
 */
package com.cynerel.highwaysaathi.payment.olaMoney;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.enstage.elvevio.sdk.inapp.pojo.WPayInitRequest;
import com.enstage.elvevio.sdk.inapp.pojo.WPayResponse;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.ola.OlaMoney;
import com.cynerel.highwaysaathi.payment.freecharge.utils.JsonUtils;
import com.cynerel.highwaysaathi.payment.payzApp.PayZAppActivity;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.IpAddress;

import java.net.URLEncoder;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OlaMoneyActivity extends BaseActivity {

    /**
     * Bound in onCreate before transactionReq runs, so the fallback web flow always has a view to
     * load into.
     */
    WebView webview;
    String bill;
    /**
     * orderid is set only by a successful backend reply; after a network failure it is still null
     * when backToActivity forwards it.
     */
    public String orderid, vehicleNumber, plazaId;
    private Activity activity;
    /**
     * amount is kept as the raw string from the intent extras and is passed unchanged to both the
     * backend call and the confirmation screen.
     */
    private String mobile, email, username, amount, merchant_id, mer_app_id, init_txn_amount, mer_app_data, hashCode, mer_txn_id, merchant_name;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private static final String TAG = PayZAppActivity.class.getSimpleName();
    private String lastElvevioTxnId;
    private WPayResponse wPayResponse;
    private WPayInitRequest wPayInitRequest;
    private OlaPaymentRequestData requestData;
    private int paidAmount;

    public OlaMoneyActivity() {
        super(32);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ola_money);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((VksApplication) getApplication())
                .getGitHubComponent().inject(this);
        webview = (WebView) findViewById(R.id.ola_web);

           transactionReq();

    }

    /**
     * Collects the request fields and starts the transaction call. The next step runs
     * asynchronously in the callback, so this method returns before any payment screen appears.
     */
    private void transactionReq() {
        String gcmId = AppSharedPreferences.getDeviceRegId(this);
        String ipAddress = IpAddress.getIp(this);
        plazaId = AppSharedPreferences.getPlazaId(this);

        // The launching intent must carry extras; a missing classId throws here because of the
        // toString call.
        Bundle b = getIntent().getExtras();
        amount = b.getString("amount");
        vehicleNumber = b.getString("vehicleNumber");
        String classId = b.getString("classId").toString();

        mobile = AppSharedPreferences.getMobileNumber(this);
        username = AppSharedPreferences.getUserName(this);
        email = AppSharedPreferences.getUserEmail(this);
        int rechargeType = AppSharedPreferences.fetchRechargeTypeId(this);
        // A stored recharge type id of zero is treated as no usable session. Tracking and the toll
        // login are cleared, the login screen opens and this screen ends with no backend call.
        if (rechargeType == 0) {
            AppSharedPreferences.setUpdateTracking(this, "false");
            AppSharedPreferences.storeTollLogin(this, "");
            Intent intent = new Intent(this, VehicleLoginActivity.class);
            intent.putExtra("login", "EventsLogActivity");
            startActivity(intent);
            finish();
            return;
        }
        Call<OlaMoney> user = mGitHubApiInterface.olaTransaction("" + amount, "12", vehicleNumber, ipAddress, mobile, username, email, gcmId, plazaId, classId,rechargeType);
        // Retrofit on Android delivers these callbacks on the main thread, so they can start
        // activities and touch views directly.
        user.enqueue(new Callback<OlaMoney>() {
            @Override
            public void onResponse(Call<OlaMoney> call, Response<OlaMoney> response) {

                // If the body is null or success is false, nothing further happens and the screen
                // stays open with an empty web view.
                if (response.body() != null) {
                    if (response.body().getSuccess()) {

                    orderid = response.body().getData().getOrderno();
                    // The bill keys are filled from the server reply. If a put throws
                    // JSONException, the object keeps only the keys added before the failure, and
                    // it is still sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("command", response.body().getData().getCommand());
                        jsonObject.put("accessToken", response.body().getData().getMerchantkey());
                        jsonObject.put("uniqueId",  response.body().getData().getOrderno());
                        jsonObject.put("comments",  response.body().getData().getComments());
                        jsonObject.put("udf",   response.body().getData().getUdf());
                        jsonObject.put("hash", response.body().getData().getHash());
                        jsonObject.put("returnUrl", response.body().getData().getReturnUrl());
                        jsonObject.put("notificationUrl", response.body().getData().getNotificationUrl());
                        jsonObject.put("amount",  response.body().getData().getAmount());
                        jsonObject.put("currency",  response.body().getData().getCurrency());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        bill = JsonUtils.serialize(requestData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The serialized JSON object is what goes to the wallet, not the bill field
                    // assigned just above.
                    invokeOlaMoney(jsonObject.toString(), response.body().getData().getPhone());
                }
            }
            }
            @Override
            public void onFailure(Call<OlaMoney> call, Throwable t) {
                // A transport failure reports Failed, with orderid still null because no reply set
                // it.
                backToActivity("Failed", "Payment failed");
            }
        });
    }

    /**
     * Targets one package explicitly, so if that app is missing startActivityForResult throws
     * ActivityNotFoundException and the web flow takes over. Request code 1 is not checked in
     * onActivityResult.
     */
    public void invokeOlaMoney(String bill, String phoneNumber) {
        try {
            Intent intent = new Intent("com.olacabs.olamoney.pay");
            // Keeps the launched payment screen out of the recent apps list.
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("bill", bill);
            intent.setPackage("com.test.olacabs");
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // Ola Money app not installed: fall back to the web view flow
            invokeOlaMoneyWebViewFlow(bill, phoneNumber);
        }
    }

    /**
     * The bill JSON is Base64-encoded (NO_WRAP) and URL-encoded into the bill parameter, e.g.
     * {"a":1} becomes eyJhIjoxfQ%3D%3D.
     * The phone is URL-encoded, and a null phone becomes an empty value.
     */
    public void invokeOlaMoneyWebViewFlow(String bill, String phoneNumber) {
        StringBuffer buffer = new StringBuffer("https://sandbox.olamoney.in/olamoney/webview/index.html");
        String base64_bill = Base64.encodeToString(bill.getBytes(), Base64.NO_WRAP);
        buffer.append("?bill=" + URLEncoder.encode(base64_bill));
        buffer.append("&phone=" + URLEncoder.encode(phoneNumber == null ? "" : phoneNumber));
        // JavaScript is enabled before loading so the page's scripts run, and a plain
        // WebViewClient keeps navigation inside this view instead of handing links to a browser.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(buffer.toString());
    }

    /**
     * Looks only at resultCode: 100 is a success, 104 a failure, and anything else, including a
     * cancelled return, a cancel; each goes on to the result screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 100: {
                Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
                backToActivity("Success", "Payment successful");
                break;
            }
            case 104: {
                Toast.makeText(this, "show_failed", Toast.LENGTH_LONG).show();
                backToActivity("Failed", "Payment failed");
                break;
            }
            default: {
                Toast.makeText(this, "default", Toast.LENGTH_LONG).show();
                backToActivity("Cancel", "Payment cancelled");
            }
        }


    }


    /**
     * Forwards the fields stored by transactionReq plus the given status and message. It then
     * finishes, so Back from the confirmation screen does not return to this one.
     */
    private void backToActivity(String trxStatus, String msg) {
        Intent rca = new Intent(this, RechargeConfirmationActivity.class);
        rca.putExtra("orderId", orderid);

        rca.putExtra("amount", "" + amount);
        rca.putExtra("vehicleNumber", vehicleNumber);
        rca.putExtra("plazaId", plazaId);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        startActivity(rca);
        finish();
    }

    /**
     * The annotation is what exposes onPaymentDone to page JavaScript on API 17 and above, once an
     * implementation is registered with the web view.
     */
    interface OlaMoneyInteface {
        @JavascriptInterface
        void onPaymentDone(String result);
    }

    /**
     * On an SSL error, shows a dialog whose one button cancels the load. It also shows a progress
     * dialog while a page loads and hides it when loading finishes.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view,
                                       final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(OlaMoneyActivity.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Skips the progress dialog while the activity is closing, since showing a dialog on a
            // finishing window can fail.
            if (!isFinishing()) {
                showProgressDialog("Please Wait...");
            }

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog();

        }
    }
}
