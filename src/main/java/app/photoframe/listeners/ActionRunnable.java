/*
 * Runs a deferred action chosen by kind. The only handled kind, 0, decides which app-data JSON the
 * splash screen applies and stores it under key_app_data through PrefsHelper, so later launches
 * can reuse it. Target and argument are untyped, so callers must pair kind 0 with a SplashActivity
 * and a String or null.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.utils.NativeUtils;

import java.util.Objects;

import prefs.PrefsHelper;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind other than 0 matches no case and returns without doing anything.
        switch (kind) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) target;
                String json = (String) argument;
                int i = SplashActivity.DEFAULT_VALUE;
                // Throws before any preference is written if the target is null.
                Objects.requireNonNull(splashActivity);
                // Prefer fresh data, then the cached copy, then the bundled native key
                if (json != null) {
                    PrefsHelper.putString("key_app_data", json);
                    splashActivity.applyRemoteConfig(json);
                } else if (PrefsHelper.getString("key_app_data", "").equals("")) {
                    // Reached only when no fresh JSON arrived and the stored value equals the
                    // default "", so a stored empty string is treated as absent and replaced too.
                    String libsKey = NativeUtils.libsKey();
                    PrefsHelper.putString("key_app_data", libsKey);
                    splashActivity.applyRemoteConfig(libsKey);
                } else {
                    splashActivity.applyRemoteConfig(PrefsHelper.getString("key_app_data", ""));
                }
                return;
            }
        }
    }
}
