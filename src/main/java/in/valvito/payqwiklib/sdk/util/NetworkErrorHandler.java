/*
 * Maps a Volley request error to a user-facing message read from the app's string resources. Error
 * types it does not recognise fall back to a fixed English text.
 */
package in.valvito.payqwiklib.sdk.util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;

public class NetworkErrorHandler {

    public static String getMessage(VolleyError error, Context context) {
        String errorMsg;
        // Checks run in order, so an error takes the first branch naming its class or a parent. In
        // Volley, NoConnectionError extends NetworkError, so both share the no-connection text.
        if (error instanceof AuthFailureError) {
            errorMsg = context.getResources().getString(R.string.server_error_auth_error);
        } else if (error instanceof NoConnectionError || error instanceof NetworkError) {
            errorMsg = context.getResources().getString(R.string.server_error_no_connection);
        } else if (error instanceof ParseError) {
            errorMsg = context.getResources().getString(R.string.server_error_parse_error);
        } else if (error instanceof ServerError) {
            errorMsg = context.getResources().getString(R.string.server_error_server_error);
        } else if (error instanceof TimeoutError) {
            errorMsg = context.getResources().getString(R.string.server_error_timeout);
        } else
            errorMsg = "Unknown error";
        return errorMsg;
    }

}
