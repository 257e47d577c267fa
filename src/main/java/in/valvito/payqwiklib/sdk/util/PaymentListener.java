/*
 * Callbacks signalling success or error; neither passes any details.
 */
package in.valvito.payqwiklib.sdk.util;

public interface PaymentListener {
    void onSuccessReceived();

    void onErrorReceived();
}
