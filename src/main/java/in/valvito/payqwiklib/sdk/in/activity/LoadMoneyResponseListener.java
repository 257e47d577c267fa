/*
 * Parses the load-money response and picks the next screen. With code S00, a nested details JSON
 * string is read. If its valid flag is true, the web view activity starts with the amount and the
 * VBank choice; otherwise the server message is shown in a dialog. Code F03 opens the info dialog,
 * any other code shows a toast, and unparsable JSON shows the server error toast. Each path
 * dismisses the progress dialog.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.Intent;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class LoadMoneyResponseListener implements Response.Listener<String> {

    final LoadMoneyActivity activity;
    final String amount;

    LoadMoneyResponseListener(final LoadMoneyActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {

        try {
            // A body that is not JSON, or that lacks the code or details key, throws JSONException
            // and ends in the catch block.
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("S00")) {

                activity.progressDialog.dismiss();
                String details = jsonObject.getString("details");
                // details arrives as a string that holds JSON, so it is parsed a second time here.
                JSONObject detailsObj = new JSONObject(details);

                if (detailsObj.getBoolean("valid")) {

                    Intent i = new Intent(activity.getApplicationContext(), LoadMoneyWebViewActivity.class);
                    i.putExtra("amountToLoad", amount);
                    i.putExtra("isVBank", activity.isVBank);
                    activity.startActivity(i);
                    // Finishing the amount screen removes it from the back stack, so leaving the
                    // payment page does not return to it.
                    activity.finish();

                } else {
                    activity.resultMessage = detailsObj.getString("message");
                    activity.showMessageDialog();
                }

            } else if (code != null && code.equals("F03")) {
                activity.progressDialog.dismiss();
                activity.showInfoDialog();
            } else {
                activity.progressDialog.dismiss();
                ToastHelper.showToast(activity.getApplicationContext(), "Unexpected error code");
            }

        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            ToastHelper.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.server_exception2));
        }

    }
}
