/*
 * Positive-button handler of the permission dialog that closes it and opens the system settings
 * page for this app, where permissions can be granted.
 */
package rating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.diwali.photoeditor.photoframe.ads.AppOpenManagerTopOn;

public final class GoToSettingsListener implements DialogInterface.OnClickListener {
   public final Activity activity;

   @Override
   public void onClick(DialogInterface di, int which) {
      Activity activity = this.activity;
      di.cancel();
      // The flag is set before the settings screen starts. The package in the URI is a fixed
      // literal, not getPackageName(), and the result comes back to the activity with request code
      // 101.
      AppOpenManagerTopOn.skipNextShow = true;
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", "app.diwali.photoeditor.photoframe", null));
      activity.startActivityForResult(intent, 101);
   }

   public GoToSettingsListener(Activity activity) {
      this.activity = activity;
   }
}
