/*
 * Shows remote wing images in a list, marks one row as selected and passes taps to a
 * LayoutListClickListener. wingFiles and layoutListener are filled from outside. Each name becomes
 * a URL made of FrameConstants.domainUrl, a fixed wings folder and a .webp suffix. Rows past index
 * 3 carry a premium badge unless WingLayout.unlockedPositions contains their position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.layout.FrameConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listener.LayoutListClickListener;

import java.util.ArrayList;

public final class WingAdapter extends RecyclerView.Adapter {

    /**
     * Defaults to 0, so the first row has the border before any tap.
     */
    public int selectedPosition = 0;
    public Context context;
    /**
     * Holds base names only; onBindViewHolder adds the folder and the .webp extension.
     */
    public ArrayList<String> wingFiles = new ArrayList<>();
    /**
     * Must be set before any tap, because onClick calls it without a null check.
     */
    public LayoutListClickListener layoutListener;

    public WingAdapter(Context context) {
        this.context = context;
    }

    public final class WingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        public View selectedBorder;
        public ProgressBar progressBar;
        public ImageView premiumIcon;

        public WingViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageViewItem1);
            selectedBorder = itemView.findViewById(R.id.selectedBorder);
            progressBar = (ProgressBar) itemView.findViewById(R.id.dripprogress);
            premiumIcon = (ImageView) itemView.findViewById(R.id.PremumIcon);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Keeps the old position so that only the previous and the new rows are rebound, not
            // the whole list.
            int oldPosition = WingAdapter.this.selectedPosition;
            WingAdapter.this.selectedPosition = getAdapterPosition();
            WingAdapter.this.notifyItemChanged(oldPosition);
            WingAdapter.this.notifyItemChanged(WingAdapter.this.selectedPosition);
            // The listener receives the row's premium badge view along with its view and position.
            WingAdapter.this.layoutListener.onLayoutListClick(view, getAdapterPosition(), premiumIcon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_neon, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WingViewHolder viewHolder = (WingViewHolder) holder;

        viewHolder.selectedBorder.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        StringBuilder builder = new StringBuilder();
        builder.append(FrameConstants.domainUrl).append("/DiwaliData").append("/wings/");
        String imagePath = builder.append(wingFiles.get(position)).append(".webp").toString();

        // Shown before each load; the listener given this holder is told how the load ends.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        ((RequestBuilder) Glide.with(context).load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .listener(new ImageLoadListener2(viewHolder))
                .into(viewHolder.imageView);

        // Positions 0 to 3 never show the badge, and from position 4 on it shows by default.
        if (position > 3) {
            viewHolder.premiumIcon.setVisibility(View.VISIBLE);

            // Items already unlocked do not show the premium badge
            if (WingLayout.unlockedPositions != null && WingLayout.unlockedPositions.size() > 0
                    && WingLayout.unlockedPositions.contains(position)) {
                viewHolder.premiumIcon.setVisibility(View.GONE);

            }
        } else {
            viewHolder.premiumIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.wingFiles.size();
    }
}
