/*
 * Handles a failed OTP verify request by closing the wait dialog, toasting a server error and
 * logging the trace. The screen stays open with the entered code in place.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

/*Request Error Listener*/
class OtpVerifyErrorListener implements Response.ErrorListener {

	final OtpVerificationActivity otpActivity;

	OtpVerifyErrorListener(OtpVerificationActivity activity) {
		otpActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Dismiss the progress dialog
		otpActivity.progressDialog.dismiss();
		ToastHelper.showToast(otpActivity.getApplicationContext(), otpActivity.getResources().getString(R.string.server_exception));

		error.printStackTrace();
	}
}
