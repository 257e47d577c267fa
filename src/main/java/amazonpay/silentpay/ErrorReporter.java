/*
 * Logs a response error's enum name at error level, tagged ErrorReporter.
 */
package amazonpay.silentpay;

import android.util.Log;

public class ErrorReporter {

    public static void report(PayErrors.ResponseError error) {
        Log.e("ErrorReporter", error.name());
    }
}
