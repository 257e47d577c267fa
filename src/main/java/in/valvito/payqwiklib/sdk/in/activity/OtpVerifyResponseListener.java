/*
 * Checks the verify reply's code: S00 shows the registration success dialog, whose Ok button
 * finishes the screen, and any other code shows a fixed failure toast.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.widget.Toast;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*Response Listener*/
class OtpVerifyResponseListener implements Response.Listener {

	final OtpVerificationActivity otpActivity;

	OtpVerifyResponseListener(OtpVerificationActivity activity) {
		otpActivity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleVerifyResponse((JSONObject) response);
	}

	public void handleVerifyResponse(JSONObject result) {
		try {

			// Both "status" and "code" must be present; if either is missing, getString throws and
			// the catch shows the server error instead.
			String status = result.getString("status");
			String otpMandatory = result.getString("code");

			if ((otpMandatory != null) & (otpMandatory.equals("S00"))) {
				//dismiss Progress Dialog
				otpActivity.progressDialog.dismiss();

				otpActivity.showSuccessDialog();
			} else {
				//dismiss Progress Dialog
				otpActivity.progressDialog.dismiss();
				//Display Failure Message
				Toast.makeText(otpActivity.getApplicationContext(),"Failed matching Otp key",Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException jsonException) {
			otpActivity.progressDialog.dismiss();
			ToastHelper.showToast(otpActivity.getApplicationContext(), otpActivity.getResources().getString(R.string.server_exception2));
			jsonException.printStackTrace();
		}

	}

}
