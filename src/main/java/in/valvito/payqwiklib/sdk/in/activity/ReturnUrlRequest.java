package in.valvito.payqwiklib.sdk.in.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import in.valvito.payqwiklib.sdk.in.ValviToApp;

import java.util.HashMap;
import java.util.Map;

class ReturnUrlRequest extends StringRequest {

	final PQSDKMainActivity mainActivity;
	final String status, message, transactionId;

	ReturnUrlRequest(PQSDKMainActivity activity,
	                 int method,
	                 String url,
	                 Response.Listener listener,
	                 Response.ErrorListener errorListener,
	                 String status,
	                 String message,
	                 String transactionId) {
		super(method, url, listener, errorListener);
		mainActivity = activity;
		this.status = status;
		this.message = message;
		this.transactionId = transactionId;
	}

	/**
	 * Passing the request params
	 * */
	@Override
	protected Map getParams() {
		Map params = new HashMap();
		// OrderId is ValviToApp's transaction ID. transactionID below is the one taken from the
		// pay response.
		params.put("OrderId", ValviToApp.getInstance().getTransactionID());
		params.put("status", status);   //The status should be 'Success' or 'Failed' only.
		params.put("message", message); //Success or error message needs to send back to respective peer.
		params.put("transactionID", transactionId);
		// Unix time in whole seconds, so 1234567 ms gives 1234.
		params.put("transactionDate", String.valueOf(System.currentTimeMillis()/1000));
		params.put("amount", String.valueOf(ValviToApp.getInstance().getAmountToPay()));

		Log.i("Highwy Param", String.valueOf(params));
		return params;
	}

	@Override
	public String getBodyContentType() {
		// Declares the form encoding that StringRequest uses for getParams.
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}
}
