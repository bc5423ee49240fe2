/*
 * One class serves both the tools tab button and the exit confirmation, chosen by the kind fixed
 * at construction.
 */
package listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.activities.MainActivity;

/** MainActivity click: kind 0 selects the tools tab, any other kind is the exit dialog's Exit button. */
public final class ToolsAndExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ToolsAndExitClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.selectTab(activity.toolsFragment, 1);
        } else {
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity, not only the current screen.
            activity.finishAffinity();
        }
    }
}
