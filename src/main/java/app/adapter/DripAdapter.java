/*
 * Lists drip style thumbnails by name, loading each from the remote server with Glide and keeping
 * one row selected. Each bind builds the image URL, starts a load whose DripImageListener hides
 * the row's spinner once the image arrives, and decides whether the premium badge shows. A tap
 * moves selectedPosition, rebinds the old and new rows, and forwards the click to the DripLayout
 * in layout.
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
import app.diwali.photoeditor.photoframe.layout.DripLayout;
import app.layout.FrameConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public final class DripAdapter extends RecyclerView.Adapter {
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
    public DripLayout layout;

    public DripAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DripViewHolder dripViewHolder = (DripViewHolder) viewHolder;
        dripViewHolder.selectedBorder.setVisibility(i == this.selectedPosition ? View.VISIBLE : View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/drip/style/");
        // For a name "abc" the URL is FrameConstants.domainUrl followed by
        // "/DiwaliData/drip/style/abc.webp".
        String image = sb.append(this.paths.get(i)).append(".webp").toString();
        // Shown again on every bind so a recycled row shows loading until its new image arrives;
        // the listener hides it on success.
        dripViewHolder.progressBar.setVisibility(View.VISIBLE);
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).listener(new DripImageListener(dripViewHolder)))
                .into(dripViewHolder.thumbnail);
        // Positions 0 to 3 never show the badge. From position 4 on it shows unless
        // DripLayout.tempPremiumDripList holds that position, so a list of [5] hides it at 5 but
        // not at 4.
        if (i > 3) {
            dripViewHolder.premiumIcon.setVisibility(View.VISIBLE);
            List<Integer> list = DripLayout.tempPremiumDripList;
            if (list != null && list.size() > 0 && DripLayout.tempPremiumDripList.contains(Integer.valueOf(i))) {
                dripViewHolder.premiumIcon.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Cleared explicitly because a recycled holder may still show the badge from a position
        // above 3.
        dripViewHolder.premiumIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DripViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drip, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public final class DripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView premiumIcon;
        public ProgressBar progressBar;
        public View selectedBorder;
        public ImageView thumbnail;

        public DripViewHolder(View view) {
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
            DripAdapter dripAdapter = DripAdapter.this;
            int i = dripAdapter.selectedPosition;
            dripAdapter.selectedPosition = getAdapterPosition();
            // Only the previous and new rows are rebound, which moves the border without
            // refreshing the whole list.
            DripAdapter.this.notifyItemChanged(i);
            DripAdapter dripAdapter2 = DripAdapter.this;
            dripAdapter2.notifyItemChanged(dripAdapter2.selectedPosition);
            DripAdapter.this.layout.onLayoutListClick(view, getAdapterPosition(), this.premiumIcon);
        }
    }
}
