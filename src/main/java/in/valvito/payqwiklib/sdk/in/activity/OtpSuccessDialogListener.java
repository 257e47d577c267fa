/*
 * Closes the OTP screen when the success dialog's "Ok" button is pressed, whatever button index is
 * passed.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

/*Ok click listener*/
class OtpSuccessDialogListener implements DialogInterface.OnClickListener {

	final OtpVerificationActivity otpActivity;

	OtpSuccessDialogListener(OtpVerificationActivity activity) {
		otpActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		otpActivity.finish();
	}
}
