/*
 * Glide target that receives a layout preview at its original size and scales it with listHeight
 * as both limits. It then shows the preview in an ImageView sized panelHeight wide and listHeight
 * tall.
 */
package app.layout;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.frame.ListLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public final class LayoutBitmapTarget extends SimpleTarget<Bitmap> {
    public final ImageView imageView;
    public final ListLayout layout;

    public LayoutBitmapTarget(ListLayout layout2, ImageView imageView2) {
        // SIZE_ORIGINAL stops Glide from downsampling; the size is set by the scaling in
        // onResourceReady instead.
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        this.layout = layout2;
        this.imageView = imageView2;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap scaledImage = UiHelper.getInstance().scaleBitmap(
                resource,
                this.layout.listHeight,
                this.layout.listHeight);
        // The view's size is set before the bitmap, from panelHeight for the width and listHeight
        // for the height.
        this.imageView.getLayoutParams().width = this.layout.panelHeight;
        this.imageView.getLayoutParams().height = this.layout.listHeight;
        this.imageView.setImageBitmap(scaledImage);
    }
}
