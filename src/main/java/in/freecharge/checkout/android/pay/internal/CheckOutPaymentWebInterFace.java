/*
 * Methods the checkout page calls through the JavaScript bridge: OTP, loader, config, analytics,
 * social login.
 */
package in.freecharge.checkout.android.pay.internal;

public interface CheckOutPaymentWebInterFace {

    String demandOtp();

    void showProgress();

    void hideProgress();

    String getSdkConfig();

    void trackEvent(String analyticsParams);

    String doSocialLogin(String socialType);
}
