/*
 * Deferred UI step that runs one of three actions on a target chosen by kind: slide the collage
 * bottom bar down, restore a gallery grid's saved scroll state, or build a ListFrame for the photo
 * editor. Any other kind, including 1, does nothing.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.frame.ListFrame;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.layout.GalleryFragment;
import logging.AppLogger;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    /**
     * Must be the type its kind expects, since each case casts it; a mismatch throws
     * ClassCastException when run executes.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CollageActivity activity = (CollageActivity) target;
                activity.slideDown(activity.bottomLayout);
                break;
            }
            case 2: {
                GalleryFragment fragment = (GalleryFragment) target;
                // Restoring happens only when a state was saved earlier; a null gridState leaves
                // the grid at its default position.
                if (fragment.gridState != null) {
                    AppLogger.log("GalleryActivity", "trying to restore listview state..");
                    fragment.albumGrid.onRestoreInstanceState(fragment.gridState);
                }
                break;
            }
            case 3: {
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                activity.listFrame = new ListFrame(activity, activity.mainView, activity.folderName, activity.frameNumber);
                break;
            }
        }
    }
}
