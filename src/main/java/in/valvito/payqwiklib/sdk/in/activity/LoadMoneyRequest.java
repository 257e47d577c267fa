/*
 * Volley string request for the load-money call that sends the user's session id and the requested
 * amount as form parameters.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoadMoneyRequest extends StringRequest {

    final LoadMoneyActivity activity;
    final String amount;

    LoadMoneyRequest(final LoadMoneyActivity activity, int method, String url, Response.Listener<String> listener,
                     Response.ErrorListener errorListener, String amount) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // The session id is read from the activity's user model when Volley builds the body, not
        // when the request is constructed.
        params.put("sessionId", activity.userModel.getUserSessionId());
        params.put("amount", amount);
        return params;
    }
}
