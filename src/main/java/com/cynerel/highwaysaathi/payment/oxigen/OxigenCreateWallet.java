/*
 * Runs the wallet sign-up screen for a payment flow. It reads amount, vehicle number, class id,
 * base URL, auth header and mobile number from the launching Intent, and asks the server for a
 * verification code as soon as the screen opens. It then posts name, date of birth, mobile number
 * and code to create a wallet. Both requests go through one Volley queue built in init, and their
 * XML replies are converted to JSON and read from a Wallet element. A sixty-second countdown keeps
 * the resend button hidden until it ends, and a toggle button swaps the form between sign-up and a
 * login-only view that hands off to OxigenLogin with the amount, vehicle number and class id.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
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

public class OxigenCreateWallet extends BaseActivity implements View.OnClickListener {
    /**
     * Base URL for both requests; the endpoint names createwallet and verificationcode are
     * appended to it directly, so any separator must already be at its end.
     */
    private String oxigenUrl = null;
    /**
     * Passed on unchanged to OxigenLogin when the flow moves forward; amount is re-formatted in
     * onCreate first.
     */
    private String amount, vehicleNumber, classId;
    /**
     * Sent as the Authorization header on both the verification-code and create-wallet requests.
     */
    private String auth = null;
    private final String TAG = this.getClass().getSimpleName();
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private EditText input_mobile_number, input_dob, input_name, input_otp;
    private Button input_submit, login_submit, login_signup;
    private RequestQueue requestQueue;
    private HurlStack hurlStack;
    private LinearLayout layout_dob, layout_name, layout_otp;
    private Button btn_otp;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, set by setTimer before each start.
     */
    private long totalTimeCountInMilliseconds;
    private TextView txt_Timer;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    /**
     * Values copied from the inputs when a button is pressed; getParams and
     * generate_verification_code read them later, so they hold the last captured values rather
     * than whatever is currently on screen.
     */
    String mobile, name, dob, otp;

    public OxigenCreateWallet() {
        super(20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxigen_create_wallet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // Re-formats the amount through a double, so "150" becomes "150.0"; a missing or
        // non-numeric extra throws here and onCreate stops.
        amount = String.valueOf(Double.parseDouble(extras.getString("amount")));
        vehicleNumber = extras.getString("vehicleNumber");
        classId = extras.getString("classId");
        oxigenUrl = extras.getString("oxigenUrl");
        auth = extras.getString("auth");
        mobile= extras.getString("mobile");
        // Must follow the reads above, because init immediately sends the first verification-code
        // request using oxigenUrl, auth and mobile.
        init();

    }

    /**
     * True while the sign-up form is shown; the login_signup button uses it to choose between
     * collapsing to the login view and rebuilding the sign-up form through init.
     */
    private boolean flag = true;

    /**
     * Also called again from the login_signup toggle, so every run re-injects, rebuilds the
     * request queue, resets field visibility, sends a fresh verification-code request and restarts
     * the timer.
     */
    private void init() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        input_mobile_number = (EditText) findViewById(R.id.mobile_number);
        input_dob = (EditText) findViewById(R.id.dob);
        input_name = (EditText) findViewById(R.id.name);
        input_otp = (EditText) findViewById(R.id.edit_otp);

        input_submit = (Button) findViewById(R.id.submit);
        login_submit = (Button) findViewById(R.id.login_submit);
        login_signup = (Button) findViewById(R.id.login_signup);
        layout_dob = (LinearLayout) findViewById(R.id.layout_dob);
        layout_name = (LinearLayout) findViewById(R.id.layout_name);
        layout_otp = (LinearLayout) findViewById(R.id.layout_otp);
        btn_otp = (Button) findViewById(R.id.btn_otp);
        txt_Timer = (TextView) findViewById(R.id.txt_Timer);

        input_submit.setOnClickListener(this);
        login_submit.setOnClickListener(this);
        login_signup.setOnClickListener(this);
        btn_otp.setOnClickListener(this);
        // Starts in sign-up mode: all sign-up fields and the create button are shown, while the
        // login button and the resend button stay hidden until the toggle or the timer reveals
        // them.
        layout_otp.setVisibility(View.VISIBLE);
        layout_name.setVisibility(View.VISIBLE);
        layout_dob.setVisibility(View.VISIBLE);
        input_submit.setVisibility(View.VISIBLE);
        login_submit.setVisibility(View.GONE);
        btn_otp.setVisibility(View.GONE);
        // Instantiate the RequestQueue.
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
        // On API 16 to 19 the stack is replaced by one using MySSLSocketFactory, falling back to a
        // plain HurlStack if that cannot be created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                hurlStack = new HurlStack(null, new MySSLSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue= MyVolley.init(this, hurlStack);
        } else{
            // Other Android versions use the default stack.
            requestQueue = MyVolley.init(this);

        }
        // Pre-fills name and date of birth from the stored profile when a user name exists;
        // whitespace is stripped from the name, so "A B C" becomes "ABC".
        if (!AppSharedPreferences.getUserName(OxigenCreateWallet.this).equals("")) {
            input_name.setText(AppSharedPreferences.getUserName(OxigenCreateWallet.this).replaceAll("\\s+",""));
            input_dob.setText(AppSharedPreferences.getUserDob(OxigenCreateWallet.this));
        }
        login_signup.setText("Login");
        flag = true;
        // Requests the code for the mobile number from the Intent (or the one last captured),
        // before the input box is filled from the stored Oxigen number below.
        generate_verification_code();
        statrTimer();
        input_mobile_number.setText(AppSharedPreferences.getOxigenNumber(OxigenCreateWallet.this));
        // Blocks the keyboard so the date can only be set through the picker dialog that the click
        // listener opens.
        input_dob.setInputType(InputType.TYPE_NULL);
        // Must run before any tap on the date field, since the listener below shows the dialog
        // created here.
        setDateTimeField();
        input_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDatePickerDialog.show();
            }
        });

    }
    /**
     * Builds the date-of-birth picker, opening on today's date and writing the chosen date into
     * input_dob.
     */
    private void setDateTimeField() {

        // Fixed US locale keeps the digits unlocalised; picking 5 March 1990 arrives as
        // monthOfYear 2 (zero-based) and is written as "05/03/1990".
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                input_dob.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current time so a future birth date cannot be chosen.
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

    }
    /**
     * Routes the four buttons by view id; each branch copies the inputs it needs into the shared
     * fields before acting.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {

            mobile = input_mobile_number.getText().toString();
            dob = input_dob.getText().toString();
            name = input_name.getText().toString();
            otp = input_otp.getText().toString();

            // Every sign-up field must be non-empty before the phone check runs, and only when
            // both checks pass is the wallet request sent with the values just captured.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(dob) || TextUtils.isEmpty(name) || TextUtils.isEmpty(otp)) {
                showTost("Enter all field ");
            } else if (Validation.isPhoneValid(mobile) == false) {
                showTost("Enter valid mobile number");
            } else {
                createWallet();
            }
        } else if (view.getId() == R.id.login_submit){

            mobile = input_mobile_number.getText().toString();

            if(Validation.isPhoneValid(mobile)){

                // Only a number passing Validation.isPhoneValid is stored and carried to the login
                // screen; this screen then finishes so back does not return here.
                AppSharedPreferences.setOxigenNumber(OxigenCreateWallet.this, mobile);
                Intent in =new Intent(OxigenCreateWallet.this, OxigenLogin.class);
                in.putExtra("amount",amount);
                in.putExtra("vehicleNumber",vehicleNumber);
                in.putExtra("classId",classId);
                startActivity(in);
                finish();
            } else {
                Toast.makeText(OxigenCreateWallet.this,"enter valid mobile number",Toast.LENGTH_SHORT).show();
            }

        }else if(view.getId() == R.id.login_signup){
            // First press hides the sign-up fields and shows the login button; the next press
            // rebuilds the sign-up form through init, which also sends a new verification-code
            // request.
            if(flag) {
                layout_otp.setVisibility(View.GONE);
                layout_name.setVisibility(View.GONE);
                layout_dob.setVisibility(View.GONE);
                input_submit.setVisibility(View.GONE);
                login_submit.setVisibility(View.VISIBLE);
                login_signup.setText("Signup");
                flag = false;
            } else {
                init();
            }
        } else if(view.getId() == R.id.btn_otp){
            // Resend path: saves the typed number, requests a new code for it, hides the button
            // and restarts the countdown, whose onFinish shows the button again.
            mobile = input_mobile_number.getText().toString();
            AppSharedPreferences.setOxigenNumber(OxigenCreateWallet.this, mobile);
            generate_verification_code();
            hideOtpButton();
            statrTimer();
        }
    }




    private void viewOtpButton(){
        btn_otp.setVisibility(View.VISIBLE);
    }

    private void hideOtpButton(){
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used in init.
        btn_otp.setVisibility(View.INVISIBLE);
    }


    private void showTost(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the create-wallet POST; the progress dialog shown here is hidden by either listener,
     * and a non-null reply is handed to convert.
     */
    private void createWallet() {
        showProgressDialog("Please Wait...");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, oxigenUrl + "createwallet", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressDialog();
                Logger.e(TAG, "response -->>  success ");
                Logger.e(TAG, "status ->>" + response);
                if (response == null) {
                    Logger.e(TAG, "response -->>  null ");
                } else {
                    Log.i("verificationcode", response);
                    convert(response);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, not only a timeout, reaches this listener; it logs and
                // closes the dialog.
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                hideProgressDialog();
                error.printStackTrace();

            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Delegating keeps Volley's default body, which form-encodes the map returned by
                // getParams below.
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
                // Form fields sent in the body; the values are those captured in onClick, so they
                // match what was validated there.
                Map<String, String> params = new HashMap<String, String>();
                params.put("MobileNumber", mobile);
                params.put("DOB", dob);
                params.put("Name", name);
                params.put("verificationcode",otp);
                return params;
            }

        };


        requestQueue.add(stringRequest);

    }


    /**
     * Converts the XML create-wallet reply to JSON, prints it with a 4-space indent for the log,
     * re-parses that text, then reads ReferenceId, ResponseMessage and ResponseCode from the
     * Wallet element.
     */
    public void convert(String status) {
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
        }
        Log.i("json", jsonPrettyPrintString);
        try {
            JSONObject json = new JSONObject(jsonPrettyPrintString);
            // A missing key, or a non-numeric ResponseCode for getInt, throws JSONException and
            // ends in the catch below with no navigation and no message.
            JSONObject jsondata = json.getJSONObject("Wallet");
            String ReferenceId = jsondata.getString("ReferenceId");
            String ResponseMessage = jsondata.getString("ResponseMessage");
            int ResponseCode = jsondata.getInt("ResponseCode");

            Log.i("jsondata", "ReferenceId: " + ReferenceId + " ResponseMessage: " + ResponseMessage +
                    " ResponseCode:" + ResponseCode );

            // Only the exact message "Success" continues to the login screen with the trip data;
            // any other message is shown as a toast.
            if(ResponseMessage.equals("Success")){
                Intent in =new Intent(OxigenCreateWallet.this, OxigenLogin.class);
                in.putExtra("amount",amount);
                in.putExtra("vehicleNumber",vehicleNumber);
                in.putExtra("classId",classId);
                startActivity(in);
                finish();
            } else {

                hideProgressDialog();
                Toast.makeText(this, ResponseMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }



    /**
     * Indentation used only for the logged JSON; re-parsing the printed text does not depend on
     * it.
     */
    private static final int PRETTY_PRINT_INDENT_FACTOR = 4;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back followed by finish; the call still falls through to
            // the superclass.
            case android.R.id.home:
                this.onBackPressed();
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Asks the server to send a verification code; the number is prefixed with 91 in the query, so
     * "9000000000" is sent as mobilenumber=919000000000.
     */
    private void generate_verification_code() {
        showProgressDialog("Please Wait...");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, oxigenUrl + "verificationcode?mobilenumber=91"+ mobile, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressDialog();
                Logger.e(TAG, "response -->>  success ");
                Logger.e(TAG, "status ->>" + response);
                if (response == null) {
                    Logger.e(TAG, "response -->>  null ");
                } else {
                    Log.i("verificationcode", response);
                    convert_verification_code(response);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "response -->>  time out" + error.getMessage());
                hideProgressDialog();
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

        };


        requestQueue.add(stringRequest);

    }
    /**
     * Same XML-to-JSON steps as convert, but ResponseCode is read as a string, so a non-numeric
     * code does not fail here; only a message other than "Success" is surfaced, as a toast.
     */
    public void convert_verification_code(String status) {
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
        }
        Log.i("json", jsonPrettyPrintString);
        try {
            JSONObject json = new JSONObject(jsonPrettyPrintString);
            JSONObject jsondata = json.getJSONObject("Wallet");
            String ReferenceId = jsondata.getString("ReferenceId");
            String ResponseMessage = jsondata.getString("ResponseMessage");
            String ResponseCode = jsondata.getString("ResponseCode");

            Log.i("jsondata", "ReferenceId: " + ReferenceId + " ResponseMessage: " + ResponseMessage +
                    " ResponseCode: "+ ResponseCode );

            if(!ResponseMessage.equals("Success")){

                Toast.makeText(this, ResponseMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the timer text and starts a fresh 60-second countdown; called on screen setup and
     * after each resend.
     */
    private void statrTimer() {
        txt_Timer.setVisibility(View.VISIBLE);
        setTimer();
        startTimer();
    }

    private void setTimer() {

        totalTimeCountInMilliseconds = 60 * 1000;
    }

    private void startTimer() {
        try {
            // On the first run countDownTimer is still null, so this throws and the catch absorbs
            // it; later runs stop the previous countdown so two timers never update the text at
            // once.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ticks every 500 ms; 59,600 ms left gives 59 whole seconds and the text "00:59".
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) { // adjust the milli seconds here
            @Override
            public void onTick(long millisUntilFinished) {

                long seconds = millisUntilFinished / 1000;
                txt_Timer
                        .setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));

            }

            @Override
            public void onFinish() {
                // When the countdown ends the timer text is removed and the resend button appears.
                txt_Timer.setVisibility(View.GONE);
                viewOtpButton();

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns a verifier that hands every host check to the platform default verifier.
     */
    private HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Builds a socket factory whose trust store holds only the certificate from raw resource
     * oxigenwalletcom, so a server chain must verify against that certificate.
     */
    private SSLSocketFactory getSSLSocketFactory()
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = getResources().openRawResource(R.raw.oxigenwalletcom);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null creates an empty key store, so the single entry added next is its only
        // trust anchor.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf;
        tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext.getSocketFactory();
    }
}
