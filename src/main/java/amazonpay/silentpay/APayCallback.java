/*
 * Receives a call's outcome: a result Bundle, or an APayError.
 */
package amazonpay.silentpay;

import android.os.Bundle;

public interface APayCallback {

    void onSuccess(Bundle bundle);

    void onError(APayError aPayError);
}
