/*
 * Image job that writes the editor's current picture to a JPEG under the work directory and, in
 * mode 2, opens the filter screen on it. execute chooses the source bitmap and sets resultPath and
 * ready. finish reads both fields, so it only acts after execute has run.
 */
package app.layout;

import android.content.Intent;
import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.FilterEffectsActivity;
import app.diwali.photoeditor.photoframe.frame.ListFilter;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class FilterLoadTask implements ImageJob {
    public final String filterPath;
    public final int mode;
    public final PhotoEditorActivity activity;
    public String resultPath;
    public boolean ready;

    public FilterLoadTask(PhotoEditorActivity activity, String filterPath, int mode) {
        this.activity = activity;
        this.filterPath = filterPath;
        this.mode = mode;
        this.ready = false;
    }

    @Override
    public final void execute() {
        ImageUtils.createDirectory(AppPaths.workDir);
        // No separator is inserted between the work directory and filterPath.
        String filePath = AppPaths.workDir + filterPath;
        this.resultPath = filePath;
        if (mode == 1) {
            ListFilter listFilter = activity.listFilter;
            if (listFilter == null || listFilter.filterApplied) {
                ready = ImageUtils.saveAsJpeg(activity.mainBitmap, filePath);
            } else {
                Bitmap bitmap = activity.captureStickerView();
                ready = ImageUtils.saveAsJpeg(bitmap, filePath);
            }
        } else if (mode == 2) {
            // When the activity is not busy, the existing mainImagePath is reused as is and
            // nothing is written. Any mode other than 1 or 2 leaves ready false.
            if (activity.isBusy) {
                ready = ImageUtils.saveAsJpeg(activity.mainBitmap, filePath);
            } else {
                ready = true;
                this.resultPath = activity.mainImagePath;
            }
        }
    }

    @Override
    public final void finish() {
        // Only mode 2 launches FilterEffectsActivity, with request code 112; mode 1 just leaves
        // the saved file. The progress dialog is dismissed in every case, including a failed save.
        if (this.ready && this.mode != 1) {
            Intent intent = new Intent(activity, FilterEffectsActivity.class);
            intent.putExtra("PHOTO_APPLY_FILTER_PATH", this.resultPath);
            activity.startActivityForResult(intent, 112);
        }
        UiHelper.getInstance().dismissProgressDialog();
    }
}
