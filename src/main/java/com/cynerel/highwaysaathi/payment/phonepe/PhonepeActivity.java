/*
 * Runs a payment flow for a vehicle recharge. On creation it reads the amount, vehicle and class
 * from the launching intent and the stored user details, asks the backend for a transaction, and
 * posts that transaction to the gateway on a background thread. It then takes the redirect path
 * from the reply and opens it in a WebView. The page reports the outcome through a JavaScript
 * bridge, which opens the confirmation screen and closes this one. The fields amount,
 * vehicleNumber, plazaId and orderId are filled by the request steps and read when the result
 * arrives, so a result is only complete after transactionReq and Connection have both run.
 */
package com.cynerel.highwaysaathi.payment.phonepe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.phonePe.PhonePeTransactionReq;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.IpAddress;
import com.cynerel.highwaysaathi.utility.Logger;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhonepeActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    public WebView phonepe_browser;

    private ProgressBar progressBar;

    /**
     * postUrl is the gateway host that the extracted redirect path is joined to; the other fields
     * are shared between the request steps and backToActivity.
     */
    private String postUrl = "https://mercury-uat.phonepe.com", amount, mobile, vehicleNumber, orderId, url, plazaId, username, email;

    /**
     * Set by the injector through the application component in onCreate, which happens before
     * transactionReq reads it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public PhonepeActivity() {
        super(34);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonepe);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        // The bar stays visible until a network step finishes or fails.
        progressBar = findViewById(R.id.phone_web);
        progressBar.setVisibility(View.VISIBLE);
        transactionReq();
    }

    private void transactionReq() {
        String gcmId = AppSharedPreferences.getDeviceRegId(this);
        String ipAddress = IpAddress.getIp(this);
        plazaId = AppSharedPreferences.getPlazaId(this);

        Bundle b = getIntent().getExtras();
        // Parsing and reformatting normalises the text, so "250" becomes "250.0" and "99.50"
        // becomes "99.5". A missing or non-numeric amount throws here.
        amount = String.valueOf(Double.parseDouble(b.getString("amount")));
        mobile = AppSharedPreferences.getMobileNumber(this);
        username = AppSharedPreferences.getUserName(this);
        email = AppSharedPreferences.getUserEmail(this);
        vehicleNumber = b.getString("vehicleNumber");
        // The extras must carry classId, because calling toString on a missing value throws.
        String classId=b.getString("classId").toString();

        int rechargeType = AppSharedPreferences.fetchRechargeTypeId(this);
        // A stored recharge type of 0 clears tracking and the toll login and sends the user to the
        // vehicle login screen. The return stops the backend call from being made without a type.
        if (rechargeType == 0) {
            AppSharedPreferences.setUpdateTracking(this, "false");
            AppSharedPreferences.storeTollLogin(this, "");
            Intent i = new Intent(this, VehicleLoginActivity.class);
            i.putExtra("login", "EventsLogActivity");
            startActivity(i);
            finish();
            return;
        }

        // The call carries the stored identity, device and network details along with the checked
        // recharge type.
        Call<PhonePeTransactionReq> user = mGitHubApiInterface.phonePayTransaction(amount, "15", vehicleNumber, ipAddress, mobile, username, email, gcmId, plazaId, classId, rechargeType);
        user.enqueue(new Callback<PhonePeTransactionReq>() {
            @Override
            public void onResponse(Call<PhonePeTransactionReq> call, Response<PhonePeTransactionReq> response) {

                // When the body is empty, neither branch runs.
                if (response.body() != null) {
                    if (response.body().getSuccess()) {

                        // The gateway post is blocking network I/O, so it runs in an AsyncTask
                        // instead of on the main thread.
                        new PhonepeActivity.Connection(response).execute();

                    } else {
                        networkfailurepopup();
                    }
                }
            }

            @Override
            public void onFailure(Call<PhonePeTransactionReq> call, Throwable t) {
                networkfailurepopup();
                progressBar.setVisibility(View.GONE);
                hideProgressDialog();
            }
        });
    }

    /**
     * Sends the gateway fields through a Retrofit endpoint and handles the reply the same way
     * Connection does, by splitting on the redirect marker and loading the result.
     */
    private void phonePeUrlReq(Response<PhonePeTransactionReq> resp) {

        try {
            JSONObject user = new JSONObject();
            user.put("merchantId", resp.body().getData().getMerchantId());
            user.put("transactionId", resp.body().getData().getTransactionId());
            user.put("amount", resp.body().getData().getAmount());
            user.put("merchantOrderId", resp.body().getData().getMerchantOrderId());
            user.put("subMerchant", resp.body().getData().getSubMerchant());
            user.put("mobileNumber", resp.body().getData().getMobileNumber());
            user.put("message", resp.body().getData().getMessage());
            user.put("email", resp.body().getData().getEmail());
            user.put("shortName", resp.body().getData().getShortName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<String> user = mGitHubApiInterface.phonePeRequestUrl(resp.body().getData().getPostUrl(),
                resp.body().getData().getHash(), resp.body().getData().getReturnUrl(),
                resp.body().getData().getMerchantId(), resp.body().getData().getTransactionId(), resp.body().getData().getAmount().toString(),
                resp.body().getData().getMerchantOrderId(), resp.body().getData().getSubMerchant(),
                resp.body().getData().getMobileNumber(), resp.body().getData().getMessage(),
                resp.body().getData().getEmail(), resp.body().getData().getShortName());

        user.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);

                if (response.body() == null) {
                    Toast.makeText(PhonepeActivity.this, "null", Toast.LENGTH_LONG).show();
                } else {
                    String html = response.body();
                    Logger.e(TAG, "Response from phonepe side" + html);
                    // For example, the body "Found. Redirecting to /pay/abc" gives ["",
                    // "pay/abc"], so url becomes postUrl + "/pay/abc".
                    String[] maindate = html.split("Found. Redirecting to /");
                    url = postUrl + "/" + maindate[1];
                    Logger.e(TAG, "Response from phonepe side" + url);

                    setWebviewFeatures(url);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                networkfailurepopup();
                progressBar.setVisibility(View.GONE);
                hideProgressDialog();
            }
        });
    }

    private void setWebviewFeatures(String url) {


        phonepe_browser = (WebView) findViewById(R.id.phone_pe);
        phonepe_browser.setWebViewClient(new PhonepeActivity.MyBrowser());

        phonepe_browser.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must be enabled for the page to reach the bridge added below.
        phonepe_browser.getSettings().setJavaScriptEnabled(true);
        phonepe_browser.setVerticalScrollBarEnabled(true);
        phonepe_browser.setHorizontalScrollBarEnabled(true);


        phonepe_browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Scripts in the page call methods on this object under the name PurchaseJSInterface.
        phonepe_browser.addJavascriptInterface(new PurchaseJSInterface(this), "PurchaseJSInterface");

        phonepe_browser.loadUrl(url);

    }

    /**
     * Posts the transaction on a worker thread and hands back the redirect URL, or null on any
     * failure. onPostExecute then runs on the UI thread, where the views can be touched.
     */
    private class Connection extends AsyncTask<String, Void, String> {
        Response<PhonePeTransactionReq> resp;

        public Connection(Response<PhonePeTransactionReq> resp) {
            this.resp = resp;
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost;

            httppost = new HttpPost(resp.body().getData().getPostUrl());
            try {


                // The order id is kept for backToActivity, so the confirmation screen reports the
                // transaction id from the backend reply.
                orderId = resp.body().getData().getTransactionId();

                JSONObject user = new JSONObject();
                user.put("merchantId", resp.body().getData().getMerchantId());
                user.put("transactionId", resp.body().getData().getTransactionId());
                user.put("amount", resp.body().getData().getAmount());
                user.put("merchantOrderId", resp.body().getData().getMerchantOrderId());
                user.put("subMerchant", resp.body().getData().getSubMerchant());
                user.put("mobileNumber", resp.body().getData().getMobileNumber());
                user.put("message", resp.body().getData().getMessage());
                user.put("email", resp.body().getData().getEmail());
                user.put("shortName", resp.body().getData().getShortName());

                StringEntity se = new StringEntity(user.toString(), "UTF-8");
                se.setContentType("application/json");

                httppost.setEntity(se);
                // The hash and return URL are copied unchanged from the backend reply, and no
                // value is computed on the device.
                httppost.setHeader("X-VERIFY", resp.body().getData().getHash());
                httppost.setHeader("X-REDIRECT-URL", resp.body().getData().getReturnUrl());
                httppost.setHeader("X-REDIRECT-MODE", "POST");

                HttpResponse response = httpclient.execute(httppost);

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
                StringBuilder builder = new StringBuilder();
                // Every line is appended with a trailing "\n". A body "Found. Redirecting to
                // /pay/abc" therefore yields the path "pay/abc\n".
                for (String line = null; (line = reader.readLine()) != null; ) {
                    builder.append(line).append("\n");
                }

                String html = builder.toString();
                Logger.e(TAG, "Response from phonepe side" + html);
                String[] maindate = html.split("Found. Redirecting to /");
                // A reply without the redirect marker gives no page, as a network error does.
                if (maindate.length < 2) return null;
                // Example: with maindate[1] = "pay/abc\n", url becomes postUrl + "/pay/abc\n".
                url = postUrl + "/" + maindate[1];
                Logger.e(TAG, "Response from phonepe side" + url);

                return url;
            } catch (IOException e) {
            } catch (JSONException e) {

                e.printStackTrace();
            }
            // Reached after an IOException or JSONException. The null it returns makes
            // onPostExecute show the failure popup.
            return null;
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            // The bar is hidden on both outcomes before either the popup or the page is shown.
            progressBar.setVisibility(View.GONE);
            if (url == null) {
                networkfailurepopup();
                return;
            }
            setWebviewFeatures(url);
        }
    }

    /**
     * Shows a wait dialog while each page loads, so every redirect inside the WebView shows the
     * dialog and hides it again.
     */
    private class MyBrowser extends WebViewClient {


        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // A page with an invalid certificate is not loaded; the dialog tells the user why
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    PhonepeActivity.this);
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Each page start is paired with the hide in onPageFinished.
            showProgressDialog("Please Wait...");
        }
    }

    // interface for communication Webview and app
    public class PurchaseJSInterface {

        Context mContext;

        /** Instantiate the interface and set the context */
        PurchaseJSInterface(Context c) {
            mContext = c;
        }

        /**
         * Android runs this on a WebView background thread, not the UI thread. Any text other than
         * "Success" in any letter case, such as "SUCCESS", leads to the failed result, and a null
         * argument throws.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            if (toast.equalsIgnoreCase("Success")){
                backToActivity("Success","transaction Successful");
            }else {
                backToActivity("failed","transaction failed");
            }
        }
    }


    /**
     * Passes the fields gathered during the request to the confirmation screen. finish removes
     * this screen, so going back does not return to the payment page.
     */
    private void backToActivity(String trxStatus,String msg) {

        Intent rca=new Intent(this,RechargeConfirmationActivity.class);
        rca.putExtra("orderId",orderId);
        rca.putExtra("amount",amount);
        rca.putExtra("vehicleNumber",vehicleNumber);
        rca.putExtra("plazaId",plazaId);
        rca.putExtra("status",trxStatus);
        rca.putExtra("message",msg);
        startActivity(rca);
        finish();
    }

}
