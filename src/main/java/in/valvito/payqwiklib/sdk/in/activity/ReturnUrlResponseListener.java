/*
 * Ends the payment screen once the callback URL answers, whatever the body says; the reply is only
 * logged, not parsed.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.util.Log;

import com.android.volley.Response;

/*Response Listener*/
class ReturnUrlResponseListener implements Response.Listener {

	final PQSDKMainActivity mainActivity;

	ReturnUrlResponseListener(PQSDKMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleReturnResponse((String) response);
	}

	public void handleReturnResponse(String response) {
		Log.i("Return PayResponse", response.toString());
		mainActivity.progressDialog.dismiss();

		mainActivity.finish();
	}
}
