/*
 * Static facade over one SharedPreferences instance held in a public static field. Every getter
 * and setter dereferences that field, so AppInitializer.initialize must run first or a
 * NullPointerException follows. Writes use apply(), which updates the in-memory map at once and
 * writes to disk asynchronously, so a read right after a put already sees the new value.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings store: static reads and writes on the default shared preferences, which
 * MainApplication hands in at start (and util.AppUtils again when it loads the ad settings).
 */
public final class PrefsHelper {

    /**
     * Null until AppInitializer.initialize sets it; public and reassignable by any caller.
     */
    public static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
