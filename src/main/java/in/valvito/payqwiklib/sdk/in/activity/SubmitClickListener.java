package in.valvito.payqwiklib.sdk.in.activity;

import android.view.View;

/**
 * Password match is checked first, and validateOtp runs only if it passes. The dialog is shown
 * before sending so the listeners can dismiss it.
 */
class SubmitClickListener implements View.OnClickListener {

	final ChangePwdActivity changePwdActivity;

	SubmitClickListener(ChangePwdActivity activity) {
		changePwdActivity = activity;
	}

	// method to handle submit button click
	@Override
	public void onClick(View v) {

		// To Check both password and otp field validations
		if (changePwdActivity.validatePasswordMatch() && changePwdActivity.validateOtp()) {

			// show progress_dialog
			changePwdActivity.progressDialog.show();

			// method to send volley request to server with the received values
			changePwdActivity.submitChangePassword();
		}
	}
}
