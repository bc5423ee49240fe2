/*
 * Shows a progress dialog, then runs StickerSaveTask through UiHelper.executeAsync. The task hides
 * the sticker icons, captures the sticker view into a bitmap, posts it to the main photo view and
 * saves it as a JPEG in the work directory. Its finish() shows the filter layer and dismisses the
 * dialog, and any EditorItem result is added to pendingTasks.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class StickerSaveAction implements CollageTask {
    public final PhotoEditorActivity activity;

    public StickerSaveAction(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply() {
        UiHelper.getInstance()
                .showProgressDialog(activity);
        UiHelper.getInstance()
                .executeAsync(new StickerSaveTask(), new StickerAddCallback());
    }

    public final class StickerSaveTask implements ImageJob {

        @Override
        public final void execute() {
            final Bitmap bitmap;
            // With no stickers, the bitmap stays null and nothing is posted or written.
            if (activity.stickerView.isEmpty()) {
                bitmap = null;
            } else {
                activity.setStickerIconsVisible(false);
                bitmap = activity.captureStickerView();
            }

            if (bitmap != null) {
                // The bitmap reaches the view through photoMain.post rather than being set
                // directly.
                activity.photoMain.post(new BitmapApplyRunnable(activity, bitmap));
                // The file name is fixed, so each save overwrites the previous sticker result.
                activity.mainImagePath =  AppPaths.workDir + ".tmp_photo_sticker.jpg";
                ImageUtils.saveAsJpeg(bitmap, activity.mainImagePath);
            }
        }

        @Override
        public final void finish() {
            activity.showFilterLayer(true);
            UiHelper.getInstance().dismissProgressDialog();
        }
    }

    public final class StickerAddCallback implements ResultCallback {
        @Override
        public final void onResult(EditorItem info) {
            activity.pendingTasks.add(info);
        }
    }
}
