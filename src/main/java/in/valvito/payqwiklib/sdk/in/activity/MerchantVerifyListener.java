/*
 * Handles the merchant verification response on the login screen. With code S00, the ValviToApp
 * singleton stores the merchant id, amount, name, transaction id, secret key, success URL and fail
 * URL from the activity's merchant. Any other code shows a merchant authentication error dialog.
 * Unparsable JSON or a missing code finishes the activity and shows the server error toast.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.util.Log;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.in.ValviToApp;

import org.json.JSONException;
import org.json.JSONObject;

class MerchantVerifyListener implements Response.Listener<String> {

    final LoginActivity activity;

    MerchantVerifyListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {

        try {

            Log.i("Verify API", activity.authUrl);

            JSONObject jsonObject = new JSONObject(response);

            Log.i("Verify Response", jsonObject.toString());

            String code = jsonObject.getString("code");

            if (code != null && code.equals("S00")) {
                // Stored values come from the merchant data already held by the activity, not from
                // the response, which is only checked for its code.
                ValviToApp.getInstance().storeMerchantId(activity.merchant.merchantId);
                ValviToApp.getInstance().storeAmountToPay(activity.merchant.payableAmount);
                ValviToApp.getInstance().storeMerchantName(activity.merchant.merchantName);
                ValviToApp.getInstance().storeTransactionId(activity.merchant.transactionId);
                ValviToApp.getInstance().storeSecretKey(activity.merchant.secretKey);
                ValviToApp.getInstance().storeSuccessUrl(activity.merchant.successUrl);
                ValviToApp.getInstance().storeFailUrl(activity.merchant.failUrl);
                activity.progressDialog.dismiss();
            } else {
                activity.showErrorDialog("Merchant Authentication Failed");
                activity.progressDialog.dismiss();
            }

        } catch (JSONException e) {
            // The dialog is dismissed before finish so it does not stay attached to a closing
            // window.
            activity.progressDialog.dismiss();
            activity.finish();
            ToastHelper.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.server_exception2));
            e.printStackTrace();
        }
    }
}
