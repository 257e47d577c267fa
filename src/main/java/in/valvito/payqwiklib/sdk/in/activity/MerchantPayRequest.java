package in.valvito.payqwiklib.sdk.in.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import in.valvito.payqwiklib.sdk.in.ValviToApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-posts the payment using the session from UserModel and the amount, merchant and transaction
 * ID held by ValviToApp.
 */
class MerchantPayRequest extends StringRequest {

	final PQSDKMainActivity mainActivity;

	MerchantPayRequest(PQSDKMainActivity activity,
	                   int method,
	                   String url,
	                   Response.Listener listener,
	                   Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		mainActivity = activity;
	}

	/**
	 * Passing the request params
	 * */
	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("sessionId", mainActivity.userModel.getUserSessionId());
		params.put("id", String.valueOf(ValviToApp.getInstance().getMerchantID()));
		params.put("netAmount", String.valueOf(ValviToApp.getInstance().getAmountToPay()));
		params.put("transactionID", ValviToApp.getInstance().getTransactionID());

		// The session id is left out of the log
		Map loggedParams = new HashMap(params);
		loggedParams.remove("sessionId");
		Log.i("Params", String.valueOf(loggedParams));
		return params;
	}
}
