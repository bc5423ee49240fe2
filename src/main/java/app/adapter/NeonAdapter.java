/*
 * Lists neon items by name, loading each icon from the remote domain with Glide, and keeps a
 * separate selection for each of three categories picked by the boolean preferences "sprial",
 * "shape" and "frame", checked in that order. A tap records the position in the active category's
 * field, and onBindViewHolder copies that field back into selectedPosition before drawing the
 * border, so switching category through the preferences restores that category's last choice once
 * rows are rebound. Rows past position 3 carry a premium badge unless NeonLayout's matching temp
 * list holds the position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.NeonLayout;

import app.layout.FrameConstants;
import listener.LayoutListClickListener;
import prefs.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class NeonAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutListClickListener listener;
    public ArrayList<String> items = new ArrayList<>();
    public int selectedPosition = 0;
    public int spiralPosition = 0;
    public int shapePosition = 0;
    public int framePosition = 0;

    /**
     * Replaces the contents in place, so the elements of the list passed in are copied into items
     * rather than the list being kept.
     */
    public final void setItems(ArrayList<String> neonItems) {
        items.clear();
        items.addAll(neonItems);
        notifyDataSetChanged();
    }

    public NeonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NeonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_neon, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NeonViewHolder neonViewHolder = (NeonViewHolder) holder;

        // If none of the three preferences is true, selectedPosition keeps its last value.
        if (PrefsHelper.getBoolean("sprial", false)) {
            selectedPosition = spiralPosition;
        } else if (PrefsHelper.getBoolean("shape", false)) {
            selectedPosition = shapePosition;
        } else if (PrefsHelper.getBoolean("frame", false)) {
            selectedPosition = framePosition;
        }
        neonViewHolder.selectedBorder.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        StringBuilder sb = new StringBuilder();
        sb.append(FrameConstants.domainUrl);
        sb.append("/DiwaliData");
        sb.append("/neon/icon/");
        // Builds domainUrl + "/DiwaliData/neon/icon/" + name + ".webp"; an item named "n1" gives
        // ".../DiwaliData/neon/icon/n1.webp".
        String icon = sb.append(items.get(position)).append(".webp").toString();

        // The spinner is shown on every bind and hidden by LoadListener once the icon arrives, so
        // a recycled row never carries over the previous row's hidden spinner.
        neonViewHolder.progressBar.setVisibility(View.VISIBLE);

        // Position 0 shows the bundled none drawable and makes no network request.
        if (position == 0) {
            neonViewHolder.progressBar.setVisibility(View.GONE);
            neonViewHolder.thumbnailView.setImageResource(R.drawable.none);
        } else {
            Glide.with(context).load(icon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new LoadListener(neonViewHolder))
                    .into(neonViewHolder.thumbnailView);
        }

        // Positions 0 to 3 are never badged; from position 4 the badge shows unless the active
        // category's temp list, when not null, contains the position.
        if (position > 3) {
            neonViewHolder.premiumIcon.setVisibility(View.VISIBLE);
            if (PrefsHelper.getBoolean("sprial", false)) {
                if (NeonLayout.tempPremiumNeonSpiralList != null && NeonLayout.tempPremiumNeonSpiralList.contains(position)) {
                    neonViewHolder.premiumIcon.setVisibility(View.GONE);
                }
            } else if (PrefsHelper.getBoolean("shape", false)) {
                if (NeonLayout.tempPremiumNeonShapeList != null && NeonLayout.tempPremiumNeonShapeList.contains(position)) {
                    neonViewHolder.premiumIcon.setVisibility(View.GONE);
                }
            } else if (PrefsHelper.getBoolean("frame", false)) {
                if (NeonLayout.tempPremiumNeonFrameList != null && NeonLayout.tempPremiumNeonFrameList.contains(position)) {
                    neonViewHolder.premiumIcon.setVisibility(View.GONE);
                }
            }
        } else {
            neonViewHolder.premiumIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class NeonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView premiumIcon;
        public ImageView thumbnailView;
        public ProgressBar progressBar;
        public View selectedBorder;

        public NeonViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.imageViewItem1);
            selectedBorder = view.findViewById(R.id.selectedBorder);
            progressBar = view.findViewById(R.id.dripprogress);
            premiumIcon = view.findViewById(R.id.PremumIcon);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read before any field changes so the previously selected row can be redrawn without
            // its border.
            int oldPosition = selectedPosition;

            if (PrefsHelper.getBoolean("sprial", false)) {
                spiralPosition = getAdapterPosition();
            } else if (PrefsHelper.getBoolean("shape", false)) {
                shapePosition = getAdapterPosition();
            } else if (PrefsHelper.getBoolean("frame", false)) {
                // Only the frame category also persists its choice, under the preference key
                // "poistionframe".
                PrefsHelper.putInt("poistionframe", getAdapterPosition());
                framePosition = getAdapterPosition();
            }

            selectedPosition = getAdapterPosition();

            // Redraws just the old and new rows instead of the whole list; when they are the same
            // row it is refreshed twice.
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);

            // listener must be assigned before the first tap, as it is called without a null
            // check; it receives the clicked row and its premium badge view.
            listener.onLayoutListClick(view, getAdapterPosition(), premiumIcon);
        }
    }

    /**
     * Shows the holder's progress bar until Glide delivers the icon; on failure it stays visible.
     */
    public static final class LoadListener implements RequestListener<Drawable> {
        public final NeonViewHolder holder;

        public LoadListener(NeonViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            holder.progressBar.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide still set the drawable on the target.
            holder.progressBar.setVisibility(View.GONE);
            return false;
        }
    }
}
