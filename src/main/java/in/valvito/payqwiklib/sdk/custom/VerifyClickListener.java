/*
 * Click handler for the OTP dialog's verify button; each click sends a new verification request.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {

  final OtpVerifyDialog dialog;

  VerifyClickListener(OtpVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.verifyOtp();
  }
}
