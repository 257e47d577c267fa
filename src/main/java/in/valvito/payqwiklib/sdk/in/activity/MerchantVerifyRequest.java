/*
 * Volley string request that verifies the merchant by posting its id, transaction id and amount, a
 * hash given by the caller, and a device identifier sent under the ipAddress key.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import in.valvito.payqwiklib.sdk.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;

class MerchantVerifyRequest extends StringRequest {

    final LoginActivity activity;
    final String hash;

    MerchantVerifyRequest(final LoginActivity activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, String hash) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.hash = hash;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // Numeric merchant fields are turned into strings because Volley encodes form parameters
        // as string pairs.
        params.put("id", String.valueOf(activity.merchant.merchantId));
        params.put("transactionID", activity.merchant.transactionId);
        params.put("amount", String.valueOf(activity.merchant.payableAmount));
        params.put("hash", hash);
        // Device identifier: Android id, followed by the IMEI when available
        if (SecurityUtil.getIMEI(activity) != null) {
            // For example, an Android id abc and an IMEI 123 give the value abc-123.
            params.put("ipAddress", SecurityUtil.getAndroidId(activity) + "-" + SecurityUtil.getIMEI(activity));
        } else {
            params.put("ipAddress", SecurityUtil.getAndroidId(activity));
        }

        Log.i("Params", String.valueOf(params));

        return params;
    }



}
