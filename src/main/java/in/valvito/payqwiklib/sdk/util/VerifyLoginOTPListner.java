/*
 * Callbacks reporting verification success, failure or cancellation, without details.
 */
package in.valvito.payqwiklib.sdk.util;

public interface VerifyLoginOTPListner {

	public void onVerifySuccess();

	public void onVerifyError();

	public void onCancel();
}
