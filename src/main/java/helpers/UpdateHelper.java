/*
 * Ends the splash's update step: stores the pending flag, hides the loading layout and shows the
 * start button. The activity must be a SplashActivity, or the cast throws ClassCastException.
 */
package helpers;

import android.app.Activity;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;

/** The end of the splash's update check: records whether an update is pending and shows the start button. */
public final class UpdateHelper {

    /** Set when the user left for the store to update; the splash checks again when it resumes. */
    public static boolean updatePending = false;

    private UpdateHelper() {
    }

    public static void openUpdateScreen(Activity activity, boolean pending) {
        // Passing false clears a flag set earlier by the update button.
        updatePending = pending;
        SplashActivity splash = (SplashActivity) activity;
        splash.loadingLayout.setVisibility(View.GONE);
        splash.startButtonLayout.setVisibility(View.VISIBLE);
    }
}
