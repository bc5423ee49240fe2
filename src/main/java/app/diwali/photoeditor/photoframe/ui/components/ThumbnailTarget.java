/*
 * Receives a decoded overlay thumbnail and lays out its row. The bitmap is scaled to a square of
 * the panel height, while the row, the frame view and the selection view are each sized to
 * thumbnail width by panel height; the check icon is sized and hidden. Sizes are read through the
 * loader's owning ListOverlay, so they are the values its initViews computed.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import utils.helper.AppUtils;

class ThumbnailTarget extends SimpleTarget<Bitmap> {
    private final OverlayItemLoader loader;
    private final ImageView frame;
    private final ImageView selected;
    private final ImageView check;

    ThumbnailTarget(OverlayItemLoader loader, int width, int height, ImageView frame, ImageView selected, ImageView check) {
        super(width, height);
        this.loader = loader;
        this.frame = frame;
        this.selected = selected;
        this.check = check;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Example: a 240 px panel gives a 240 x 240 bitmap shown in a 192 x 240 frame.
        Bitmap scaled = AppUtils.getHelper().resizeBitmap(bitmap, loader.owner.panelHeight, loader.owner.panelHeight);
        this.frame.getLayoutParams().width = loader.owner.thumbWidth;
        this.frame.getLayoutParams().height = loader.owner.panelHeight;
        this.frame.setImageBitmap(scaled);
        this.selected.getLayoutParams().width = loader.owner.thumbWidth;
        this.selected.getLayoutParams().height = loader.owner.panelHeight;
        loader.item.getLayoutParams().width = this.loader.owner.thumbWidth;
        loader.item.getLayoutParams().height = loader.owner.panelHeight;
        // The check icon is a quarter of the thumbnail width.
        int i = (int) ((loader.owner.thumbWidth / 100.0F) * 25f);
        check.getLayoutParams().width = i;
        check.getLayoutParams().height = i;
        check.setVisibility(View.GONE);
    }
}
