/*
 * Gives a new MainActivity object a scaled copy of the bitmap as its source, rebuilds the collage
 * the same way CollageApplyAction does, and shows the bitmap scaled to screen width with a 3:4
 * height.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import com.technozer.framemasking.MainActivity;

import utils.StickerUtils;

public final class CollageLayoutAction implements CollageTask {

    public final PhotoEditorActivity activity;
    public final String ratio;
    public final Bitmap bitmap;
    public final int padding;

    public CollageLayoutAction(PhotoEditorActivity activity, String ratio, Bitmap bitmap, int padding) {
        this.activity = activity;
        this.ratio = ratio;
        this.bitmap = bitmap;
        this.padding = padding;
    }

    @Override
    public final void apply() {
        // The ratio string picks the first size passed to scaleBitmap: 810 for "9:16", 821 for
        // "16:7" and 1080 for any other value; padding is passed as the second size.
        if(ratio.equals("9:16")){
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 810, padding));
        }
        else if(ratio.equals("16:7")){
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 821, padding));
        }else {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 1080, padding));
        }
        activity.managerCollage.initCollage(activity, StickerUtils.screenWidth, activity.imagePaths, activity.gridStyle, activity.imageIndex, 2, activity);

        // The height uses integer math, width / 3 * 4; for example, a width of 1080 gives 360 * 4
        // = 1440.
        activity.showMainBitmap(PhotoEditorActivity.scaleBitmap(bitmap, StickerUtils.screenWidth, (StickerUtils.screenWidth / 3) * 4));
    }
}
