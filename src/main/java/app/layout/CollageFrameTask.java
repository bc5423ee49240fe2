/*
 * A CollageTask that first hands a resized copy of the bitmap to a new MainActivity instance, with
 * the size argument chosen by aspect ratio, then rebuilds the activity's collage and shows the
 * bitmap scaled to screen width by a 3:4 height.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import com.technozer.framemasking.MainActivity;

import utils.StickerUtils;

public final class CollageFrameTask implements CollageTask {
    public final PhotoEditorActivity activity;
    public final String aspectRatio;
    public final Bitmap bitmap;
    public final int jpegQuality;

    public CollageFrameTask(PhotoEditorActivity activity, String aspectRatio, Bitmap bitmap, int jpegQuality) {
        this.activity = activity;
        this.aspectRatio = aspectRatio;
        this.bitmap = bitmap;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public void apply() {
        // Exact string match: "9:16" passes 810, "16:7" passes 821, and any other ratio passes
        // 1080; a null aspectRatio throws NullPointerException here.
        if (aspectRatio.equals("9:16")) {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 810, jpegQuality));
        } else if (aspectRatio.equals("16:7")) {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 821, jpegQuality));
        } else {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 1080, jpegQuality));
        }

        activity.managerCollage.initCollage(activity, StickerUtils.screenWidth,
                activity.imagePaths, activity.gridStyle, activity.imageIndex, 2, activity);

        // Integer division runs before the multiply, so a 1080 screen gives 1080 / 3 * 4 = 1440,
        // and 1081 also gives 1440.
        activity.showMainBitmap(PhotoEditorActivity.scaleBitmap(
                bitmap, StickerUtils.screenWidth,
                StickerUtils.screenWidth / 3 * 4
        ));
    }
}
