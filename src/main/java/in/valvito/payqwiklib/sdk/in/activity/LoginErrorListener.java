/*
 * Handles a failed login-screen network call by closing the progress dialog, showing the generic
 * server error toast and finishing the login activity.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressDialog.dismiss();
        // The toast uses the application context, so it can still appear after the activity
        // finishes on the next line.
        ToastHelper.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.server_exception));
        activity.finish();
    }
}
