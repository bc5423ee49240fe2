/*
 * Holds process-wide static state and a one-line event logger; whatever a screen leaves in
 * sharedBitmap stays referenced until it is replaced or set to null.
 */
package analytics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Ad revenue events, and the slot that hands a bitmap from one screen to the next. */
public final class Analytics {

    /** The bitmap one screen leaves for the screen it starts or returns to. */
    public static Bitmap sharedBitmap;

    private Analytics() {
    }

    public static void logPaidEvent(Activity activity, Bundle params) {
        // The params bundle is passed on unchanged as the AD_IMPRESSION event's parameters.
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
    }
}
