/*
 * Reacts to notch height changes for the editor. A zero or negative offset is stored negated as
 * height_of_notch in the "QUSHOT" preferences. A positive offset is added to the height kept by
 * NotchPrefs and pushed to the dialog factory, and nothing happens when no factory exists.
 */
package app.photoframe.listeners;

import android.content.SharedPreferences;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.dialog.DialogFactory;
import app.notch.NotchHeightProvider;
import app.prefs.NotchPrefs;


public final class NotchHeightListener2 implements NotchHeightProvider.Listener
{
    public final EditorActivity activity;

    public NotchHeightListener2(final EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNotchHeightChanged(final int offset) {
        final EditorActivity activity = this.activity;
        if (offset <= 0) {
            final SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("QUSHOT", 0);
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            // Negated, so an offset of -24 is saved as 24 and 0 stays 0.
            edit.putInt("height_of_notch", -offset);
            edit.apply();
        }
        else {
            final DialogFactory dialogFactory = activity.dialogFactory;
            if (dialogFactory != null) {
                // The height is read from NotchPrefs before being written, so both calls use the
                // same sum; stored 20 plus offset 10 gives 30 to the factory and 30 saved.
                dialogFactory.updateHeight(NotchPrefs.getHeight(activity.getApplicationContext()) + offset);
                NotchPrefs.setHeight(activity.getApplicationContext(), NotchPrefs.getHeight(activity.getApplicationContext()) + offset);
            }
        }
    }
}
