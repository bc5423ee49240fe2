/*
 * Fetches the thumbnail for one filter with Glide and, once it arrives, sizes the item's frame,
 * selection overlay, container and check icon from the list's itemWidth and layoutHeight. The
 * thumbnail is scaled to a square with layoutHeight on each side, while the views take itemWidth
 * by layoutHeight.
 */
package app.layout;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListFilter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

public final class FilterThumbnailLoader implements CollageTask {

    public final ListFilter filter;
    public final RelativeLayout layout;
    public final int position;

    public FilterThumbnailLoader(ListFilter filter, RelativeLayout layout, int position) {
        this.filter = filter;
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
                FrameConstants.domainUrl + FrameConstants.filterThumbPathFormat, position);

        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the bitmap arrives at its
        // source size and is scaled in the callback.
        try {
            Glide.with(filter.activity)
                    .asBitmap()
                    .load(filterUrl)
                    .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public final void onResourceReady(Object resource, Transition transition) {
                            // All view sizing happens in this callback, so nothing changes if the
                            // load never succeeds.
                            Bitmap thumb = UiHelper.getInstance().scaleBitmap((Bitmap) resource,
                                    filter.layoutHeight, filter.layoutHeight);

                            imageFrame.getLayoutParams().width = filter.itemWidth;
                            imageFrame.getLayoutParams().height = filter.layoutHeight;
                            imageFrame.setImageBitmap(thumb);

                            imageSelected.getLayoutParams().width = filter.itemWidth;
                            imageSelected.getLayoutParams().height = filter.layoutHeight;

                            layout.getLayoutParams().width = filter.itemWidth;
                            layout.getLayoutParams().height = filter.layoutHeight;

                            // The check icon is 25% of the item width; for example, an itemWidth
                            // of 160 gives 25 * 1.6 = 40 pixels square.
                            int col = (int) (25 * ((float) filter.itemWidth / (float) 100));
                            imageCheck.getLayoutParams().width = col;
                            imageCheck.getLayoutParams().height = col;

                            // The icon is sized but left hidden.
                            imageCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException e) {
            // Glide.with throws IllegalArgumentException for a destroyed activity; here it is only
            // printed, and the item keeps its current layout.
            System.out.println(e);
        }
    }
}
