/*
 * Lists lab thumbnails by name, loading each from the remote server with Glide and keeping one row
 * selected. Each bind builds the image URL, starts a load whose PixLabImageListener hides the
 * row's spinner when the image arrives, and decides whether the premium badge shows. A tap moves
 * selectedPosition, rebinds the old and new rows, and forwards the click with the badge view to
 * the PixLabLayout in layout.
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
import app.diwali.photoeditor.photoframe.layout.PixLabLayout;
import app.layout.FrameConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class PixLabAdapter extends RecyclerView.Adapter {
    public int selectedPosition = 0;
    /**
     * Image names without folder or extension; position i binds paths.get(i), and the list size is
     * the item count.
     */
    public ArrayList<String> paths = new ArrayList();
    public Context context;
    /**
     * Must be assigned before the first tap, since onClick calls it directly.
     */
    public PixLabLayout layout;

    public PixLabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PixLabViewHolder pixLabViewHolder = (PixLabViewHolder) viewHolder;
        pixLabViewHolder.selectedBorder.setVisibility(i == this.selectedPosition ? View.VISIBLE : View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/lab/");
        // For a name "abc" the URL is FrameConstants.domainUrl followed by
        // "/DiwaliData/lab/abc.webp".
        String image = sb.append(this.paths.get(i)).append(".webp").toString();
        // Shown again on every bind so a recycled row shows loading until its new image arrives.
        pixLabViewHolder.progressBar.setVisibility(View.VISIBLE);
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).listener(new PixLabImageListener(pixLabViewHolder)))
                .into(pixLabViewHolder.thumbnail);
        // Positions 0 to 3 never show the badge. From position 4 on it shows unless
        // PixLabLayout.unlockedPositions holds that position, so a list of [6] hides it at 6 but
        // keeps it at 5.
        if (i > 3) {
            pixLabViewHolder.premiumIcon.setVisibility(View.VISIBLE);
            ArrayList arrayList = PixLabLayout.unlockedPositions;
            if (arrayList != null && arrayList.size() > 0 && PixLabLayout.unlockedPositions.contains(Integer.valueOf(i))) {
                pixLabViewHolder.premiumIcon.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Cleared explicitly because a recycled holder may still show the badge from a position
        // above 3.
        pixLabViewHolder.premiumIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the item_drip row layout, so the holder looks up the same view ids as
        // DripViewHolder.
        return new PixLabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drip, viewGroup, false));
    }
    public int getItemCount() {
        return this.paths.size();
    }

    public final class PixLabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView premiumIcon;
        public ProgressBar progressBar;
        public View selectedBorder;
        public ImageView thumbnail;

        public PixLabViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageViewItem);
            this.selectedBorder = (View) view.findViewById(R.id.selectedBorder);
            this.progressBar = (ProgressBar) view.findViewById(R.id.dripprogress);
            this.premiumIcon = (ImageView) view.findViewById(R.id.PremumIcon);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            PixLabAdapter pixLabAdapter = PixLabAdapter.this;
            int i = pixLabAdapter.selectedPosition;
            pixLabAdapter.selectedPosition = getAdapterPosition();
            // Only the previous and new rows are rebound, which moves the border without
            // refreshing the whole list.
            PixLabAdapter.this.notifyItemChanged(i);
            PixLabAdapter pixLabAdapter2 = PixLabAdapter.this;
            pixLabAdapter2.notifyItemChanged(pixLabAdapter2.selectedPosition);
            PixLabAdapter.this.layout.onLayoutListClick(view, getAdapterPosition(), this.premiumIcon);
        }
    }
}
