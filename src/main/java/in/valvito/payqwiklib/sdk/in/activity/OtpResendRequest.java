package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*Request Class*/
class OtpResendRequest extends JsonObjectRequest {

	final OtpVerificationActivity otpActivity;

	OtpResendRequest(OtpVerificationActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		otpActivity = activity;
	}

	@Override
	public Map getHeaders() {
		HashMap headers = new HashMap();
		// The hash comes from the activity's requestBody as it is when Volley builds the headers.
		// It matches the sent body only while that field is unchanged.
		headers.put("hash", SecurityUtil.getSecurityKey(otpActivity.requestBody.toString()));
		return headers;
	}
}
