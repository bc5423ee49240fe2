/*
 * Reads the default handler once, at construction, and chains to it after logging and finishing
 * the activity. Installing a new CrashHandler later wraps the one already in place.
 */
package utils;

import android.app.Activity;
import android.util.Log;

/**
 * Uncaught-exception handler set by an effect screen: logs the crash with the screen's name, closes
 * the screen, then hands the exception to the handler that was in place before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Activity activity) {
        this.activity = activity;
        // This is captured at construction, so the handler that was the default then receives the
        // exception, not one installed afterwards.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", activity.getClass().getSimpleName(), throwable);
        // Runs on whichever thread crashed, which need not be the main thread.
        activity.finish();
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
