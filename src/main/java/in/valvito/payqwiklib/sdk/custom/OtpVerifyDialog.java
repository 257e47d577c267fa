/*
 * Builds the dialog where the user enters the one-time password and sends it to the login endpoint
 * for checking. The verify button calls verifyOtp, which shows a spinner and posts the username,
 * password, OTP and a device identifier as JSON through a request carrying the hash header. The
 * response and error listeners reach this dialog's context, spinner, user model and caller
 * listener through package-visible fields, so those must stay set. The dismiss button reports a
 * cancel directly to the caller's listener.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.model.UserModel;
import in.valvito.payqwiklib.sdk.util.SecurityUtil;
import in.valvito.payqwiklib.sdk.util.VerifyLoginOTPListner;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerifyDialog extends AlertDialog.Builder {

    private View dialogView = null;
    private Button dismissButton;
    private Button verifyButton;
    private EditText otpInput;
    private TextView otpTitleView;
    private String username, password, pin;
    /**
     * Package-visible so the helper listeners in this package can use the context and the spinner.
     */
    Context context;
    LoadingDialog progressDialog;
    private JSONObject requestJson;
    /**
     * Shared user model instance that the response listener fills on success.
     */
    UserModel userModel = UserModel.getInstance();
    private String loginUrl;

    /**
     * Caller's callback; receives success, error or cancel from this dialog's helper listeners.
     */
    VerifyLoginOTPListner listener;

    private String fundPayJsonKey = "json_fund_pay";

    public OtpVerifyDialog(Context context, VerifyLoginOTPListner listener, String username, String password, String pin) {
        super(context);
        this.context = context;
        this.username = username;
        this.listener = listener;
        this.password = password;
        this.pin = pin;
        progressDialog = new LoadingDialog(context, "Please wait");
        // The endpoint is chosen once, at construction, from the app's test flag; changing the
        // flag later does not affect an existing dialog.
        if (ValviToApp.isTest) {
            loginUrl = "http://staging.example:8034/Api/v1/User/Android/en/Login/Process";
        } else {
            loginUrl = "https://www.production.example/Api/v1/User/Android/en/Login/Process";
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the builder attaches the view through setView.
        final View dialogView = inflater.inflate(R.layout.dialog_verify_login_otp, null, false);

        otpInput = (EditText) dialogView.findViewById(R.id.etDialogOTPVerify);
        otpTitleView = (TextView) dialogView.findViewById(R.id.tvDialogOtpTitle);
        dismissButton = (Button) dialogView.findViewById(R.id.btnDialogVerifyDismiss);
        verifyButton = (Button) dialogView.findViewById(R.id.btnDialogVerifyOk);

        otpTitleView.setText("Verify the OTP sent on " + username);
        verifyButton.setOnClickListener(new VerifyClickListener(this));
        dismissButton.setOnClickListener(new CancelClickListener(this, listener));

        // The layout's own buttons drive the flow, and the caller still has to create and show the
        // dialog.
        setView(dialogView);


    }

    /**
     * Each call builds and queues a fresh request from the OTP text as typed at that moment.
     */
    public void verifyOtp() {
        // The response and error listeners are the ones that dismiss this spinner.
        progressDialog.show();
        requestJson = new JSONObject();
        try {
            requestJson.put("username", username);
            requestJson.put("password", password);
            requestJson.put("validate", true);
            // The OTP travels in the mobileToken field alongside the credentials, with validate
            // set to true.
            requestJson.put("mobileToken", otpInput.getText().toString());
            // Device identifier: Android id, plus IMEI when it is available
            if (SecurityUtil.getIMEI(context) != null) {
                // For example, Android id abcd and IMEI 1234 give "abcd-1234".
                requestJson.put("ipAddress",
                        SecurityUtil.getAndroidId(context) + "-" + SecurityUtil.getIMEI(context));
            } else {
                requestJson.put("ipAddress", SecurityUtil.getAndroidId(context));
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
            // Null marks a failed build so the send step below is skipped.
            requestJson = null;
        }

        if (requestJson != null) {
            Log.i("URL LOGIN", loginUrl);
            JsonObjectRequest loginRequest = new HashedJsonRequest(this, Request.Method.POST, loginUrl,
                    requestJson, new LoginResponseListener(this),
                    new LoginErrorListener(this));
            // 60 second timeout with zero retries, so each attempt is posted at most once; the
            // backoff multiplier of 1 has no effect without retries.
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
            // Queued under the shared user key from JsonKeys.
            ValviToApp.getInstance().addToRequestQueue(loginRequest, JsonKeys.userJsonKey);
        }
    }

}
