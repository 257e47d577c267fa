/*
 * Volley JSON request that adds a hash header, computed from the activity's request JSON, to each
 * call.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ChangePwdRequest extends JsonObjectRequest {

    final ChangePwdActivity activity;

    ChangePwdRequest(final ChangePwdActivity activity, int method, String url, JSONObject jsonRequest,
                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        // The hash is taken from activity.requestJson when Volley asks for headers, not from the
        // jsonRequest body passed in, so requestJson must be set before the request is queued.
        headers.put("hash", SecurityUtil.getSecurityKey(activity.requestJson.toString()));
        return headers;
    }


}
