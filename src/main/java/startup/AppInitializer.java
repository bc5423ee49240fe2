/*
 * Stores the application context, never the passed activity, in two static fields so these
 * long-lived helpers don't hold a screen; it must run before PrefsHelper is used.
 */
package startup;

import android.content.Context;
import android.preference.PreferenceManager;

import app.network.NetworkUtils;
import prefs.PrefsHelper;

/** Hands the application context to the helpers that read settings and network state. */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        PrefsHelper.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        NetworkUtils.context = appContext;
    }
}
