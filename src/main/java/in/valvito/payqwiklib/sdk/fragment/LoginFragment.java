/*
 * Shows the login form and drives the login and forgot-password calls over Volley. Button clicks
 * go to LoginClickListener and ForgotClickListener, which call back into the package-private
 * validation and request methods. Replies return to the login and forgot response and error
 * listeners, which read progressDialog, the two fields and userModel directly. onCreateView must
 * run before any click, because it creates those views and the dialog. On M and later, login first
 * asks for READ_PHONE_STATE, and the result re-enters attemptLogin.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.custom.OtpVerifyDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.in.activity.PQSDKMainActivity;
import in.valvito.payqwiklib.sdk.model.UserModel;
import in.valvito.payqwiklib.sdk.util.SecurityUtil;
import in.valvito.payqwiklib.sdk.util.VerifyLoginOTPListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login Part of the SDK
 */

public class LoginFragment extends Fragment implements VerifyLoginOTPListner {

    private View rootView;
    private String loginUrl,forgotUrl;

    private TextInputLayout passwordLayout, mobileLayout;
    private Button loginButton;
    private Button forgetButton;

    /**
     * Shared with the listener classes: it is shown before a request is queued and dismissed by
     * whichever callback finishes that request.
     */
    LoadingDialog progressDialog;
    private JSONObject requestJson;
    UserModel userModel;

    EditText mobileField, passwordField;
    /**
     * Set by LoginResponseListener only when the server replies L01; onVerifySuccess and onCancel
     * dismiss it, so they rely on that branch having run.
     */
    AlertDialog loginDialog;
    OtpVerifyDialog loginDialogBuilder;
    public LoginFragment() {
        // Holds the UserModel singleton, which LoginResponseListener fills with account and
        // profile data on success.
        userModel = UserModel.getInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ValviToApp.isTest picks the test or production endpoints once, when the fragment is
        // created.
        if (ValviToApp.isTest) {
            loginUrl = "http://test.wallet-service.example:8034/Api/v1/User/Android/en/Login/Process";
            forgotUrl = "http://test.wallet-service.example:8034/Api/v1/User/Android/en/Login/ForgotPassword";
        } else {
            loginUrl = "https://www.wallet-service.example/Api/v1/User/Android/en/Login/Process";
            forgotUrl = "https://www.wallet-service.example/Api/v1/User/Android/en/Login/ForgotPassword";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        mobileField = (EditText) rootView.findViewById(R.id.etLoginMobile);
        passwordField = (EditText) rootView.findViewById(R.id.etLoginPassword);

        loginButton = (Button) rootView.findViewById(R.id.btnLogin);
        forgetButton = (Button) rootView.findViewById(R.id.btnForget);

        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.ilLoginPassword);
        mobileLayout = (TextInputLayout) rootView.findViewById(R.id.ilLoginMobile);

        progressDialog = new LoadingDialog(getActivity(), "Please wait..");


        loginButton.setOnClickListener(new LoginClickListener(this));

        forgetButton.setOnClickListener(new ForgotClickListener(this));
        return rootView;
    }


    /**
     * Empty and too-short passwords get different messages, and either moves focus to the field;
     * for example, "  abc  " trims to length 3 and fails the length test.
     */
    private boolean isPasswordValid() {
        boolean status = false;
        if (passwordField.getText().toString().trim().isEmpty()) {
            passwordLayout.setError("Required password");
            focusView(passwordField);
        } else if (passwordField.getText().toString().trim().length() < 6) {
            passwordLayout.setError(getActivity().getResources().getString(R.string.password_validity));
            focusView(passwordField);

        } else {
            passwordLayout.setErrorEnabled(false);
            status = true;
        }
        return status;
    }

    /**
     * Accepts any trimmed text of at least 10 characters without checking for digits, so
     * "abcdefghij" passes while "98765" sets the error.
     */
    final boolean isMobileValid() {
        boolean status = false;
        if (mobileField.getText().toString().trim().isEmpty() || mobileField.getText().toString().trim().length() < 10) {
            mobileLayout.setError("Enter 10 digit no");
            focusView(mobileField);
        } else {
            mobileLayout.setErrorEnabled(false);
            status = true;
        }
        return status;
    }

    final void attemptLogin()
    {
        // Because of short-circuit evaluation, the password is checked, and its error shown, only
        // after the mobile number passes.
        if (isMobileValid() && isPasswordValid()) {
            requestLogin();
        }
    }

    private void focusView(View view) {
        if (view.requestFocus())
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Builds the body from the untrimmed field text. ipAddress is the Android ID, joined by a
     * hyphen to the IMEI when SecurityUtil returns one.
     */
    public void requestLogin() {
        progressDialog.show();
        requestJson = new JSONObject();
        try {
            requestJson.put("username", mobileField.getText().toString());
            requestJson.put("password", passwordField.getText().toString());
            if(SecurityUtil.getIMEI(getActivity())!=null){
                requestJson.put("ipAddress", SecurityUtil.getAndroidId(getActivity()) + "-" + SecurityUtil.getIMEI(getActivity()));
            }else {
                requestJson.put("ipAddress", SecurityUtil.getAndroidId(getActivity()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Setting requestJson to null on a build failure makes the check below skip sending.
            requestJson = null;
        }
        if (requestJson != null) {
            Log.i("URL LOGIN", loginUrl);
            JsonObjectRequest loginRequest = new LoginJsonRequest(this, Request.Method.POST, loginUrl, requestJson, new LoginResponseListener(this), new LoginErrorListener(this));
            // A 60000 ms timeout, zero retries and a backoff multiplier of 1, so a slow server
            // gives one timeout error and the POST is not repeated.
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1));
            ValviToApp.getInstance().addToRequestQueue(loginRequest, JsonKeys.userJsonKey);
        }

    }


    /**
     * Unlike requestLogin, this does not show the loading dialog itself; ForgotClickListener shows
     * it before calling.
     */
    final void requestForgotPassword() {
        requestJson = new JSONObject();
        try {
            requestJson.put("username", mobileField.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            requestJson = null;
        }
        if (requestJson != null) {
            Log.i("JsonRequest", requestJson.toString());
            Log.i("FORGET URL", forgotUrl);
            JsonObjectRequest forgetRequest = new ForgotJsonRequest(this, Request.Method.POST, forgotUrl, requestJson, new ForgotResponseListener(this), new ForgotErrorListener(this));
            forgetRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1));
            ValviToApp.getInstance().addToRequestQueue(forgetRequest, JsonKeys.userJsonKey);
        }
    }

    final void checkPermissionAndLogin()
    {
        // Below M this does nothing; LoginClickListener only calls it on M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the one matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
            } else {
                attemptLogin();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   attemptLogin();
                } else {
                    Toast.makeText(getActivity(),"Permission Denied",Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onVerifySuccess() {
        // Called by the OTP dialog after verification. It opens the SDK main screen and finishes
        // the host activity, so Back does not return to login.
        loginDialog.dismiss();
        startActivity(new Intent(getActivity(),PQSDKMainActivity.class));
        getActivity().finish();
    }

    @Override
    public void onVerifyError() {

    }

    @Override
    public void onCancel() {
        loginDialog.dismiss();
    }
}
