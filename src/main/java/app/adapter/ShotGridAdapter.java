/*
 * Each instance serves one background kind, fixed in mode at construction. The colour and gradient
 * constructors build their drawables from the static tables, while the photo constructor wraps
 * drawables the caller supplies. Thumbnails show each item's drawable. A tap marks the row and
 * passes the mode to the collage view first. It then applies the colour, sets a copy of the
 * gradient, or starts CollageBlurTask with the item.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.photoframe.listeners.CollageBlurTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage backgrounds of one tab: plain colours, gradients, or the cells' photos (set
 * blurred). A tap sets the background of the collage view.
 */
public final class ShotGridAdapter extends RecyclerView.Adapter<ShotGridAdapter.ViewHolder> {
    /**
     * The order here is the order of the colour tab.
     */
    public static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFFFFB43A};
    /**
     * Each pair holds a gradient's start and end colours, drawn from top-left to bottom-right.
     */
    public static final int[][] GRADIENTS = {{0xFFFF512F, 0xFFDD2476}, {0xFF2193B0, 0xFF6DD5ED}, {0xFFCC2B5E, 0xFF753A88},
            {0xFF42275A, 0xFF734B6D}, {0xFFDE6262, 0xFFFFB88C}, {0xFF06BEB6, 0xFF48B1BF}, {0xFFF7971E, 0xFFFFD200},
            {0xFF56AB2F, 0xFFA8E063}, {0xFF000428, 0xFF004E92}, {0xFFFFAFBD, 0xFFFFC3A0}};

    /**
     * How the collage background is set: a colour, a picture (blurred photo) or another drawable.
     */
    public static final class BackgroundItem {
        public boolean isColor;
        public boolean isImage;
        public int color;
        public Drawable drawable;
    }

    public static final class Item {
        /**
         * Applied only in mode 0. Gradient items keep their first colour here and photo items keep
         * TRANSPARENT.
         */
        public int color;
        public Drawable drawable;

        public Item(int color, Drawable drawable) {
            this.color = color;
            this.drawable = drawable;
        }
    }

    public final CollageActivity activity;
    public final List<Item> items = new ArrayList<>();
    /** 0 colours, 1 gradients, 2 blurred photos. */
    public final int mode;
    /**
     * -1 means no row is marked until the first tap.
     */
    public int selectedIndex = -1;

    /**
     * The cells' photos, to be set blurred.
     */
    public ShotGridAdapter(CollageActivity activity, ArrayList drawables) {
        this.activity = activity;
        this.mode = 2;
        // The raw list's elements are cast one by one, so any element that is not a Drawable
        // throws ClassCastException here.
        for (Object drawable : drawables) {
            items.add(new Item(Color.TRANSPARENT, (Drawable) drawable));
        }
    }

    /**
     * The plain colours, or the gradients.
     */
    public ShotGridAdapter(CollageActivity activity, boolean gradients) {
        this.activity = activity;
        this.mode = gradients ? 1 : 0;
        if (gradients) {
            for (int[] colors : GRADIENTS) {
                // The drawable serves both as the thumbnail and as the template that is copied on
                // a tap.
                items.add(new Item(colors[0], new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)));
            }
        } else {
            for (int color : COLORS) {
                items.add(new Item(color, new ColorDrawable(color)));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageDrawable(items.get(position).drawable);
        holder.selected.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public View selected;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_view_background);
            selected = view.findViewById(R.id.view_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = position;
            notifyDataSetChanged();
            Item item = items.get(selectedIndex);
            // Every branch sets the mode before setting the background itself.
            activity.collageView.setBackgroundResourceMode(mode);
            if (mode == 0) {
                activity.collageView.setBackgroundColor(item.color);
            } else if (mode == 1) {
                // Builds a new drawable from the constant state and then calls mutate(), so the
                // collage's background has its own state and the thumbnail's drawable is not the
                // one installed.
                activity.collageView.setBackground(item.drawable.getConstantState().newDrawable().mutate());
            } else {
                // Photos are not set directly; they go through CollageBlurTask with the activity
                // and the item.
                new CollageBlurTask(activity, item).execute();
            }
        }
    }
}
