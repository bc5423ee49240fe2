/*
 * Opens the link stored as the app id of the tapped row in owner's apps list, using an ACTION_VIEW
 * intent started from owner's context.
 */
package app.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class AppLinkClickListener implements View.OnClickListener {
  public final int position;
  public final AllAppsAdapter owner;

  public AppLinkClickListener(final AllAppsAdapter owner, final int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    AllAppsAdapter appListView = owner;
    int i = position;
    Objects.requireNonNull(appListView);
    Intent intent = new Intent("android.intent.action.VIEW");
    // The app id string is parsed as a Uri, so position must index an existing entry in apps.
    intent.setData(Uri.parse(appListView.apps.get(i).getAppId()));
    // Only start the activity if something can handle the link
    if (appListView.context.getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        .size() >= 1) {
      appListView.context.startActivity(intent);
    }
  }
}
