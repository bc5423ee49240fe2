/*
 * Thin static wrappers over android.util.Log at debug, info and error levels; nothing filters by
 * build, so every call is written.
 */
package logging;

import android.util.Log;

/** The app's log calls, written to Logcat under the caller's tag. */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
