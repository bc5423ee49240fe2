/*
 * Confirmation callback for deleting the photo shown in PhotoDetailActivity. On confirm it deletes
 * the file, tells the media scanner about the removed path, drops the current pager page and
 * closes the activity when no pages or photo files are left. If the file cannot be deleted, it
 * hands the file to the activity's deleteImage instead.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.media.MediaScannerConnection;

import app.layout.ImageUtils;
import util.ActionSet;

import java.io.File;

public final class DeleteFileCallback implements ActionSet.Callback {
    public final PhotoDetailActivity activity;
    public final File file;

    public DeleteFileCallback(PhotoDetailActivity photoDetailActivity, File fileToDelete) {
        this.activity = photoDetailActivity;
        this.file = fileToDelete;
    }

    @Override
    public final void onConfirm() {
        if (this.file.delete()) {
            // Rescanning the path lets the media store drop its entry for the deleted file.
            MediaScannerConnection.scanFile(this.activity, new String[]{this.file.getAbsolutePath()}, null, new ImageUtils.MediaScanListener());
            // The page removed is the one at the pager's current position, so the confirmation is
            // expected to concern the visible photo.
            this.activity.pagerAdapter.removeItem(this.activity.mPager.getCurrentItem());
            if (this.activity.pagerAdapter.getCount() == 0) {
                this.activity.finish();
            }
            this.activity.currentIndex = 0;
            if (this.activity.photoFiles.size() == 0) {
                this.activity.finish();
                return;
            }
            return;
        }
        // Reached only when File.delete returned false.
        this.activity.deleteImage(this.file);
    }

    public final void onCancel() {
    }
}
