/*
 * Handles a failed load-money network call by closing the progress dialog, logging the error and
 * showing the generic server error toast.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

class LoadMoneyErrorListener implements Response.ErrorListener {

    final LoadMoneyActivity activity;

    LoadMoneyErrorListener(final LoadMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is dismissed first so the screen is not left blocked after the
        // failure.
        activity.progressDialog.dismiss();
        error.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.server_exception));

    }
}
