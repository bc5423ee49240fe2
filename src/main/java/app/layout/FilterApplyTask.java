/*
 * Writes the editor's image to filePath as JPEG and, on success, opens the share screen; finish
 * then dismisses the UiHelper progress dialog and opens the saved file.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

/**
 * Saves the edited image and opens the share screen.
 */
public final class FilterApplyTask implements ImageJob {

    public final PhotoEditorActivity activity;
    public final String filePath;

    public FilterApplyTask(PhotoEditorActivity activity,
                    String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void execute() {
        // With no filter list, or once a filter has been applied, the plain main bitmap is saved;
        // otherwise the bitmap captured from the sticker view is saved.
        if (activity.listFilter == null
                || activity.listFilter.filterApplied) {

            if (ImageUtils.saveAsJpeg(
                    activity.mainBitmap,
                    filePath)) {
                activity.openShareScreen(filePath);
            }
        } else {
            if (ImageUtils.saveAsJpeg(
                    activity.captureStickerView(),
                    filePath)) {
                activity.openShareScreen(filePath);
            }
        }
    }

    @Override
    public void finish() {
        UiHelper.getInstance()
                .dismissProgressDialog();
        ViewUtils.openSavedImage(activity, filePath);
    }
}
