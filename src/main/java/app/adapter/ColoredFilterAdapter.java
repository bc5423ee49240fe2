/*
 * Offers nineteen colour effects as thumbnails and, on a tap, renders the chosen effect onto the
 * photo held by a ColoredFragment. The constructor fixes the list, pairing each thumbnail with a
 * filter type from 1 to 19. onBindViewHolder draws the selection border, and the holder's click
 * handler picks one of three rendering paths by type, stores the output in the fragment's
 * blurredBitmap, shows it in backgroundView and hands the item to coloredView.
 */
package app.adapter;

import utils.StickerUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.nativePort.CGENativeLibrary;

public final class ColoredFilterAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts at 0, so the first effect is bordered until a tap; a tap that gets
     * RecyclerView.NO_POSITION stores -1, which matches no row.
     */
    public int selectedPosition;
    public ArrayList items = new ArrayList();
    /**
     * Border thickness in pixels, computed once from 4 dp at construction.
     */
    public int borderWidth;
    public ColoredFilterListener listener;

    public interface ColoredFilterListener {
    }

    /**
     * Ties a thumbnail drawable to the filter type the click handler switches on.
     */
    public static final class ColoredItem {
        public int drawableRes;
        public int filterType;
        public int intensity;

        public ColoredItem(int dr, int type) {
            drawableRes = dr;
            filterType = type;
            intensity = 0;
        }
    }

    public ColoredFilterAdapter(Context context2, ColoredFilterListener filterListener) {
        context = context2;
        listener = filterListener;
        borderWidth = StickerUtils.dpToPx(context2, 4);
        // The type number, not list order, picks the effect; here they run 1 to 19 so position p
        // holds type p+1, and types 16 to 19 reuse the colored_15 thumbnail.
        items.add(new ColoredItem(R.drawable.colored_1, 1));
        items.add(new ColoredItem(R.drawable.colored_2, 2));
        items.add(new ColoredItem(R.drawable.colored_3, 3));
        items.add(new ColoredItem(R.drawable.colored_4, 4));
        items.add(new ColoredItem(R.drawable.colored_5, 5));
        items.add(new ColoredItem(R.drawable.colored_6, 6));
        items.add(new ColoredItem(R.drawable.colored_7, 7));
        items.add(new ColoredItem(R.drawable.colored_8, 8));
        items.add(new ColoredItem(R.drawable.colored_9, 9));
        items.add(new ColoredItem(R.drawable.colored_10, 10));
        items.add(new ColoredItem(R.drawable.colored_11, 11));
        items.add(new ColoredItem(R.drawable.colored_12, 12));
        items.add(new ColoredItem(R.drawable.colored_13, 13));
        items.add(new ColoredItem(R.drawable.colored_14, 14));
        items.add(new ColoredItem(R.drawable.colored_15, 15));
        items.add(new ColoredItem(R.drawable.colored_15, 16));
        items.add(new ColoredItem(R.drawable.colored_15, 17));
        items.add(new ColoredItem(R.drawable.colored_15, 18));
        items.add(new ColoredItem(R.drawable.colored_15, 19));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColoredViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colored, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColoredViewHolder viewHolder = (ColoredViewHolder) holder;
        // The drawable is handed to Glide as an Integer resource id.
        Glide.with(context)
                .load(Integer.valueOf(((ColoredItem) items.get(position)).drawableRes))
                .into(viewHolder.thumbnail);

        if (selectedPosition == position) {
            viewHolder.thumbnail.setBorderColor(ContextCompat.getColor(context, R.color.mainColor));
            viewHolder.thumbnail.setBorderWidth(borderWidth);
            return;
        }
        // Unselected thumbnails keep the same border width with a transparent colour (0), so
        // selecting one does not change its size.
        viewHolder.thumbnail.setBorderColor(0);
        viewHolder.thumbnail.setBorderWidth(borderWidth);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ColoredViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundedImageView thumbnail;

        public ColoredViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.round_image_view_mosaic_item);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Stored before the range check; getAdapterPosition returns -1 when the holder has no
            // valid position.
            selectedPosition = getAdapterPosition();

            // Guards items.get against -1 and against a position beyond the list.
            if (selectedPosition >= 0 && selectedPosition < items.size()) {
                ColoredItem item = (ColoredItem) items.get(selectedPosition);
                // The listener given to the constructor must be a ColoredFragment, since its
                // fields are written directly.
                app.dialog.ColoredFragment fragment = (app.dialog.ColoredFragment) listener;
                int type = item.filterType;

                // Every branch reads sourceBitmap and writes blurredBitmap. Each effect therefore
                // starts from the same base image instead of stacking on the previous result.
                if (type == 1) {
                    // Type 1 uses AppUtils.shiftHue rather than a CGE filter.
                    Bitmap result = fragment.blurredBitmap = util.AppUtils.shiftHue(fragment.sourceBitmap);
                    fragment.backgroundView.setImageBitmap(result);
                } else if (type == 3 || type == 4) {
                    // Hue shift is rendered with its own handler inside the shared GL context
                    Bitmap source = fragment.sourceBitmap;
                    filter.CgeEngine glContext = filter.CgeEngine.getInstance();
                    // The shared engine is acquired before the handler is created and released
                    // after it in the finally block, so a failing filter still frees both.
                    glContext.acquire();
                    CGEImageHandler handler = new CGEImageHandler();
                    Bitmap result;
                    try {
                    handler.initWithBitmap(source);
                    // MessageFormat fills {0} with the amount: type 3 gives "@adjust hue -0.5" and
                    // type 4 gives "@adjust hue 0.5".
                    handler.setFilterWithConfig(MessageFormat.format("@adjust hue {0}", type == 3 ? "-0.5" : "0.5"));
                    handler.processFilters();
                    result = handler.getResultBitmap();
                    } finally {
                        handler.release();
                        glContext.release();
                    }
                    // Assigned only after both releases have run.
                    fragment.blurredBitmap = result;
                    fragment.backgroundView.setImageBitmap(result);
                } else {
                    // Types with no case leave config null, so the image stays as it was, yet the
                    // item still reaches coloredView below.
                    String config = null;
                    switch (type) {
                        case 2:
                            config = "@adjust hue -2.0";
                            break;
                        case 5:
                            config = "@adjust saturation 1.5";
                            break;
                        case 6:
                            config = "@adjust saturation 0";
                            break;
                        case 7:
                            config = "@adjust colorbalance 0.65 0.41 -0.49";
                            break;
                        case 8:
                            config = "@adjust level 0.23 0.56 1.96";
                            break;
                        case 9:
                            config = "@adjust hsl -0.66 0.34 0.15";
                            break;
                        case 10:
                            config = "@adjust hsv -1 -0.5 0.2 0.5 1 0.1";
                            break;
                        case 11:
                            config = "@adjust shadowhighlight -99 200";
                            break;
                        case 12:
                            config = "@adjust whitebalance -0.44 2.52";
                            break;
                        case 13:
                            config = "@adjust monochrome 2 0.5 -0.1 3 -2 -0.5";
                            break;
                        case 14:
                            config = "@curve R(4, 35)(65, 82)(117, 148)(153, 208)(206, 255)G(13, 5)(74, 78)(109, 144)(156, 201)(250, 250)B(6, 37)(93, 104)(163, 184)(238, 222)(255, 237) @adjust hsv -0.2 -0.2 -0.44 -0.2 -0.2 -0.2";
                            break;
                        case 15:
                            config = "@curve R(0, 0) (50, 25) (255, 255) G(0, 0) (100, 150) (255, 255) RGB(0, 0) (200, 150) (255, 255)";
                            break;
                        case 16:
                            config = "@curve R(0, 0)(63, 101)(200, 84)(255, 255)G(0, 0)(86, 49)(180, 183)(255, 255)B(0, 0)(19, 17)(66, 41)(97, 92)(137, 156)(194, 211)(255, 255)RGB(0, 0)(82, 36)(160, 183)(255, 255)";
                            break;
                        case 17:
                            config = "@adjust saturation 0 @curve R(0, 68)(10, 72)(42, 135)(72, 177)(98, 201)(220, 255)G(0, 29)(12, 30)(57, 127)(119, 203)(212, 255)(254, 239)B(0, 36)(54, 118)(66, 141)(119, 197)(155, 215)(255, 254)";
                            break;
                        case 18:
                            config = "@beautify face 0.5 {0} 660";
                            break;
                        case 19:
                            config = "@beautify face 1 {0} 660";
                            break;
                        default:
                            break;
                    }
                    if (config != null) {
                        Bitmap source = fragment.sourceBitmap;
                        // The whole effect chain in config is applied to sourceBitmap at full
                        // intensity 1.0.
                        Bitmap result = fragment.blurredBitmap = CGENativeLibrary.filterImage_MultipleEffects(
                                source, config, 1.0f);
                        fragment.backgroundView.setImageBitmap(result);
                    }
                }
                // Runs for every in-range tap, whichever path rendered the image.
                fragment.coloredView.setColoredItems(item);
            }

            // Rebinds all rows so the border moves from the old item to the new one; it also runs
            // when the position was out of range.
            notifyDataSetChanged();
        }
    }
}
