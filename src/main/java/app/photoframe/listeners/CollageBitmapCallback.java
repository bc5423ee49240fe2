/*
 * Receives each Glide-loaded photo for a collage, shrinks it to fit the screen and adds it to a
 * list supplied by the caller. When the list reaches expectedCount, the bitmaps go to the
 * activity's collageView. Each callback then removes itself from the activity's loadTargets.
 */
package app.photoframe.listeners;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CollageBitmapCallback extends CustomTarget<Bitmap> {

    public final CollageActivity activity;
    /**
     * Completion is judged by this list's size, so every callback for one collage needs the same
     * list instance for the count to reach expectedCount.
     */
    public final ArrayList bitmaps;
    public final int expectedCount;

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // The scale is the larger of the width and height ratios to the screen, so both sides end
        // up within the display. For example, 4000x3000 on a 1080x1920 screen gives max(3.70,
        // 1.56) = 3.70 and a 1080x810 bitmap. A bitmap already within the screen (max at most 1)
        // keeps its size.
        float max = Math.max(width / this.activity.getResources().getDisplayMetrics().widthPixels,
                height / this.activity.getResources().getDisplayMetrics().heightPixels);
        if (max > 1.0f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / max), (int) (height / max), false);
        }
        this.bitmaps.add(bitmap);
        if (this.bitmaps.size() == this.expectedCount) {
            // Fewer images than template slots: repeat the loaded bitmaps to fill every slot
            if (this.activity.selectedImages.size() < this.activity.collageTemplate.getCellCount()) {
                // Two bitmaps and four cells, for example, add indices 0, 1, 0, 1.
                for (int i = 0; i < this.activity.collageTemplate.getCellCount(); i++) {
                    this.activity.collageView.addBitmap((Bitmap) this.bitmaps.get(i % this.bitmaps.size()));
                }
            } else {
                this.activity.collageView.setBitmaps(this.bitmaps);
            }
        }
        // Runs on every delivery, including ones that do not complete the set.
        this.activity.loadTargets.remove(this);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public CollageBitmapCallback(CollageActivity collageActivity, ArrayList bitmaps, int expectedCount) {
        this.activity = collageActivity;
        this.bitmaps = bitmaps;
        this.expectedCount = expectedCount;
    }
}
