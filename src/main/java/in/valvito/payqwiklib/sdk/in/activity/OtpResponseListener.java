/*
 * Handles the OTP server response: code S00 closes the progress dialog and shows the details text
 * in a toast, while any other code only closes the dialog.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.widget.Toast;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OtpResponseListener implements Response.Listener<JSONObject> {

    final OtpVerificationActivity activity;

    OtpResponseListener(final OtpVerificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {

        try {
            String code = response.getString("code");
            // details is read before the code check, so a response without it throws JSONException
            // even when the code would match, and the server error toast is shown.
            String details = response.getString("details");
            if (code != null & (code.equals("S00"))) {

                activity.progressDialog.dismiss();
                Toast.makeText(activity, details, Toast.LENGTH_SHORT).show();

            } else {
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            ToastHelper.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.server_exception2));
            e.printStackTrace();
        }

    }
}
