/*
 * Runs a wallet login screen that talks to a remote wallet service. getData first fetches the
 * service's base URL and Authorization value through Retrofit. verifyWallet, loginOtp and login
 * then send Volley requests built on that base URL. Every reply is XML that is converted to JSON
 * and read from its "Wallet" object, and the reply code or message picks the next step: verify
 * again, send an OTP, open wallet creation, or open the balance screen. oxigenUrl and auth must be
 * set before any Volley request, and mobileNumber is shared state that verification, the number
 * field and the buttons all rewrite. A 60-second countdown controls when the resend button
 * appears.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.model.oxigen.OxigenWalletKey;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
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
import retrofit2.Response;

public class OxigenLogin extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the countdown as mm:ss while an OTP is pending, and is hidden when the timer finishes.
     */
    private TextView txt_Timer;
    /**
     * setTimer sets this to 60000 before every startTimer call.
     */
    private long totalTimeCountInMilliseconds;
    /**
     * Stays null until the first startTimer call; it is cancelled before being replaced and again
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private TextView input_message;
    @BindView(R.id.btn_resend)
    Button btn_resend;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.edit_otp)
    EditText edit_otp;
    @BindView(R.id.btn_sendOtp)
    Button btn_sendOtp;
    @BindView(R.id.btn_Cancel)
    Button btn_Cancel;
    @BindView(R.id.btn_change_Number)
    Button btn_change_Number;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private RelativeLayout error_view;
    private ProgressBar progressBar;
    private LinearLayout main_view;
    /**
     * This field and classId come from the intent extras and are passed on unchanged to the next
     * activity.
     */
    private String vehicleNumber;
    private String classId;
    private LinearLayout resendOtpLayout;
    private LinearLayout otpEnterLayout;
    private LinearLayout layout_loginbtn;
    @BindView(R.id.retry)
    TextView retry;
    private static final int PRETTY_PRINT_INDENT_FACTOR = 4;
    /**
     * Base URL filled by getData. Endpoint names are appended to it with no separator, so the
     * value is used as a plain prefix.
     */
    private String oxigenUrl = null;
    /**
     * Sent verbatim as the Authorization header on every Volley request; it is null until getData
     * succeeds.
     */
    private String auth = null;
    /**
     * Ten-digit number without a country code; every request adds "91" in front, so "1234567890"
     * is sent as "911234567890".
     */
    String mobileNumber;
    String otp;
    /**
     * Normalised through Double parsing, so an extra of "50" is stored and forwarded as "50.0".
     */
    private String amount;
    /**
     * Rebuilt by each call to init, so a retry or a number change gets a new queue.
     */
    private RequestQueue requestQueue;
    private final String TAG = getClass().getSimpleName();
    private HurlStack hurlStack;


    /**
     * Injected in onCreate before init runs; only getData uses it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    AlertDialog dialog;

    public OxigenLogin() {
        super(21);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and ButterKnife binding must finish before init, because init uses the bound
        // views and getData uses the injected API.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxigen_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        // Throws if the "amount" extra is missing or not numeric, and also if the intent has no
        // extras.
        amount = String.valueOf(Double.parseDouble(b.getString("amount")));
        vehicleNumber = b.getString("vehicleNumber");
        // Calling toString throws if the "classId" extra is absent.
        classId = b.getString("classId").toString();
        init();
    }

    /**
     * Re-entered from the retry button and from sendOtpClick. Each call resets the screen to its
     * loading state, rebuilds the request queue and restarts the whole flow from getData.
     */
    private void init() {


        // The number field stays read-only until changeNumber enables it.
        edit_number.setEnabled(false);
        error_view = findViewById(R.id.error_view);
        input_message = findViewById(R.id.input_message);

        txt_Timer = findViewById(R.id.txt_Timer);
        progressBar = findViewById(R.id.progressBar);
        main_view = findViewById(R.id.main_view);
        resendOtpLayout = findViewById(R.id.resendOtpLayout);
        otpEnterLayout = findViewById(R.id.otpEnterLayout);
        layout_loginbtn = findViewById(R.id.layout_loginbtn);
        input_message.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        otpEnterLayout.setVisibility(View.VISIBLE);
        layout_loginbtn.setVisibility(View.VISIBLE);

        // retry is not in the @OnClick id list, so it is routed to onClick through this listener.
        retry.setOnClickListener(this);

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
        // Applies only to API levels 16 through 19. If MySSLSocketFactory cannot be built, the
        // code logs the failure and falls back to a plain HurlStack.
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

        // The error panel holds the spinner and the status message. The login form stays hidden
        // until walletLogin shows it.
        viewError();
        hideMain();
        hideResendOtpLayout();

        // When the device is offline no request is sent; the retry button and the message are
        // shown instead.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            input_message.setText("You are not online!!!!");
        } else {
            getData();
        }
    }


    private void viewError() {
        error_view.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        error_view.setVisibility(View.INVISIBLE);
    }

    private void hideResendOtpLayout() {
        resendOtpLayout.setVisibility(View.GONE);
    }

    private void viewMain() {
        main_view.setVisibility(View.VISIBLE);
    }

    private void hideMain() {
        main_view.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes one Retrofit call. Only a non-null body with getSuccess true moves the flow forward,
     * and only the first element of the data list is read, so an empty list throws inside the
     * callback.
     */
    private void getData() {
        String url = "https://www.service.example/Api/OxigenWalletInfo";

        Logger.e(TAG, "OxigenWalletInfo -->> " + url);

        Call<OxigenWalletKey> user = mGitHubApiInterface.oxigenWalletUrl(url);

        user.enqueue(new retrofit2.Callback<OxigenWalletKey>() {
            @Override
            public void onResponse(Call<OxigenWalletKey> call, retrofit2.Response<OxigenWalletKey> response) {
                if (response.body() == null) {
                    Logger.e(TAG, "response -->>  null ");
                    retry.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else if (response.body().getSuccess()) {
                    // Both values must be stored before verifyWallet runs, because every later
                    // request reads them.
                    oxigenUrl = response.body().getData().get(0).getOxigenUrl();
                    auth = response.body().getData().get(0).getAuth();
                    Logger.e(TAG, "response -->>  success ");
                    Logger.e(TAG, "date -->> " + "oxigenUrl  " + oxigenUrl);
                    verifyWallet();
                } else {
                    Logger.e(TAG, "response -->>  Error ");
                    networkfailurepopup();
                }
            }


            @Override
            public void onFailure(Call<OxigenWalletKey> call, Throwable t) {


                retry.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Logger.e(TAG, "response -->>  time out " + t.getMessage());
                input_message.setText("something went wrong on server side");


            }
        });
    }

    private void verifyWallet() {

        // A stored wallet number of "0" means none has been saved yet. In that case the account
        // mobile number is used and saved as the wallet number; otherwise the saved wallet number
        // is sent.
        if (AppSharedPreferences.getOxigenNumber(OxigenLogin.this).equalsIgnoreCase("0")) {
            mobileNumber = AppSharedPreferences.getMobileNumber(OxigenLogin.this);
            AppSharedPreferences.setOxigenNumber(OxigenLogin.this, mobileNumber);
        } else {
            mobileNumber = AppSharedPreferences.getOxigenNumber(OxigenLogin.this);
        }
        // POSTs to the verifywallet endpoint with the number as a form parameter. A non-null reply
        // goes to convertVerifywallet, and any Volley error shows the retry path.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, oxigenUrl + "verifywallet", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.e(TAG, "response -->>  success ");
                Logger.e(TAG, "status ->>" + response);
                if (response == null) {
                    Logger.e(TAG, "response -->>  null ");
                    retry.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    convertVerifywallet(response);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                retry.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                input_message.setText("something went wrong on server side");
                error.printStackTrace();
            }
        }) {
            // The body is built from getParams and form-encoded by Volley's base Request.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobilenumber", "91" + mobileNumber);
                return params;
            }
        };

        requestQueue.add(mStringRequest);

    }

    /**
     * Converts the XML reply to JSON, prints it with an indent of 4, then parses that string again
     * to reach the "Wallet" object. ResponseCode is read with getInt, so a non-numeric code lands
     * in the JSONException branch and shows retry. Trace: the stored number differs from the
     * account number and the reply code is 1054. The account number is saved and verification is
     * sent again. If the second reply is also 1054, the guard below now matches and stops the loop
     * after one resend.
     */
    public void convertVerifywallet(String status) {
        JSONObject xmlJSONObj = null;
        try {
            xmlJSONObj = XML.toJSONObject(status);
        } catch (JSONException e) {
            e.printStackTrace();
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        String jsonPrettyPrintString = null;
        try {
            assert xmlJSONObj != null;
            jsonPrettyPrintString = xmlJSONObj.toString(PRETTY_PRINT_INDENT_FACTOR);
        } catch (JSONException e) {
            e.printStackTrace();
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }


        //PRETTY_PRINT_INDENT_FACTOR = 4 for pretty print
        Log.i("json", jsonPrettyPrintString);
        try {
            JSONObject jsonObject = new JSONObject(jsonPrettyPrintString);
            JSONObject object1 = jsonObject.getJSONObject("Wallet");
            String ReferenceId = object1.getString("ReferenceId");
            String ResponseMessage = object1.getString("ResponseMessage");
            int responseCode = object1.getInt("ResponseCode");

            Log.i("jsondata", "ReferenceId: " + ReferenceId + " ResponseMessage: " + ResponseMessage + " ResponseCode:" + responseCode);
            // Codes 1054 and 254, and any code not listed below, reset the wallet number to the
            // account mobile number and send verifywallet again. If the account number was already
            // the one sent, the retry path is shown instead.
            if (responseCode != 1002 && responseCode != 0
                    && mobileNumber.equals(AppSharedPreferences.getMobileNumber(OxigenLogin.this))) {
                retry.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                input_message.setText("something went wrong");
                return;
            }
            // Re-verifying updates the saved wallet number first, so later verifyWallet calls use
            // the same number.
            if (responseCode == 1054 || responseCode == 254) {
                mobileNumber = AppSharedPreferences.getMobileNumber(OxigenLogin.this);
                AppSharedPreferences.setOxigenNumber(OxigenLogin.this, mobileNumber);
                verifyWallet();
            } else if (responseCode == 1002) {
                // Code 1002 leads to sending an OTP for the current number. walletLogin runs only
                // if that send succeeds.
                loginOtp();
            } else if (responseCode == 0) {
                // Code 0 passes every piece of state, including the number just verified, to
                // OxigenCreateWallet. finish removes this screen from the back stack.
                Intent i = new Intent(this, OxigenCreateWallet.class);
                i.putExtra("amount", amount);
                i.putExtra("vehicleNumber", vehicleNumber);
                i.putExtra("classId", classId);
                i.putExtra("oxigenUrl", oxigenUrl);
                i.putExtra("auth", auth);
                i.putExtra("mobile", mobileNumber);
                startActivity(i);
                finish();
            } else {
                mobileNumber = AppSharedPreferences.getMobileNumber(OxigenLogin.this);
                AppSharedPreferences.setOxigenNumber(OxigenLogin.this, mobileNumber);
                verifyWallet();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the number field from the saved wallet number, shows the form and starts the 60-second
     * timer. The resend button stays hidden until the timer finishes.
     */
    private void walletLogin() {
        edit_number.setText(AppSharedPreferences.getOxigenNumber(OxigenLogin.this));
        btn_resend.setVisibility(View.GONE);
        txt_Timer.setVisibility(View.VISIBLE);
        viewMain();
        hideError();
        statrTimer();
    }

    @Override
    @OnClick({R.id.btn_change_Number, R.id.btn_login, R.id.btn_resend, R.id.btn_sendOtp, R.id.btn_Cancel})
    @Optional
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_Number) {
            changeNumber();
        } else if (v.getId() == R.id.btn_login) {
            // Reading the field here overwrites mobileNumber, so login sends whatever number is
            // currently typed.
            mobileNumber = edit_number.getText().toString();
            otp = edit_otp.getText().toString();
            // This branch checks only for a length of exactly ten characters. sendOtpClick uses
            // Validation.isPhoneValid instead.
            if (mobileNumber.length() < 10 || mobileNumber.length() > 10) {
                Toast.makeText(this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (otp.isEmpty()) {
                Toast.makeText(this, "Enter otp", Toast.LENGTH_SHORT).show();
            } else {

                hideMain();
                viewMain();
                login();
            }

        } else if (v.getId() == R.id.btn_resend) {
            // The timer is not restarted here; it restarts only when convert_sendotp reports
            // success and calls walletLogin.
            btn_resend.setVisibility(View.GONE);
            loginOtp();
        } else if (v.getId() == R.id.retry) {
            // Restarts the full flow from the network check and getData.
            init();
        } else if (v.getId() == R.id.btn_sendOtp) {
            txt_Timer.setVisibility(View.GONE);
            sendOtpClick();
        } else if (v.getId() == R.id.btn_Cancel) {
            cancelOtpClick();
        }
    }

    /**
     * POSTs the number and the OTP to the login endpoint. These parameter keys are capitalised,
     * unlike the lowercase key sent by verifywallet. onResponse hides the progress dialog before
     * handling the reply.
     */
    private void login() {
        showProgressDialog("Please Wait...");
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, oxigenUrl + "login", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressDialog();
                Logger.e(TAG, "response -->>  success ");
                Logger.e(TAG, "status ->>" + response);
                if (response == null) {
                    Logger.e(TAG, "response -->>  null ");
                    networkfailurepopup();
                } else {
                    Log.i("login", response);
                    convertLogin(response);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                networkfailurepopup();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("MobileNumber", "91" + mobileNumber);
                params.put("OTP", otp);
                return params;
            }
        };
        requestQueue.add(mStringRequest);
    }


    /**
     * Success is decided only by ResponseMessage equalling "Success" exactly, with case counting;
     * ResponseCode is read as a string and only logged. Conversion or parse failures are logged
     * and return, leaving the form as it is.
     */
    public void convertLogin(String status) {
        JSONObject xmlJSONObj = null;
        try {
            xmlJSONObj = XML.toJSONObject(status);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String jsonPrettyPrintString = null;
        try {
            assert xmlJSONObj != null;
            jsonPrettyPrintString = xmlJSONObj.toString(PRETTY_PRINT_INDENT_FACTOR);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        //PRETTY_PRINT_INDENT_FACTOR = 4 for pretty print
        Log.i("json", jsonPrettyPrintString);
        try {
            JSONObject jsonObject = new JSONObject(jsonPrettyPrintString);
            JSONObject object1 = jsonObject.getJSONObject("Wallet");
            String ReferenceId = object1.getString("ReferenceId");
            String ResponseMessage = object1.getString("ResponseMessage");
            String ResponseCode = object1.getString("ResponseCode");

            Log.i("jsondata", "ReferenceId: " + ReferenceId + " ResponseMessage: " + ResponseMessage + " ResponseCode: " + ResponseCode);

            if (ResponseMessage.equals("Success")) {

                // The number is not passed to OxigenBalance; only the payment and service values
                // are.
                Intent i = new Intent(this, OxigenBalance.class);
                i.putExtra("amount", amount);
                i.putExtra("vehicleNumber", vehicleNumber);
                i.putExtra("classId", classId);
                i.putExtra("oxigenUrl", oxigenUrl);
                i.putExtra("auth", auth);
                startActivity(i);
                finish();

            } else {
                // Shows the server's own message, for example a wrong OTP reply, and keeps the
                // form open for another try.
                Toast.makeText(this, ResponseMessage, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A GET request with the number and OTP type placed in the query string; the reply goes to
     * convert_sendotp.
     */
    private void loginOtp() {
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, oxigenUrl + "sendotp?mobilenumber=91" + mobileNumber + "&otptype=15", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.e(TAG, "response -->>  success ");
                Logger.e(TAG, "status ->>" + response);
                if (response == null) {

                    retry.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.i("status", response);
                    convert_sendotp(response);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                retry.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                input_message.setText("something went wrong on server side");
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobilenumber", "91" + mobileNumber);
                return params;
            }


        };

        requestQueue.add(mStringRequest);

    }

    /**
     * Uses the same XML-to-JSON steps as convertVerifywallet. A "Success" message opens the login
     * form through walletLogin; any other message, or a parse error, shows the retry path.
     */
    private void convert_sendotp(String status) {
        JSONObject xmlJSONObj = null;
        try {
            xmlJSONObj = XML.toJSONObject(status);
        } catch (JSONException e) {
            e.printStackTrace();
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        String jsonPrettyPrintString = null;
        try {
            assert xmlJSONObj != null;
            jsonPrettyPrintString = xmlJSONObj.toString(PRETTY_PRINT_INDENT_FACTOR);
        } catch (JSONException e) {
            e.printStackTrace();
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }


        //PRETTY_PRINT_INDENT_FACTOR = 4 for pretty print
        Log.i("json", jsonPrettyPrintString);
        try {
            JSONObject jsonObject = new JSONObject(jsonPrettyPrintString);
            JSONObject object1 = jsonObject.getJSONObject("Wallet");
            String ReferenceId = object1.getString("ReferenceId");
            String ResponseMessage = object1.getString("ResponseMessage");
            String ResponseCode = object1.getString("ResponseCode");

            Log.i("jsondata", "ReferenceId: " + ReferenceId + " ResponseMessage: " + ResponseMessage + " ResponseCode: " + ResponseCode);

            // Success here also covers a resend, because walletLogin restarts the countdown.
            if (ResponseMessage.equals("Success")) {
                walletLogin();
            } else {
                Toast.makeText(this, ResponseMessage, Toast.LENGTH_SHORT).show();
                retry.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                input_message.setText("something went wrong");
            }


        } catch (JSONException e) {
            e.printStackTrace();
            retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the user edit the number and swaps the OTP entry and login button for resendOtpLayout.
     */
    private void changeNumber() {
        edit_number.setEnabled(true);
        layout_loginbtn.setVisibility(View.GONE);
        otpEnterLayout.setVisibility(View.GONE);
        resendOtpLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Clears any old OTP, checks the typed number and saves it as the wallet number. init then
     * restarts the flow, so verifyWallet picks up this saved number instead of the account number.
     */
    public void sendOtpClick() {
        edit_otp.setText("");
        mobileNumber = edit_number.getText().toString();

        if (!Validation.isPhoneValid(mobileNumber)) {
            Toast.makeText(this, "enter valid mobile number", Toast.LENGTH_SHORT).show();
        } else {
            AppSharedPreferences.setOxigenNumber(this, mobileNumber);
            init();

        }
    }

    /**
     * Restores the OTP entry and login layouts. The number field stays enabled, and nothing typed
     * there is saved.
     */
    public void cancelOtpClick() {
        otpEnterLayout.setVisibility(View.VISIBLE);
        layout_loginbtn.setVisibility(View.VISIBLE);
        resendOtpLayout.setVisibility(View.GONE);
    }


    /**
     * Always resets the duration to 60 seconds before starting, so each OTP send gets a full
     * minute.
     */
    private void statrTimer() {
        setTimer();
        startTimer();
    }

    private void setTimer() {
        totalTimeCountInMilliseconds = 60 * 1000;
    }

    /**
     * Replaces any running timer. On the first call countDownTimer is still null, so the cancel
     * throws, and that exception is caught and printed.
     */
    private void startTimer() {

        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ticks every 500 ms so the display keeps up with whole seconds. For example, 59500 ms
        // left gives 59 seconds, shown as "00:59", and 60000 ms gives "01:00".
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {

            public void onTick(long leftTimeInMilliseconds) {
                long seconds = leftTimeInMilliseconds / 1000;
                txt_Timer.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }

            // When the minute ends, the timer text is replaced by the resend button.
            public void onFinish() {
                txt_Timer.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
            }
        }.start();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Runs back handling and then finish, so the up arrow always closes this screen.
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps onTick and onFinish from updating views after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Checks the presented certificate against the Oxigen API host name
    private HostnameVerifier getHostnameVerifier() {
        // The hostname argument is ignored. The platform's default verifier checks the session
        // against one fixed host name, whatever URL was requested.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify("api.oxigenwallet.com", session);
            }
        };
    }

    /**
     * Loads a single X.509 certificate from a raw resource and puts it in an empty in-memory
     * keystore. Trust managers are built from that keystore alone, so sockets from the returned
     * factory accept only chains that lead to that certificate. Any failure is thrown to the
     * caller.
     */
    private SSLSocketFactory getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        InputStream caInput = getResources().openRawResource(R.raw.oxigenwalletcom);
        Certificate ca = cf.generateCertificate(caInput);
        caInput.close();

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null arguments sets up an empty keystore; it must be loaded before
        // setCertificateEntry can be called.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("SSL");
        // Null key managers mean no client certificate is sent, and a null random source leaves
        // the choice to the provider's default.
        context.init(null, tmf.getTrustManagers(), null);

        return context.getSocketFactory();
    }

}
