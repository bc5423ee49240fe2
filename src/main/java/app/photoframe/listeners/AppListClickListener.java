/*
 * Handles a tap on an app entry shown in a dialog. It dismisses the dialog, then opens the first
 * entry's app id as a VIEW intent from the main activity, but only when some installed activity
 * can handle it.
 */
package app.photoframe.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.model.AllAppData;

import java.util.List;
import java.util.Objects;

public final class AppListClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final List apps;
    public final Dialog dialog;

    public AppListClickListener(MainActivity mainActivity, Dialog dialog, List list) {
        this.activity = mainActivity;
        this.dialog = dialog;
        this.apps = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        Dialog dialog = this.dialog;
        List apps = this.apps;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
        Objects.requireNonNull(context);
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.VIEW");
        // Only element 0 is used, and its app id is parsed as a URI. An empty list throws
        // IndexOutOfBoundsException after the dialog has already been dismissed.
        intent.setData(Uri.parse(((AllAppData) apps.get(0)).getAppId()));
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Checking for a match first avoids the
        // ActivityNotFoundException that startActivity throws when nothing resolves the URI.
        if (context.getPackageManager().queryIntentActivities(intent, 65536).size() >= 1) {
            context.startActivity(intent);
        }
    }
}
