/*
 * Reacts to height changes reported for the collage screen. A zero or negative value is stored as
 * a positive notch height, and a positive value grows the open text dialog and the stored height
 * together.
 */
package app.photoframe.listeners;

import android.content.SharedPreferences;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;

import app.dialog.DialogFactory;
import app.notch.NotchHeightProvider;
import app.prefs.NotchPrefs;

public final class NotchHeightListener implements NotchHeightProvider.Listener {

    public final CollageActivity activity;

    public NotchHeightListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNotchHeightChanged(int i) {
        CollageActivity collageActivity = this.activity;
        CollageActivity collageActivity2 = CollageActivity.instance;
        if (i <= 0) {
            SharedPreferences.Editor edit = collageActivity.getApplicationContext().getSharedPreferences("QUSHOT", 0).edit();
            // Stores the negated value, so -24 is saved as 24 and 0 as 0. Mode 0 is MODE_PRIVATE,
            // and apply writes asynchronously.
            edit.putInt("height_of_notch", -i);
            edit.apply();
            return;
        }
        DialogFactory dialogFactory = collageActivity.textDialog;
        if (dialogFactory == null) {
            return;
        }
        // With a stored height of 100 and i of 40, the dialog gets 140 and 140 is saved next. With
        // no text dialog, the positive change is dropped and nothing is saved.
        dialogFactory.updateHeight(NotchPrefs.getHeight(collageActivity.getApplicationContext()) + i);
        NotchPrefs.setHeight(collageActivity.getApplicationContext(), NotchPrefs.getHeight(collageActivity.getApplicationContext()) + i);
    }
}
