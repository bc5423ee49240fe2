/*
 * Acts only on the first item of a dialog: it sets the picker's sortMode to 0 and starts a
 * GridSortTask with that mode. Every other index is ignored and the dialog is not dismissed here.
 */
package app.photoframe.listeners;

import android.content.DialogInterface;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;

public final class LoadOnClickListener implements DialogInterface.OnClickListener
{
    public final GridPickerActivity activity;

    public LoadOnClickListener(final GridPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (which == 0) {
            final GridPickerActivity activity = this.activity;
            activity.sortMode = which;
            new GridSortTask(activity, which).execute(new String[0]);
        }
    }
}
