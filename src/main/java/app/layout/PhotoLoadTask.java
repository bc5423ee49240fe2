/*
 * Image job for the editor. execute decodes the photo at path, turns it upright by its EXIF
 * orientation and scales it to half the screen width, storing each result in the activity's
 * collageSource. finish then sets that bitmap as the background and dismisses the progress dialog,
 * so it relies on execute having run first.
 */
package app.layout;

import android.graphics.BitmapFactory;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import utils.StickerUtils;

public final class PhotoLoadTask implements ImageJob {
    public final PhotoEditorActivity activity;
    public final String path;

    public PhotoLoadTask(PhotoEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void execute() {
        // decodeFile returns null when the file cannot be decoded.
        activity.collageSource = BitmapFactory.decodeFile(path);
        activity.collageSource = ImageUtils.rotateByExif(activity.collageSource, path);
        activity.collageSource = UiHelper.getInstance()
                .scaleBitmap(activity.collageSource, StickerUtils.screenWidth / 2, StickerUtils.screenWidth / 2);
    }

    @Override
    public void finish() {
        activity.setBackgroundImage(activity.collageSource, true);
        UiHelper.getInstance().dismissProgressDialog();
    }
}
