/*
 * Screen that checks a wallet balance against a toll amount, then either pays the toll after the
 * user enters an OTP or sends the user to top up the shortfall. onStart reads the amount, vehicle,
 * class, base URL and authorization value from the intent. init then builds a Volley queue, wires
 * both buttons and requests the balance. The balance and send-OTP replies are XML, converted to
 * JSON and read from a Wallet object. The balance reply decides whether the main button says Pay
 * Toll or Add Money, and a successful OTP send starts a one-minute countdown before a resend
 * button appears.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.oxigen.OxigenTrxResponce;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.IpAddress;
import com.cynerel.highwaysaathi.utility.Logger;
import com.cynerel.highwaysaathi.utility.MySSLSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import retrofit2.Call;

public class OxigenBalance extends BaseActivity {

    private RequestQueue requestQueue;
    String walletBalance;
    String mobileNumber;
    /**
     * Shortfall between the toll amount and the wallet balance, formatted by convert_getbalance
     * and handed to the add-money screen; null until a short balance has been seen.
     */
    String loadAmount;
    int wallet_balance;
    Button btn_pay_addmoney,btn_otp;
    private EditText edit_otp;
    /**
     * Base URL that endpoint names such as balance and sendotp are appended to directly, so it
     * must already end with its path separator; set from the intent in onStart.
     */
    private String oxigenUrl = null;
    /**
     * Value sent unchanged as the Authorization header on both Volley requests and forwarded to
     * the add-money screen.
     */
    private String auth = null;
    private LinearLayout otp_layout;
    TextView txt_balance, text_add;
    /**
     * Toll amount in Double.toString form, compared against the balance and forwarded to later
     * screens.
     */
    private String amount;
    private String vehicleNumber;
    private String classId;
    private String plazaId;

    /**
     * Transaction id from the last payToll reply, whether that reply succeeded or failed; null
     * until then and sent as orderId by backToActivity.
     */
    private String orderid;

    private HurlStack hurlStack;

    private String username;
    private String email;

    private CountDownTimer countDownTimer;
    private long totalTimeCountInMilliseconds;
    private TextView txt_Timer;


    /**
     * Indent used for the intermediate pretty-printed JSON text; it changes only the logged
     * string, not the values parsed back from it.
     */
    private static final int PRETTY_PRINT_INDENT_FACTOR = 4;
    private final String TAG = this.getClass().getSimpleName();
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public OxigenBalance() {
        super(22);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxigen_balance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The Up arrow enabled here is handled in onOptionsItemSelected; the injection on the next
        // line fills the TaskServiceAPI field that payToll calls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(OxigenBalance.this);

    }


    /**
     * Runs on every start, not just creation, so returning to this screen rereads the extras and,
     * through init, fetches the balance again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Bundle b = getIntent().getExtras();
        // Round-tripping through Double normalises the amount, e.g. extra "150" becomes "150.0"; a
        // missing or non-numeric extra throws here.
        amount = (String.valueOf(Double.parseDouble(b.getString("amount"))));

        edit_otp = findViewById(R.id.edit_otp);
        vehicleNumber = b.getString("vehicleNumber");
        classId = b.getString("classId").toString();
        oxigenUrl = b.getString("oxigenUrl");
        auth = b.getString("auth");
        init();
    }

    /**
     * initializing variables and views
     */
    private void init() {
        txt_balance = findViewById(R.id.text_balance);
        text_add = findViewById(R.id.text_add);
        otp_layout = findViewById(R.id.otp_layout);
        btn_pay_addmoney = findViewById(R.id.btn_login);
        btn_otp = findViewById(R.id.btn_otp);
        txt_Timer = findViewById(R.id.txt_Timer);

        // Number the wallet requests are made for; each URL puts the literal 91 in front of it.
        mobileNumber = AppSharedPreferences.getOxigenNumber(OxigenBalance.this);

        hurlStack = new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    httpsURLConnection.setSSLSocketFactory(getSSLSocketFactory());
                    httpsURLConnection.setHostnameVerifier(getHostnameVerifier());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return httpsURLConnection;
            }
        };

        // On API 16 through 19 the queue is built on a stack using MySSLSocketFactory, falling
        // back to a default HurlStack if that factory cannot be created; other versions use
        // MyVolley's one-argument init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                hurlStack = new HurlStack(null, new MySSLSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = MyVolley.init(this, hurlStack);
        } else {
            requestQueue = MyVolley.init(this);
        }

        // The button's label is the mode switch: convert_getbalance sets it to "Add Money" when
        // the balance is short, and any other label treats a click as a payment attempt with the
        // typed OTP.
        btn_pay_addmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btn_pay_addmoney.getText().toString().equals("Add Money")) {
                    // Sends the shortfall, the normalised amount as mainAmount and the other four
                    // extras unchanged, then finishes so back does not return here.
                    Intent intent = new Intent(OxigenBalance.this, OxigenAddMoney.class);
                    intent.putExtra("loadAmount", loadAmount);

                    intent.putExtra("vehicleNumber", vehicleNumber);
                    intent.putExtra("mainAmount", amount);
                    intent.putExtra("classId", classId);
                    intent.putExtra("oxigenUrl", oxigenUrl);
                    intent.putExtra("auth", auth);
                    startActivity(intent);
                    finish();
                } else {
                    String payOtp = edit_otp.getText().toString();
                    // Only emptiness is checked; any non-empty text goes to payToll as typed.
                    if (!TextUtils.isEmpty(payOtp)) {
                        payToll(payOtp);
                    } else {
                        Toast.makeText(OxigenBalance.this, "Enter valid otp", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Resend path: the button is shown only when the countdown ends, and it hides itself
        // before asking for a new OTP.
        btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideOtpButton();
                payOtp();
            }
        });
        // The resend button starts hidden, so the first OTP can only come from a
        // sufficient-balance reply.
        hideOtpButton();
        get_balance();
    }

    private void viewOtpButton() {
        btn_otp.setVisibility(View.VISIBLE);
    }

    private void hideOtpButton() {
        btn_otp.setVisibility(View.GONE);
    }

    private void viewOtpLayout() {
        otp_layout.setVisibility(View.VISIBLE);
    }

    private void hideOtpLayout() {
        otp_layout.setVisibility(View.GONE);
    }

    /**
     * Sends an authorised GET for the balance; a reply reaches convert_getbalance on the main
     * thread, while an error is only logged and the screen stays as it was.
     */
    private void get_balance() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, oxigenUrl + "balance?mobilenumber=" + "91" + mobileNumber,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        Logger.e(TAG, "response -->>  success ");
                        Logger.e(TAG, "status ->>" + response);
                        if (response == null) {
                            Logger.e(TAG, "response -->>  null ");
                        } else {

                            Log.i("verificationcode", response);
                            convert_getbalance(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public
            byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // below line we have made a hashmap which will store our data
                Map<String, String> params = new HashMap<>();

                // auth is read in onStart before init queues this request, so the header carries
                // the intent's value.
                params.put("Authorization", auth);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the balance reply: XML is turned into JSON, pretty-printed and parsed again, and the
     * Wallet object must hold ReferenceId, ResponseMessage, ResponseCode and Balance; a missing
     * key raises JSONException, which is caught and leaves the views unchanged.
     */
    public void convert_getbalance(String status) {

        JSONObject xmlJSONObj = null;
        try {
            xmlJSONObj = XML.toJSONObject(status);
        } catch (JSONException je) {
            je.printStackTrace();
            // Unparseable XML stops here, before any view changes.
            return;
        }
        String jsonPrettyPrintString = null;
        try {
            assert xmlJSONObj != null;
            jsonPrettyPrintString = xmlJSONObj.toString(PRETTY_PRINT_INDENT_FACTOR);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("json", jsonPrettyPrintString);

        try {
            // create a JSONObject from the JSON response string
            JSONObject jsonObject = new JSONObject(jsonPrettyPrintString);

            JSONObject jsonObject1 = jsonObject.getJSONObject("Wallet");


            // get reference id, response message, response code
            String ReferenceId = jsonObject1.getString("ReferenceId");
            String ResponseMessage = jsonObject1.getString("ResponseMessage");
            String ResponseCode = jsonObject1.getString("ResponseCode");
            walletBalance = jsonObject1.getString("Balance");

            Log.i("jsondata", "ReferenceId: " + ReferenceId +
                    " ResponseMessage: " + ResponseMessage + " ResponseCode: " + ResponseCode + "Balance: " + walletBalance);
            // Only the exact text Success counts; any other message is shown as a toast and
            // neither button mode is set up.
            if (ResponseMessage.equals("Success")) {
                txt_balance.setText(walletBalance);
                // An equal balance is enough to pay, e.g. balance 150.0 against amount 150.0 takes
                // this branch.
                if (Double.parseDouble(walletBalance) >= Double.parseDouble(amount)) {
                    viewOtpLayout();
                    btn_pay_addmoney.setText("Pay Toll");
                    text_add.setVisibility(View.VISIBLE);
                    text_add.setText(getString(R.string.oxigen_pay_money) + amount);
                    // The first OTP is requested at once, without a tap; later ones come from the
                    // resend button.
                    payOtp();
                } else {
                    hideOtpLayout();
                    // Shortfall is amount minus balance, formatted with up to two decimals and US
                    // symbols so the separator is a dot in any locale; e.g. 150.0 − 40.5 gives
                    // "109.5" and 150.0 − 50.0 gives "100".
                    loadAmount = String.valueOf(new DecimalFormat("#####.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(amount) - Double.parseDouble(walletBalance)));

                    text_add.setVisibility(View.VISIBLE);
                    btn_pay_addmoney.setVisibility(View.VISIBLE);
                    text_add.setText(getString(R.string.oxigen_add_money) + loadAmount);
                    btn_pay_addmoney.setText("Add Money");

                }
            } else {
                Toast.makeText(this, ResponseMessage, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException err) {

            err.printStackTrace();
        }
    }

    /**
     * The toolbar's Up arrow cancels: after the default back handling it opens
     * RechargeConfirmationActivity with status Cancel and the current orderid and plazaId, both
     * null unless payToll has already set them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            backToActivity("Cancel", "user back press");
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Asks the wallet service to send an OTP to the same 91-prefixed number with otptype 15; a
     * reply goes to convert_sendotp, and an error is only logged.
     */
    private void payOtp() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, oxigenUrl + "sendotp?mobilenumber=" + "91" + mobileNumber + "&otptype=" + "15",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        Logger.e(TAG, "response -->>  success ");
                        Logger.e(TAG, "status ->>" + response);
                        if (response == null) {
                            Logger.e(TAG, "response -->>  null ");
                        } else {

                            Log.i("verificationcode", response);
                            convert_sendotp(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public
            byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // below line we have made a hashmap which will store our data
                Map<String, String> params = new HashMap<>();

                params.put("Authorization", auth);
                // at last we are returning our params.
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }


    /**
     * Same XML-to-JSON parsing as convert_getbalance, without a Balance field; a Success message
     * starts the resend countdown, and anything else is shown as a toast.
     */
    private void convert_sendotp(String status) {
        JSONObject xmlJSONObj = null;
        try {
            xmlJSONObj = XML.toJSONObject(status);
        } catch (JSONException je) {
            je.printStackTrace();
            return;
        }
        String jsonPrettyPrintString = null;
        try {
            assert xmlJSONObj != null;
            jsonPrettyPrintString = xmlJSONObj.toString(PRETTY_PRINT_INDENT_FACTOR);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("json", jsonPrettyPrintString);

        try {
            // create a JSONObject from the JSON response string
            JSONObject jsonObject = new JSONObject(jsonPrettyPrintString);

            JSONObject jsonObject1 = jsonObject.getJSONObject("Wallet");


            // get reference id, response message, response code
            String ReferenceId = jsonObject1.getString("ReferenceId");
            String ResponseMessage = jsonObject1.getString("ResponseMessage");
            String ResponseCode = jsonObject1.getString("ResponseCode");

            Log.i("jsondata", "ReferenceId: " + ReferenceId +
                    " ResponseMessage: " + ResponseMessage + " ResponseCode: " + ResponseCode);
            if (ResponseMessage.equals("Success")) {

                statrTimer();
            } else {
                Toast.makeText(this, ResponseMessage, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException err) {

            err.printStackTrace();
        }
    }


    /**
     * Submits the payment with the typed OTP through the injected API. The stored user name must
     * be non-empty and the stored recharge type non-zero; otherwise it leaves for
     * RechargeConfirmationActivity or VehicleLoginActivity without sending any request.
     */
    private void payToll(String otp) {
        showProgressDialog("Please Wait...");
        String gcmId = AppSharedPreferences.getDeviceRegId(OxigenBalance.this);
        String ipAddress = IpAddress.getIp(this);
        // Read before the checks, so backToActivity can report the plaza even when the user-name
        // check fails.
        plazaId = AppSharedPreferences.getPlazaId(this);
        if (AppSharedPreferences.getUserName(this).equals("")) {
            backToActivity("failed", "back from login page jiomoneyactivity");

        } else {
            username = AppSharedPreferences.getUserName(this);
            email = AppSharedPreferences.getUserEmail(this);

            Intent i = getIntent();
            Bundle b = i.getExtras();
            final int rechargeType = AppSharedPreferences.fetchRechargeTypeId(this);
            // Type 0 clears the tracking flag and the stored toll login, then forces a fresh
            // vehicle login instead of paying.
            if (rechargeType == 0) {// Default type
                AppSharedPreferences.setUpdateTracking(OxigenBalance.this, "false");
                AppSharedPreferences.storeTollLogin(OxigenBalance.this, "");

                Intent loginIntent = new Intent(OxigenBalance.this, VehicleLoginActivity.class);
                loginIntent.putExtra("login", "EventsLogActivity");
                startActivity(loginIntent);
                finish();
                return;
            }
            // Arguments in order: amount, literal "5", vehicle, IP, wallet number, user name,
            // email, device registration id, plaza, class, recharge type, OTP; the call is
            // enqueued, so its callbacks arrive later.
            Call<OxigenTrxResponce> user = mGitHubApiInterface.oxigenInsertTransaction(amount, "5", vehicleNumber, ipAddress, mobileNumber, username, email, gcmId, plazaId, classId, rechargeType, otp);
            user.enqueue(new retrofit2.Callback<OxigenTrxResponce>() {
                @Override
                public void onResponse(Call<OxigenTrxResponce> call, retrofit2.Response<OxigenTrxResponce> response) {
                    hideProgressDialog();
                    // A reply without a body keeps the user here to retry; a body with success
                    // false shows its message and records its data as orderid but also stays, so
                    // another OTP can be entered.
                    if (response.body() == null) {
                        Toast.makeText(OxigenBalance.this, "Please try again", Toast.LENGTH_LONG).show();
                    } else {
                        if (response.body().getSuccess()) {
                            orderid = response.body().getData();
                            backToActivity("Success", "Payment successfully done");
                        } else {
                            Toast.makeText(OxigenBalance.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            orderid = response.body().getData();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OxigenTrxResponce> call, Throwable t) {
                    // A network or conversion failure ends the flow with status failed.
                    hideProgressDialog();
                    backToActivity("failed", "back from login page jiomoneyactivity");
                }
            });
        }
    }

    /**
     * Hands the outcome plus the current orderid, amount, vehicleNumber and plazaId to
     * RechargeConfirmationActivity and finishes, so this screen leaves the back stack.
     */
    private void backToActivity(final String trxStatus, String msg) {
        Intent rca = new Intent(OxigenBalance.this, RechargeConfirmationActivity.class);
        rca.putExtra("orderId", orderid);
        rca.putExtra("amount", amount);
        rca.putExtra("vehicleNumber", vehicleNumber);
        rca.putExtra("plazaId", plazaId);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        startActivity(rca);
        finish();

    }

    /**
     * Shows the timer text and starts a fresh one-minute countdown; reached only after a
     * successful OTP send.
     */
    private void statrTimer() {
        txt_Timer.setVisibility(View.VISIBLE);
        setTimer();
        startTimer();
    }

    private void setTimer() {
        // One minute: 1 × 60 × 1000 = 60,000 ms.
        totalTimeCountInMilliseconds =  1 * 60 * 1000;
    }


    /**
     * Counts down from totalTimeCountInMilliseconds, so setTimer must run first.
     */
    private void startTimer() {
        try{// this will avoids the previous timer's co-exsit's effect on new timer
            // Stops any earlier countdown so two timers never write the same text; on the first
            // run countDownTimer is null, and the resulting NullPointerException is caught.
            countDownTimer.cancel();
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Ticks twice a second; e.g. 59,400 ms left gives 59 s, shown as 00:59, and 60,000 ms
        // gives 01:00.
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {

            public void onTick(long leftTimeInMilliseconds) {
                long seconds = leftTimeInMilliseconds / 1000;
                txt_Timer.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));

            }


            // When the minute runs out, the timer text is hidden and the resend button appears.
            public void onFinish() {
                txt_Timer.setVisibility(View.GONE);
                viewOtpButton();
            }
        }.

                start();

    }

    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from touching views after the activity is gone; the timer
        // is null if no OTP send ever succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }



    private HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv;
                hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, session);
            }
        };

        return hostnameVerifier;
    }


    private SSLSocketFactory getSSLSocketFactory()
            throws CertificateException, KeyStoreException, IOException,
            NoSuchAlgorithmException, KeyManagementException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // Get the certificate
        InputStream caInput = getResources().openRawResource(R.raw.oxigenwalletcom);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext.getSocketFactory();
    }

}
