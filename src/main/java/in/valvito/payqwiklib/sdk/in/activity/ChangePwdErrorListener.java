package in.valvito.payqwiklib.sdk.in.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

/**
 * Volley Request Error Listener
 */
class ChangePwdErrorListener implements Response.ErrorListener {

	final ChangePwdActivity changePwdActivity;

	ChangePwdErrorListener(ChangePwdActivity activity) {
		changePwdActivity = activity;
	}

	/**
	 * After a transport failure the screen stays open with its input, so the user can submit
	 * again.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {

		// dismiss the progress_dialog
		changePwdActivity.progressDialog.dismiss();

		// show the toast about server exception to user
		ToastHelper.showToast(changePwdActivity.getApplicationContext(), changePwdActivity.getResources().getString(R.string.server_exception));

		// print the stack trace
		error.printStackTrace();
	}
}
