/*
 * Parses the merchant-pay reply and turns its code into a payment-result broadcast. S00 passes on
 * the server message, F03 sends a fixed session-expired text as E00, and any other code passes the
 * message as E02. When a success or fail callback URL is set, the result is also posted there
 * through sendReturnUrl, whose own listeners close the dialog and, on a reply, finish the
 * activity. Without a URL, this listener only dismisses the dialog and does not finish the
 * activity.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.util.Log;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.in.ValviToApp;

import org.json.JSONException;
import org.json.JSONObject;

/*Response Listener*/
class MerchantPayResponseListener implements Response.Listener {

	final PQSDKMainActivity mainActivity;

	MerchantPayResponseListener(PQSDKMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handlePayResponse((String) response);
	}

	public void handlePayResponse(String response) {
		Log.i("SDK PayResponse", response.toString());
		try {

			JSONObject result = new JSONObject(response);

			Log.i("Merchant Pay Response", result.toString());
			// A reply that is not JSON, or that has no "code", throws and ends up in the catch
			// below.
			String code = result.getString("code");

			// This is read before the code check; a reply without "transactionId" gets an empty
			// one, so its code is still handled.
			String transactionId = result.optString("transactionId");

			if (code != null && code.equals("S00")) {
				String message = result.getString("message");
				// The dialog is left showing here because sendReturnUrl shows it again and the
				// return-URL listeners dismiss it.
				if (!ValviToApp.getInstance().getSuccessUrl().isEmpty()) {

					//The success msg 'message' is sent to the external app as a parameter of successUrl(callback)
					mainActivity.sendReturnUrl(ValviToApp.getInstance().getSuccessUrl(), "Success", message, transactionId);
					mainActivity.broadcastPaymentResult(message, "S00");
				} else {
					//broadcast the result
					mainActivity.broadcastPaymentResult(message, "S00");
					mainActivity.progressDialog.dismiss();
				}
			} else if (code != null && code.equals("F03")) {
				if (!ValviToApp.getInstance().getFailUrl().isEmpty()) {
					mainActivity.sendReturnUrl(ValviToApp.getInstance().getFailUrl(), "Failed", "Session expired please login again.", transactionId);
					mainActivity.broadcastPaymentResult("Session expired please login again.", "E00");
				} else {
					//broadcast the result
					mainActivity.broadcastPaymentResult("Session expired please login again.", "E00");
					mainActivity.progressDialog.dismiss();
				}
			} else {
				String message = result.getString("message");
				if (!ValviToApp.getInstance().getFailUrl().isEmpty()) {
					mainActivity.sendReturnUrl(ValviToApp.getInstance().getFailUrl(), "Failed", message, transactionId);
					mainActivity.broadcastPaymentResult(message, "E02");
				} else {
					//broadcast the result
					mainActivity.broadcastPaymentResult(message, "E02");
					mainActivity.progressDialog.dismiss();
				}
			}
		} catch (JSONException jsonException) {
			mainActivity.progressDialog.dismiss();
			ToastHelper.showToast(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.server_exception2));
			jsonException.printStackTrace();
		}

	}
}
