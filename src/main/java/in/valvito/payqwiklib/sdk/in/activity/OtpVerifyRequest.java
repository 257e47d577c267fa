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

	private final String requestBodyText;

	OtpVerifyRequest(OtpVerificationActivity activity,
	                    int method,
	                    String url,
	                    JSONObject jsonRequest,
	                    Response.Listener listener,
	                    Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		otpActivity = activity;
		requestBodyText = jsonRequest.toString();
	}

	@Override
	public Map getHeaders() {
		HashMap headers = new HashMap();
		// The hash is computed from the jsonRequest body captured when this request was built,
		// so it always matches the body that is sent.
		headers.put("hash",SecurityUtil.getSecurityKey(requestBodyText));
		return headers;
	}
}
