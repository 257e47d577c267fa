/*
 * Handles a failed post to the success or fail callback URL by closing the dialog that
 * sendReturnUrl showed and toasting a server error. The activity is not finished.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

/*Request Error Listener*/
class ReturnUrlErrorListener implements Response.ErrorListener {

	final PQSDKMainActivity mainActivity;

	ReturnUrlErrorListener(PQSDKMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		mainActivity.progressDialog.dismiss();
		ToastHelper.showToast(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.server_exception));
	}
}
