/*
 * Volley POST for forgot-password whose only change from JsonObjectRequest is the headers: each
 * send carries just a hash header, read from SecurityUtil for the fragment's activity.
 */
package in.valvito.payqwiklib.sdk.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ForgotJsonRequest extends JsonObjectRequest {

    final LoginFragment fragment;

         ForgotJsonRequest(LoginFragment fragment,int method, String url, JSONObject request, Response.Listener<JSONObject> jsonObjectListener, Response.ErrorListener errorListener) {
        super(method, url, request, jsonObjectListener, errorListener);
        this.fragment=fragment;
    }
        @Override
        public Map getHeaders() {
            // The new map is returned in place of the base class headers rather than merged with
            // them.
            Map params = new HashMap();
            params.put("hash", SecurityUtil.getSecurityKey(fragment.getActivity()));
            return params;
        }
    }
