/*
 * Volley JSON request used by the OTP dialog that sends a "hash" header holding the device
 * security key, read through the dialog's context. Responses and errors go to the listeners passed
 * in.
 */
package in.valvito.payqwiklib.sdk.custom;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class HashedJsonRequest extends JsonObjectRequest {

  final OtpVerifyDialog dialog;

  HashedJsonRequest(OtpVerifyDialog dialog, int method, String url, JSONObject jsonRequest,
      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
    this.dialog = dialog;
  }

  // Sends the device security key as the "hash" header
  @Override public Map getHeaders() {
    // A fresh map is built on each call and replaces the base class headers rather than adding to
    // them.
    Map params = new HashMap();
    params.put("hash", SecurityUtil.getSecurityKey(dialog.context));
    return params;
  }
}
