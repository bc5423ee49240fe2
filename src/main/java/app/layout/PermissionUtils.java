/*
 * Wraps Android runtime permissions. Below API 23, every permission counts as granted and requests
 * do nothing; from 23 on, checks go through the context and requests through the activity.
 */
package app.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public final class PermissionUtils {
    public static boolean supportsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return !supportsRuntimePermissions() || context.checkSelfPermission(permission) == 0;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (supportsRuntimePermissions()) {
            if (activity != null) {
                activity.requestPermissions(permissions, requestCode);
            } else {
                // A null activity throws only on API 23 and up; on older versions the method
                // returns without checking it.
                throw new IllegalArgumentException("Given activity is null.");
            }
        }
    }

    /**
     * Any result other than 0 (granted) fails the check; an empty array counts as all granted.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /** The storage permission the frame screens ask for with request code 1212. */
    public static boolean hasStoragePermission(Activity activity) {
        // API 33 and later check READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE.
        return hasPermission(activity, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
