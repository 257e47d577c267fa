/*
 * Volley POST for the login call whose only change from JsonObjectRequest is getHeaders: every
 * send carries a single hash header, read from SecurityUtil for the fragment's activity each time
 * headers are requested.
 */
package in.valvito.payqwiklib.sdk.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//******************************************************************************Login Json Request
class LoginJsonRequest extends JsonObjectRequest {

    final LoginFragment fragment;

         LoginJsonRequest(LoginFragment fragment, int method, String url, JSONObject requestJson, Response.Listener<JSONObject> jsonObjectListener, Response.ErrorListener loginErrorListener)
    {
        super(method,url,requestJson,jsonObjectListener,loginErrorListener);
        this.fragment=fragment;
    }

        @Override
        public Map getHeaders() {

            // A new map is built on each call and replaces the base class headers instead of
            // adding to them.
            Map params = new HashMap();
            params.put("hash",SecurityUtil.getSecurityKey(fragment.getActivity()));
            return params;
        }
    }
