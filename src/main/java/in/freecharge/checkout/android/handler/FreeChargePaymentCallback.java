/*
 * Receives a checkout's outcome: success, cancellation, failure, or an error code with message.
 */
package in.freecharge.checkout.android.handler;

public interface FreeChargePaymentCallback {

    void onTransactionSucceed();

    void onTransactionCancelled();

    void onTransactionFailed();

    void onErrorOccurred(String errorCode, String errorMessage);

}
