package com.cynerel.highwaysaathi.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.IpAddress;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Steps shared by the gateways paid through the app's transaction request (/API/TransactionReq):
 * the request for the order, the gateway's form posted in the web view, and the result screen once
 * the page comes back to the return URL with its status and message.
 */
public abstract class GatewayActivity<T> extends BaseActivity {

    protected String orderid, amount, vehicleNumber, plazaId;
    protected WebView webview;
    private String returnUrl;
    private final int title;

    public GatewayActivity(int activity, int title) {
        super(activity);
        this.title = title;
    }

    /** Injects the API client; the transaction request starts right after. */
    protected abstract void inject();

    protected abstract Call<T> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                           String email, String userId, String plazaId, String classId, int rechargeType);

    /** Hands the order in a successful reply to the gateway, or reports the refusal. */
    protected abstract void pay(T reply);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
        inject();
        webview = (WebView) findViewById(R.id.gateway_web);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (returnUrl != null && !isFinishing() && returned(url, returnUrl)) {
                    Uri uri = Uri.parse(url);
                    backToActivity(status(uri), uri.getQueryParameter("message"));
                }
            }
        });
        Bundle b = getIntent().getExtras();
        orderid = b.getString("orderId");
        amount = b.getString("amount");
        vehicleNumber = b.getString("vehicleNumber");
        plazaId = AppSharedPreferences.getPlazaId(this);
        start(b);
    }

    /** Same fields as the other gateways' requests; a stored recharge type of 0 sends the user to vehicle login. */
    protected void start(Bundle b) {
        int rechargeType = AppSharedPreferences.fetchRechargeTypeId(this);
        if (rechargeType == 0) {
            AppSharedPreferences.setUpdateTracking(this, "false");
            AppSharedPreferences.storeTollLogin(this, "");
            Intent intent = new Intent(this, VehicleLoginActivity.class);
            intent.putExtra("login", "EventsLogActivity");
            startActivity(intent);
            finish();
            return;
        }
        showProgressDialog("Please Wait...");
        transaction(amount, vehicleNumber, IpAddress.getIp(this), AppSharedPreferences.getMobileNumber(this),
                AppSharedPreferences.getUserName(this), AppSharedPreferences.getUserEmail(this),
                AppSharedPreferences.getDeviceRegId(this), plazaId, b.getString("classId"), rechargeType)
                .enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            backToActivity("Failed", "Server Not Responding");
                        } else {
                            pay(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        hideProgressDialog();
                        networkfailurepopup();
                    }
                });
    }

    /**
     * Loads a page that posts the fields to the gateway at once; values left null are not sent.
     * The gateway sends the user back to returnUrl.
     */
    protected void postForm(String action, Map<String, ?> fields, String returnUrl) {
        this.returnUrl = returnUrl;
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(TextUtils.htmlEncode(action)).append("\">");
        for (Map.Entry<String, ?> field : fields.entrySet()) {
            if (field.getValue() != null) {
                html.append("<input type=\"hidden\" name=\"").append(TextUtils.htmlEncode(field.getKey())).append("\" value=\"")
                        .append(TextUtils.htmlEncode(String.valueOf(field.getValue()))).append("\"/>");
            }
        }
        webview.loadDataWithBaseURL(action, html.append("</form></body></html>").toString(), "text/html", "UTF-8", null);
    }

    /** A reply without success or data ends the payment as failed, with the server's message. */
    protected boolean refused(Boolean success, String message, Object data) {
        if (Boolean.TRUE.equals(success) && data != null) {
            return false;
        }
        backToActivity("Failed", message);
        return true;
    }

    protected boolean returned(String url, String returnUrl) {
        return url.startsWith(returnUrl);
    }

    /** The status the return page was given: "Success" or "Failed". */
    protected String status(Uri url) {
        return url.getQueryParameter("status");
    }

    /** Closes this screen after starting the confirmation, so Back does not return to the payment. */
    protected void backToActivity(String trxStatus, String msg) {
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
}
