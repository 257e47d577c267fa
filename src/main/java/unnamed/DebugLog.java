package unnamed;

import android.util.Log;

/** The library's log lines, under the caller's tag. */
final class DebugLog {

    private DebugLog() {
    }

    static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    static void log(String tag, String message, String detail) {
        Log.d(tag, message + ": " + detail);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
