/*
 * Handles a failed merchant-pay request by closing the wait dialog and toasting a server error.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

/*Request Error Listener*/
class MerchantPayErrorListener implements Response.ErrorListener {

	final PQSDKMainActivity mainActivity;

	MerchantPayErrorListener(PQSDKMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Unlike the response path, this sends no payment-result broadcast and leaves the activity
		// open.
		mainActivity.progressDialog.dismiss();
		ToastHelper.showToast(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.server_exception));
	}
}
