package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*Request Class*/
class OtpVerifyRequest extends JsonObjectRequest {

	final OtpVerificationActivity otpActivity;

	OtpVerifyRequest(OtpVerificationActivity activity,
	                    int method,
	                    String url,
	                    JSONObject jsonRequest,
	                    Response.Listener listener,
	                    Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		otpActivity = activity;
	}

	@Override
	public Map getHeaders() {
		HashMap headers = new HashMap();
		// Same as resend: the hash is computed from the activity's requestBody field at send time,
		// not from the jsonRequest passed in, so both must hold the same body.
		headers.put("hash",SecurityUtil.getSecurityKey(otpActivity.requestBody.toString()));
		return headers;
	}
}
