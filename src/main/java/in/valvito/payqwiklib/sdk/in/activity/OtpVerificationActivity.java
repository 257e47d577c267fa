package in.valvito.payqwiklib.sdk.in.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.custom.TitledMessageDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.in.broadcast.OtpCodeReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that confirms the mobile number with an OTP. Verify and resend both post JSON with a
 * "hash" header that the request classes compute from the body each was built with.
 */
public class OtpVerificationActivity extends AppCompatActivity {
		// Declare JSON Request Object
	JSONObject requestBody;
	// Declare Loading Dialog Instance
	LoadingDialog progressDialog;

	// Declare EditText
	private EditText otpField;

	// Declare Button Instance
	private Button resendButton, verifyButton;

	// Url For Otp verification and Resend
	private String verifyUrl, resendUrl;

	// Mobile number and OTP code passed in by the calling activity
	private String userMobileNo;
	/**
	 * Stays null when the caller passes no "OtpCode" extra, and then the user types the code.
	 */
	private String otpCode = null;
	// Fills the OTP field from the wallet's SMS
	private BroadcastReceiver smsReceiver;

	// Initialize Activity
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_mobile);

		if (ValviToApp.isTest) {
			verifyUrl = "http://test.wallet-api.example:8034/Api/v1/User/Android/en/Registration/MobileOTP";
			resendUrl = "http://test.wallet-api.example:8034/Api/v1/User/Android/en/Registration/ResendMobileOTP";
		}else{
			verifyUrl = "https://www.wallet-api.example/Api/v1/User/Android/en/Registration/MobileOTP";
			resendUrl = "https://www.wallet-api.example/Api/v1/User/Android/en/Registration/ResendMobileOTP";
		}

		userMobileNo = getIntent().getStringExtra("userMobileNo");
		otpCode = getIntent().getStringExtra("OtpCode");


		resendButton = (Button)findViewById(R.id.btnVerifyResend);
		verifyButton = (Button)findViewById(R.id.btnVerify);
		otpField = (EditText)findViewById(R.id.etVerifyOTP);
		smsReceiver = new OtpCodeReceiver(otpField);
		registerReceiver(smsReceiver, new IntentFilter("broadCastName"));
		// Set OtpCode String
		if((otpCode != null) && (!otpCode.isEmpty())) {
			// A code handed in by the caller is filled in and sent at once, without a tap on
			// verify.
			otpField.setText(otpCode);
			requestVerify();
		}

		//to set the button text colour
		resendButton.setTextColor(Color.parseColor("#ffffff"));
		verifyButton.setTextColor(Color.parseColor("#ffffff"));

		// Initialize Progress Dialog
		progressDialog = new LoadingDialog(this, "Please wait..");

		resendButton.setOnClickListener(new VerifyOtpClickListener(this));
		verifyButton.setOnClickListener(new ResendOtpClickListener(this));
	}

	// Request to Resend the Otp
	final void requestResend() {
		requestBody = new JSONObject();
		try {
			// Android's JSONObject.put removes the key when the value is null, so a missing
			// "userMobileNo" extra sends a body without "mobileNumber".
			requestBody.put("mobileNumber", userMobileNo);
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			// A null body tells the check below to skip sending.
			requestBody = null;
		}
		if (requestBody != null) {
			Log.i("JsonRequest", requestBody.toString());

			JsonObjectRequest jsonObjectRequest = new OtpResendRequest(this,Request.Method.POST,resendUrl,requestBody,new OtpResponseListener(this),new OtpResendErrorListener(this));

			// Volley retry policy
			jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
					60000,
					0,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

			// One 60 s attempt with no retries, so a slow server ends in a single error instead of
			// a repeated POST.
			ValviToApp.getInstance().addToRequestQueue(jsonObjectRequest, JsonKeys.userJsonKey);
		}
	}

	// Request to Verify Otp
	final void requestVerify() {
		requestBody = new JSONObject();
		try {
			requestBody.put("mobileNumber", userMobileNo);
			// The key is whatever the field holds when this runs, including an empty string.
			requestBody.put("key", otpField.getText().toString());
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			requestBody = null;
		}
		if (requestBody != null) {
			// The OTP key is left out of the log
			Log.i("JsonRequest", "mobileNumber: " + userMobileNo);

			JsonObjectRequest jsonObjectRequest = new OtpVerifyRequest(this,Request.Method.POST,verifyUrl,requestBody,new OtpVerifyResponseListener(this),new OtpVerifyErrorListener(this));

			// Volley retry policy
			jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
					60000,
					0,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

			ValviToApp.getInstance().addToRequestQueue(jsonObjectRequest, JsonKeys.userJsonKey);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	// Display Dialog which indicate success
	public void showSuccessDialog() {

		// Html.fromHtml renders the bold and coloured markup from getSuccessMessage.
		TitledMessageDialog dialog = new TitledMessageDialog(this, R.string.dialog_title, Html.fromHtml(getSuccessMessage()));
		dialog.setPositiveButton("Ok", new OtpSuccessDialogListener(this));
		dialog.show();
	}

	// Returns the message to be displayed on successful registration
	public String getSuccessMessage() {
		// This is markup, not plain text, because showSuccessDialog passes it through
		// Html.fromHtml.
		return "<b><font color=#000000> Registration Successful.</font></b><br><br>" +
				"<b><font color=#ff0000> Please Login to use SwiftWallet. </font></b><br></br>";
	}
}
