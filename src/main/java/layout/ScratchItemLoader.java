/*
 * Loads a remote thumbnail for one scratch list cell, then scales it and resizes the image, the
 * selection overlay, the check icon and the cell itself. apply() builds the URL from the item
 * index and asks Glide for a bitmap. All sizing happens in the ready callback, so the cell keeps
 * its earlier size until the download arrives. Sizes come from the shared ListScratch object, and
 * each loader owns only its index and cell.
 */
package layout;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListScratch;
import app.layout.CollageTask;
import app.layout.FrameConstants;
import app.layout.UiHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

/**
 * Fills one scratch list cell with its thumbnail and sizes the cell's views once the image
 * arrives (the scratch twin of FrameItemLoader).
 */
public final class ScratchItemLoader implements CollageTask {
    /**
     * The list screen that owns the cell; it supplies the activity for Glide and the item width
     * and height.
     */
    public final ListScratch scratch;
    public final RelativeLayout layout;
    /**
     * Index substituted into the thumbnail URL pattern.
     */
    public final int index;

    public ScratchItemLoader(ListScratch scratch, RelativeLayout layout, int index) {
        this.scratch = scratch;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final void apply() {
        ImageView image = (ImageView) this.layout.findViewById(R.id.image_frame);
        ImageView imageSelected = (ImageView) this.layout.findViewById(R.id.image_selected);
        ImageView imageCheck = (ImageView) this.layout.findViewById(R.id.image_icon_check);
        // The domain and the format pattern are joined, then filled with the index under
        // Locale.US, so the number stays in ASCII digits whatever the device locale.
        String name = String.format(Locale.US, FrameConstants.domainUrl + FrameConstants.scratchesThumbPathFormat, this.index);
        try {
            Glide.with(this.scratch.activity)
                    .asBitmap()
                    .load(name)
                    .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Scaled to a square with itemHeight on each side; the views are then
                            // sized thumbWidth by itemHeight.
                            Bitmap bitmap = UiHelper.getInstance().scaleBitmap(resource, scratch.itemHeight, scratch.itemHeight);
                            image.getLayoutParams().width = scratch.thumbWidth;
                            image.getLayoutParams().height = scratch.itemHeight;
                            image.setImageBitmap(bitmap);
                            imageSelected.getLayoutParams().width = scratch.thumbWidth;
                            imageSelected.getLayoutParams().height = scratch.itemHeight;
                            layout.getLayoutParams().width = scratch.thumbWidth;
                            layout.getLayoutParams().height = scratch.itemHeight;
                            // The check icon is a square a quarter of the thumbnail width: 200 px
                            // gives 200 / 100 * 25 = 50 px; the float math keeps fractions until
                            // the cast truncates, so 130 px gives 32.5, cast to 32.
                            int check = (int) ((float) scratch.thumbWidth / 100F * 25F);
                            imageCheck.getLayoutParams().width = check;
                            imageCheck.getLayoutParams().height = check;
                            // Every finished load leaves the check hidden, whatever state it had
                            // before.
                            imageCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException ignored) {
        }
    }
}
