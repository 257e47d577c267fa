/*
 * Handles clicks on the OTP dialog's dismiss button by passing them straight to the caller's
 * verify listener as a cancel.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.view.View;

import in.valvito.payqwiklib.sdk.util.VerifyLoginOTPListner;

class CancelClickListener implements View.OnClickListener {

  final OtpVerifyDialog dialog;

  final VerifyLoginOTPListner listener;

  CancelClickListener(OtpVerifyDialog dialog, VerifyLoginOTPListner listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    listener.onCancel();
  }
}
