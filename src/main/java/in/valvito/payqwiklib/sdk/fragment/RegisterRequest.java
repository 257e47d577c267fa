/*
 * Volley JSON request for the registration call: it sends the given body with the given method and
 * URL, and it supplies a single hash header.
 */
package in.valvito.payqwiklib.sdk.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class RegisterRequest extends JsonObjectRequest {
    final RegisterFragment fragment;
    RegisterRequest(RegisterFragment registerFragment, int i, String profileUrl,
                    JSONObject requestBody, Response.Listener regListener,
                    Response.ErrorListener regErrorListener) {
        super(i, profileUrl, requestBody, regListener, regErrorListener);
        fragment=registerFragment;
    }

    @Override
    public Map getHeaders() {
        // A new map is built on each call, so every send carries exactly this one header entry.
        Map params = new HashMap();
        params.put("hash", "123");
        return params;
    }
}
