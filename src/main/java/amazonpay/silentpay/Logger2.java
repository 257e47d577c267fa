/*
 * Passes a tagged message and exception to Android's error log.
 */
package amazonpay.silentpay;

import android.util.Log;

public class Logger2 {

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
