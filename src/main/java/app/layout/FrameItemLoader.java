/*
 * Task that fills one overlay thumbnail cell. It builds the thumbnail URL from index and loads it
 * as a bitmap with Glide. It then scales the bitmap to a square of the overlay's itemHeight and
 * sizes the image, selection and cell views to thumbWidth by itemHeight. The check icon is sized
 * to a quarter of thumbWidth and hidden.
 */
package app.layout;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListOverlay;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

public final class FrameItemLoader implements CollageTask {
    public final ListOverlay overlay;
    public final RelativeLayout layout;
    public final int index;

    @Override
    public final void apply() {
        ImageView image = (ImageView) this.layout.findViewById(R.id.image_frame);
        ImageView imageSelected = (ImageView) this.layout.findViewById(R.id.image_selected);
        ImageView imageCheck = (ImageView) this.layout.findViewById(R.id.image_icon_check);
        // Locale.US keeps the formatted index in ASCII digits whatever the device locale.
        String name = String.format(Locale.US, FrameConstants.domainUrl + FrameConstants.overlayThumbPathFormat, this.index);
        // Glide.with throws IllegalArgumentException for an activity that is already destroyed,
        // and the load is then skipped silently.
        try {
            Glide.with(this.overlay.activity)
                    .asBitmap()
                    .load(name)
                    .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public final void onResourceReady(Object resource, Transition rawTransition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // scaleBitmap takes height before width; both are itemHeight here, so
                            // the bitmap becomes square even though the view is thumbWidth wide.
                            bitmap = UiHelper.getInstance().scaleBitmap(bitmap, overlay.itemHeight, overlay.itemHeight);
                            image.getLayoutParams().width = overlay.thumbWidth;
                            image.getLayoutParams().height = overlay.itemHeight;
                            image.setImageBitmap(bitmap);
                            imageSelected.getLayoutParams().width = overlay.thumbWidth;
                            imageSelected.getLayoutParams().height = overlay.itemHeight;
                            layout.getLayoutParams().width = overlay.thumbWidth;
                            layout.getLayoutParams().height = overlay.itemHeight;
                            // A quarter of thumbWidth; for example, 200 / 100 * 25 = 50 pixels.
                            int check = (int) ((float) overlay.thumbWidth / 100F * 25F);
                            imageCheck.getLayoutParams().width = check;
                            imageCheck.getLayoutParams().height = check;
                            imageCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException ignored) {
        }
    }

    public FrameItemLoader(ListOverlay overlay, RelativeLayout layout, int index) {
        this.overlay = overlay;
        this.layout = layout;
        this.index = index;
    }
}
