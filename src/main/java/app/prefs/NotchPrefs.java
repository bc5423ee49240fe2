/*
 * Reads and writes one int in private-mode (0) preferences. The read gives 0 until a height has
 * been saved.
 */
package app.prefs;

import android.content.Context;

/**
 * The stored notch/keyboard height under "height_of_notch" in the "QUSHOT" preferences.
 */
public class NotchPrefs {
    public static int getHeight(Context context) {
        return context.getSharedPreferences("QUSHOT", 0).getInt("height_of_notch", 0);
    }

    public static void setHeight(Context context, int height) {
        context.getSharedPreferences("QUSHOT", 0).edit().putInt("height_of_notch", height).apply();
    }
}
