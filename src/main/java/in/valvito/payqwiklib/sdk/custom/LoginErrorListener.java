/*
 * Handles a failed login request by hiding the OTP dialog's spinner and showing a toast with a
 * message derived from the Volley error. The verify listener is not called on this path.
 */
package in.valvito.payqwiklib.sdk.custom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.sdk.util.NetworkErrorHandler;

class LoginErrorListener implements Response.ErrorListener {

  final OtpVerifyDialog dialog;

  LoginErrorListener(OtpVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onErrorResponse(VolleyError error) {
    dialog.progressDialog.dismiss();
    ToastHelper.showToast(dialog.context, NetworkErrorHandler.getMessage(error, dialog.context));
    error.printStackTrace();
  }
}
