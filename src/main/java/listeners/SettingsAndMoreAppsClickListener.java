/*
 * Sends a MainActivity click either to a new settings activity or to a tab switch, depending on
 * the kind fixed at construction.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.activities.SettingsActivity;

/** MainActivity click: kind 0 opens the settings screen, any other kind selects the more-apps tab. */
public final class SettingsAndMoreAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public SettingsAndMoreAppsClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Settings is started as its own activity on top rather than shown as a tab, and
            // MainActivity is not finished.
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else {
            // Index 2 is the more-apps position that the other bottom-bar listeners leave free.
            activity.selectTab(activity.moreAppsFragment, 2);
        }
    }
}
