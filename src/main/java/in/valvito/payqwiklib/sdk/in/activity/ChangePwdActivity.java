/*
 * Screen that resets a user's password with an OTP: it reads the mobile number and an optional OTP
 * from its intent, validates the two password fields and the OTP, and posts them as JSON to the
 * change-password endpoint, test or live depending on ValviToApp.isTest. An OtpCodeReceiver is
 * handed the OTP field, registered for the broadCastName action in onCreate and unregistered in
 * onDestroy. Clicks and text changes go to SubmitClickListener and PasswordTextWatcher, which
 * receive this activity; the validators and submitChangePassword are package-private, within reach
 * of those helpers in the same package.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.in.broadcast.OtpCodeReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends AppCompatActivity {

    private EditText newPasswordInput;
    private EditText rePasswordInput;
    private EditText otpInput;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout rePasswordLayout;
    private TextInputLayout otpLayout;
    private TextView messageView;
    private Button  submitButton;
    private String changePasswordUrl;
    private String mobileNumber;
    private String otpCode;
    LoadingDialog progressDialog;
    JSONObject requestJson;
    private BroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(ValviToApp.isTest)
        {
            changePasswordUrl="http://test.payment-api.example:8034/Api/v1/User/Android/en/Login/ChangePasswordWithOTP";
        }else
        {
            changePasswordUrl="https://www.payment-api.example/Api/v1/User/Android/en/Login/ChangePasswordWithOTP";
        }

        setContentView(R.layout.activity_change_password);
        newPasswordInput=(EditText)findViewById(R.id.etCPNewPwd);
        rePasswordInput=(EditText)findViewById(R.id.etCPReNewPwd);
        otpInput=(EditText)findViewById(R.id.etCPOTP);
        // The receiver is given the OTP field itself, so it is created only after otpInput has
        // been found and before it is registered.
        smsReceiver=new OtpCodeReceiver(otpInput);
        registerReceiver(smsReceiver,new IntentFilter("broadCastName"));
        newPasswordLayout=(TextInputLayout)findViewById(R.id.ilChangePassword);
        rePasswordLayout=(TextInputLayout)findViewById(R.id.ilChangeRePassword);
        messageView=(TextView)findViewById(R.id.tvCPMessage);
        otpLayout=(TextInputLayout)findViewById(R.id.ilOTP);

        submitButton=(Button)findViewById(R.id.btnChangePwd);
        submitButton.setTextColor(Color.parseColor("#ffffff"));
        mobileNumber=getIntent().getStringExtra("userMobileNo");
        otpCode=getIntent().getStringExtra("OtpCode");
       // A missing or empty OtpCode extra leaves the field as laid out.
       if(otpCode != null && !otpCode.isEmpty())
       {
           otpInput.setText(otpCode);
       }


        messageView.setText("An OTP code has be sent to "+mobileNumber+". Please check your sms.\nIt may take few minutes receiving OTP, depending on mobile network");

        progressDialog=new LoadingDialog(this,"Please wait..");
        submitButton.setOnClickListener(new SubmitClickListener(this));

        rePasswordInput.addTextChangedListener(new PasswordTextWatcher(this,rePasswordInput));
        newPasswordInput.addTextChangedListener(new PasswordTextWatcher(this,newPasswordInput));

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; skipping it would leak the receiver registered
        // against this activity.
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    /**
     * Checks equality before length: mismatched or empty fields report Check the password, and
     * only matching ones are checked for six characters. For abc and abc the first test passes and
     * the length error follows, while abcdef and abcdeg fail the first test. Unlike the other
     * validators it does not trim, and every error lands on the new-password layout.
     */
    final boolean validatePasswordMatch() {
        boolean result = false;

        if (!newPasswordInput.getText().toString().equals(rePasswordInput.getText().toString()) || newPasswordInput.getText().toString().isEmpty()) {
            newPasswordLayout.setError("Check the password");
            focusAndShowKeyboard(newPasswordInput);
        } else if (newPasswordInput.getText().toString().length() < 6 || rePasswordInput.getText().toString().length() < 6) {
            newPasswordLayout.setError("Enter 6 digit password");
            focusAndShowKeyboard(newPasswordInput);
        }else {
            newPasswordLayout.setErrorEnabled(false);
            result = true;
        }
        return result;
    }

    final boolean validateNewPassword()
    {
        boolean result = false;
           // Length is measured after trimming, so text of two spaces, abc and two spaces counts
           // as three characters and fails.
           if( newPasswordInput.getText().toString().trim().isEmpty() || newPasswordInput.getText().toString().trim().length()<6)
        {
            newPasswordLayout.setError(getResources().getString(R.string.password_validity));
            focusAndShowKeyboard(newPasswordInput);
        }else
        {
            newPasswordLayout.setErrorEnabled(false);
            result=true;
        }
        return result;
    }

    final boolean validateRePassword()
    {
        boolean result = false;
        // Same rule as validateNewPassword, but errors go to the repeat field's own layout.
        if( rePasswordInput.getText().toString().trim().isEmpty() || rePasswordInput.getText().toString().trim().length()<6)
        {
            rePasswordLayout.setError(getResources().getString(R.string.password_validity));
            focusAndShowKeyboard(rePasswordInput);
        }else
        {
            rePasswordLayout.setErrorEnabled(false);
            result=true;
        }
        return result;

    }

    final boolean validateOtp()
    {
        boolean result=false;
        // Only emptiness is checked; any non-blank text passes, whatever its length.
        if(otpInput.getText().toString().trim().isEmpty()){
            otpLayout.setError("OTP match");
            focusAndShowKeyboard(otpInput);
        }else
        {
            otpLayout.setErrorEnabled(false);
            result=true;
        }
        return  result;
    }



    private void focusAndShowKeyboard(View view) {
        // The keyboard mode is changed only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Builds the body with username, newPassword, confirmPassword and key (the OTP text) taken
     * from the fields as typed, untrimmed; a JSONException clears requestJson so nothing is sent.
     */
    final void submitChangePassword() {
        requestJson=new JSONObject();
        try{
            requestJson.put("username",mobileNumber);
            requestJson.put("newPassword",newPasswordInput.getText().toString());
            requestJson.put("confirmPassword",rePasswordInput.getText().toString());
            requestJson.put("key",otpInput.getText().toString());
        }catch (JSONException je)
        {
            je.printStackTrace();
            requestJson=null;
        }

        if(requestJson != null)
        {

            Log.i("changeUrl",changePasswordUrl);
            JsonObjectRequest changePwdReq=new ChangePwdRequest(this,Request.Method.POST,changePasswordUrl,requestJson, new ChangePwdResponseListener(this),new ChangePwdErrorListener(this) );

            // 60-second timeout with zero retries, so a slow reply fails once instead of posting
            // the change again.
            changePwdReq.setRetryPolicy(new DefaultRetryPolicy(60000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Tagged with the user key so cancelPendingRequests on that tag can drop it; init must
            // already have run, or getInstance returns null and this call throws.
            ValviToApp.getInstance().addToRequestQueue(changePwdReq, JsonKeys.userJsonKey);
        }
    }



}
