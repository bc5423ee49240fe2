/*
 * Handles a choice in a grid picker's sort dialog and records it in sortMode. Choice 0 sorts the
 * folder list by name, 1 rebuilds it through GridLoadTask, and 2 sorts it by folder date. The
 * dialog is dismissed for any choice. The two nested comparators do the in-place sorts of
 * ImageModel folders.
 */
package app.photoframe.listeners;

import android.content.DialogInterface;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;
import app.diwali.photoeditor.photoframe.model.ImageModel;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

public final class GridSortDialogListener implements DialogInterface.OnClickListener
{
    public final GridPickerActivity activity;

    public GridSortDialogListener(final GridPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (which) {
            case 0: {
                final GridPickerActivity activity = this.activity;
                activity.sortMode = 0;
                // Sorting changes the activity's list in place, so showFolderList must follow to
                // redraw it.
                Collections.sort(activity.folderList, new NameComparator());
                this.activity.showFolderList();
                break;
            }
            case 1: {
                final GridPickerActivity activity2 = this.activity;
                activity2.sortMode = 1;
                // Nothing is sorted or shown here; the background task is started with the
                // activity and an empty argument array.
                new GridLoadTask(activity2).execute(new String[0]);
                break;
            }
            case 2: {
                final GridPickerActivity activity3 = this.activity;
                activity3.sortMode = 2;
                Collections.sort(activity3.folderList, new FolderDateComparator());
                this.activity.showFolderList();
                break;
            }
        }
        // Runs for any index, including unknown ones, so every click closes the dialog.
        this.activity.sortDialog.dismiss();
    }

    /**
     * Orders folders by getFolderDate, newest first. Example: dates 200 and 100 give order 1,
     * returned as -1, so the 200 folder sorts ahead; equal dates give 0.
     */
    public static final class FolderDateComparator implements Comparator
    {
        @Override
        public final int compare(Object first, Object second) {
            final ImageModel firstModel = (ImageModel)first;
            final ImageModel secondModel = (ImageModel)second;
            final long firstDate = GridPickerActivity.getFolderDate(new File(firstModel.getPathFolder()));
            final long secondDate = GridPickerActivity.getFolderDate(new File(secondModel.getPathFolder()));
            int order;
            if (firstDate > secondDate) {
                order = 1;
            }
            else if (GridPickerActivity.getFolderDate(new File(firstModel.getPathFolder()))
                    == GridPickerActivity.getFolderDate(new File(secondModel.getPathFolder()))) {
                order = 0;
            }
            else {
                order = -1;
            }
            // Newest folder first
            if (order <= 0) {
                return order >= 0 ? 0 : 1;
            }
            return -1;
        }
    }

    /**
     * Case-insensitive name order, so "apple" sorts before "Banana".
     */
    public static final class NameComparator implements Comparator
    {
        @Override
        public final int compare(Object first, Object second) {
            return ((ImageModel)first).getName().compareToIgnoreCase(((ImageModel)second).getName());
        }
    }
}
