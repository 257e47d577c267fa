package in.valvito.payqwiklib.sdk.in.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.model.UserModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Payment screen. It shows Pay when the wallet covers the amount and Load money for the shortfall
 * otherwise, and reports results to the host by local broadcast.
 */
public class PQSDKMainActivity extends AppCompatActivity {

	// Store the user details in this model
	UserModel userModel = UserModel.getInstance();

	// Declare Merchant Pay Url: (Test:Live)
	private String merchantPayUrl;

	// Declare BroadCast Listener Receiver
	private BroadcastReceiver resultReceiver = new LoadMoneyResultReceiver(this);

	// Declare Loading Dialog instance
	LoadingDialog progressDialog;

	// Declare Button instance
	private Button loadButton, payButton;

	// Declare TextView
	private TextView amountToPayView, walletAmountView, amountToLoadView;

	// Declare linear layout
	private LinearLayout toLoadLayout;

	// Initialize the Activity
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sdk_main);

		// Set Url for Merchant Payment
		if(ValviToApp.isTest)//Test Url
			merchantPayUrl="http://test.wallet-api.example:8034/ws/api/processMpay";
		else //Live Url
			merchantPayUrl="https://www.wallet-api.example/ws/api/processMpay";

		// Initialize Progress Dialog
		progressDialog = new LoadingDialog(this, "Please wait..");

		// Register to receive message
		LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("vpayqwik-load_money"));

		// Initialize Button
		loadButton = (Button)findViewById(R.id.btnMainLoad);
		payButton = (Button)findViewById(R.id.btnMainPay);

		amountToPayView = (TextView)findViewById(R.id.tvMainAmountToPay);
		walletAmountView = (TextView)findViewById(R.id.tvMainAmountInWallet);
		amountToLoadView = (TextView)findViewById(R.id.tvMainAmountToLoad);

		// Initialize the linear layout
		toLoadLayout = (LinearLayout) findViewById(R.id.llToLoad);

		TextView merchantNameTextview = (TextView)findViewById(R.id.tvMerchantName);
		// String.valueOf turns a null merchant name into the text "null".
		merchantNameTextview.setText(String.valueOf(ValviToApp.getInstance().getMerchantName()));

		loadButton.setOnClickListener(new LoadMoneyClickListener(this));
		payButton.setOnClickListener(new PayClickListener(this));

		amountToPayView.setText(String.valueOf(getResources().getString(R.string.rupease) + " " + ValviToApp.getInstance().getAmountToPay()));
		walletAmountView.setText(String.valueOf(getResources().getString(R.string.rupease) + " " + userModel.getUserBalance()));
		// A negative difference means the wallet is short. A zero difference still shows Pay.
		if(getBalanceDifference() < 0){
			// The minus sign is stripped to show the shortfall, so -19.76 is shown as 19.76.
			amountToLoadView.setText(String.valueOf(getResources().getString(R.string.rupease) + " " +  String.valueOf(getBalanceDifference()).replace("-","")));
			amountToLoadView.setVisibility(View.VISIBLE);
			loadButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.GONE);
			toLoadLayout.setVisibility(View.VISIBLE);

		}else{
			amountToLoadView.setVisibility(View.GONE);
			loadButton.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
			toLoadLayout.setVisibility(View.GONE);
		}
	}

	// Calculate the balance difference
	final double getBalanceDifference(){
		// Initialize Decimal Format for 2 digits
		DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
		// Balance minus amount due, rounded to two decimals through text. For example 100.5 -
		// 120.257 = -19.757, formatted "-19.76" and returned as -19.76.
		return Double.valueOf(df.format(Double.valueOf(userModel.getUserBalance()) - ValviToApp.getInstance().getAmountToPay()));
	}

	// Request Merchant Pay
	public void requestMerchantPay() {
		// Show Loading Dialog
		progressDialog.show();
		Log.i("Merchant Pay Url", merchantPayUrl);

		// Params come from MerchantPayRequest. One 60 s attempt with no retries means Volley does
		// not resend the payment POST.
		StringRequest stringRequest = new MerchantPayRequest(this,Request.Method.POST, merchantPayUrl,new MerchantPayResponseListener(this),new MerchantPayErrorListener(this));

		// Volley retry policy
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				60000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Add the request to the RequestQueue.
		ValviToApp.getInstance().addToRequestQueue(stringRequest, JsonKeys.payJsonKey);
	}

	// Send Return Url
	final void sendReturnUrl(String url, String status, String message, String transactionId) {
		// Show Loading Dialog
		progressDialog.show();
		Log.i("Return Url", merchantPayUrl);

		// Posts the outcome to the merchant's success or fail URL. ReturnUrlResponseListener
		// finishes the activity once it answers.
		StringRequest stringRequest = new ReturnUrlRequest(this,Request.Method.POST,url,new ReturnUrlResponseListener(this),new ReturnUrlErrorListener(this), status, message, transactionId);

		// Volley retry policy
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				60000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Add the request to the RequestQueue.
		ValviToApp.getInstance().addToRequestQueue(stringRequest, JsonKeys.payJsonKey);
	}

	// Send back the broadcast
	final void broadcastPaymentResult(String message, String code){
		// Only receivers registered with LocalBroadcastManager in this process get this. "result"
		// holds S00, E00 or E02 as passed by the callers here.
		Intent intent = new Intent("vpayqwik-payment-result");
		intent.putExtra("result", code);
		intent.putExtra("message", message);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	// Destroy the Activity
	@Override
	protected void onDestroy() {
		// Unregister since the activity is about to be closed.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
		// The receiver registered in onCreate stays registered until here, so a load-money result
		// still arrives while LoadMoneyActivity is on top.
		super.onDestroy();
	}
}
