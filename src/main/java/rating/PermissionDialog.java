/*
 * Shows a fixed-text alert saying a feature needs permissions, with one button that opens app
 * settings through GoToSettingsListener and one that only cancels through the shared
 * CancelClickListener.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;

public final class PermissionDialog {
   public static void showPermissionDialog(Activity activity) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("Need Permissions");
      builder.setMessage("The app needs permission to use this feature. You can grant them in app settings.");
      builder.setPositiveButton("GO SETTINGS", new GoToSettingsListener(activity));
      builder.setNegativeButton("Cancel", CancelClickListener.instance);
      // show() builds and displays the dialog at once, and nothing is returned, so callers have no
      // handle to dismiss it themselves.
      builder.show();
   }
}
