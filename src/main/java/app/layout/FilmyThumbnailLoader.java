/*
 * Fetches the thumbnail for one filmy overlay with Glide and, once it arrives, sizes the item's
 * frame, selection overlay, container and check icon from the list's originalWidth and
 * originalHeight. The thumbnail is scaled to a square with originalHeight on each side, while the
 * views take originalWidth by originalHeight.
 */
package app.layout;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListFilmy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

public final class FilmyThumbnailLoader implements CollageTask {

    public final ListFilmy filmy;
    public final RelativeLayout layout;
    public final int position;

    public FilmyThumbnailLoader(ListFilmy filmy, RelativeLayout layout, int position) {
        this.filmy = filmy;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void apply() {
        ImageView imageFrame = layout.findViewById(R.id.image_frame);
        ImageView imageSelected = layout.findViewById(R.id.image_selected);
        ImageView imageCheck = layout.findViewById(R.id.image_icon_check);

        // The position fills the placeholder in the format string; Locale.US keeps the digits
        // ASCII.
        String filterUrl = String.format(Locale.US,
                FrameConstants.domainUrl + FrameConstants.filmyOverlayThumbPathFormat, position);

        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the bitmap arrives at its
        // source size and is scaled here. Glide.with throws IllegalArgumentException for a
        // destroyed activity; that case is caught, and the item keeps its current layout.
        try {
            Glide.with(filmy.activity)
                    .asBitmap()
                    .load(filterUrl)
                    .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public final void onResourceReady(Object resource, Transition transition) {
                            // All view sizing happens in this callback, so nothing changes if the
                            // load never succeeds.
                            Bitmap thumb = UiHelper.getInstance().scaleBitmap((Bitmap) resource,
                                    filmy.originalHeight, filmy.originalHeight);

                            imageFrame.getLayoutParams().width = filmy.originalWidth;
                            imageFrame.getLayoutParams().height = filmy.originalHeight;
                            imageFrame.setImageBitmap(thumb);

                            imageSelected.getLayoutParams().width = filmy.originalWidth;
                            imageSelected.getLayoutParams().height = filmy.originalHeight;

                            layout.getLayoutParams().width = filmy.originalWidth;
                            layout.getLayoutParams().height = filmy.originalHeight;

                            // The check icon is 25% of the item width; for example, a width of 200
                            // gives 25 * 2.0 = 50 pixels square.
                            int col = (int) (25 * ((float) filmy.originalWidth / (float) 100));
                            imageCheck.getLayoutParams().width = col;
                            imageCheck.getLayoutParams().height = col;

                            // The icon is sized but left hidden.
                            imageCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException e) {
        }
    }
}
