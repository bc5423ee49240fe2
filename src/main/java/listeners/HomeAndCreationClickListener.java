/*
 * One listener class serves two buttons, chosen by the kind fixed at construction. Each click
 * forwards to MainActivity.selectTab with a fragment and its tab index.
 */
package listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.activities.MainActivity;

/** Bottom-bar click on MainActivity: kind 0 selects the home tab, any other kind the creations tab. */
public final class HomeAndCreationClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public HomeAndCreationClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Tab indices across these listeners are home 0, tools 1, more apps 2 and creations 3; any
        // kind but 0, negatives included, selects creations.
        if (kind == 0) {
            activity.selectTab(activity.homeFragment, 0);
        } else {
            activity.selectTab(activity.myCreationFragment, 3);
        }
    }
}
