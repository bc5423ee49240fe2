/*
 * Appends the retry state to the caller's builder, which is changed in place, then logs the whole
 * text under the tag.
 */
package diagnostics;

import logging.AppLogger;

/** Ends an ad attempt's log line with the retry state (the placement number) and logs it under tag. */
public final class AttemptLog {
    private AttemptLog() {
    }

    public static void log(int retryState, StringBuilder message, String tag) {
        message.append(retryState);
        AppLogger.log(tag, message.toString());
    }
}
