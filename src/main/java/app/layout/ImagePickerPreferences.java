/*
 * Boolean flags kept in the private "ImagePicker" shared preferences: a flag reads true until
 * clearFlag stores false for it, and apply writes asynchronously.
 */
package app.layout;

import android.content.Context;

public final class ImagePickerPreferences {

    public static void clearFlag(Context context, String key) {
        context.getSharedPreferences("ImagePicker", Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
    }

    public static boolean getFlag(Context context, String key) {
        return context.getSharedPreferences("ImagePicker", Context.MODE_PRIVATE).getBoolean(key, true);
    }
}
