/*
 * Lists art icons for picking. Each name in artNames becomes a remote .webp URL loaded by Glide, a
 * border marks the selected position, and a badge marks premium items. A click moves the
 * selection, redraws the old and new rows, and forwards the view, position and badge to the
 * ArtLayout. artNames and artLayout are filled in from outside after construction, and artLayout
 * must be set before any item is clicked.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.ArtLayout;
import app.layout.FrameConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public final class ArtAdapter extends RecyclerView.Adapter {
    public ArtLayout artLayout;
    public Context context;
    /**
     * Position of the highlighted item, so the first item starts with the border.
     */
    public int selected = 0;
    /**
     * Icon names without extension. Their order defines the positions used for both selection and
     * the premium check.
     */
    public ArrayList<String> artNames = new ArrayList();

    public final class ArtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView artImage;
        public View selectedBorder;
        public ProgressBar progress;
        public ImageView premiumIcon;

        public ArtViewHolder(View itemView) {
            super(itemView);
            this.artImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
            this.selectedBorder = itemView.findViewById(R.id.selectedBorder);
            this.progress = (ProgressBar) itemView.findViewById(R.id.dripprogress);
            this.premiumIcon = (ImageView) itemView.findViewById(R.id.PremumIcon);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        public final void onClick(View view) {
            // The old position is kept so that both the old and the new row get rebound and the
            // border moves from one to the other.
            int i = ArtAdapter.this.selected;
            ArtAdapter.this.selected = getAdapterPosition();
            ArtAdapter.this.notifyItemChanged(i);
            ArtAdapter.this.notifyItemChanged(ArtAdapter.this.selected);
            ArtAdapter.this.artLayout.onLayoutListClick(view, getAdapterPosition(), this.premiumIcon);
        }
    }

    public ArtAdapter(Context context) {
        this.context = context;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ArtViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_art, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArtViewHolder artViewHolder = (ArtViewHolder) viewHolder;
        artViewHolder.selectedBorder.setVisibility(i == this.selected ? View.VISIBLE : View.GONE);

        StringBuilder builder = new StringBuilder();
        builder.append(FrameConstants.domainUrl).append("/DiwaliData").append("/art/icon/");
        // For example, the name "a1" gives domainUrl + "/DiwaliData/art/icon/a1.webp".
        String str = builder.append(this.artNames.get(i)).append(".webp").toString();
        Log.e("TAG", "onBindViewHolder: " + str);

        // The spinner is shown on every bind because a recycled holder may still have it hidden
        // from an earlier load. ArtImageLoadListener hides it when the image arrives.
        artViewHolder.progress.setVisibility(View.VISIBLE);
        Glide.with(this.context).load(str).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new ArtImageLoadListener(artViewHolder)).into(artViewHolder.artImage);

        // Items past the first four are premium unless already unlocked
        if (i > 3) {
            artViewHolder.premiumIcon.setVisibility(View.VISIBLE);

            List<Integer> list = ArtLayout.tempPremiumArtList;
            // For example, at position 5 the badge shows unless tempPremiumArtList holds 5. The
            // list is static, so unlocked positions are shared by every ArtAdapter while the
            // process lives.
            if (list != null && list.size() > 0 && ArtLayout.tempPremiumArtList.contains(i)) {
                artViewHolder.premiumIcon.setVisibility(View.GONE);
            }
        } else {
            // Rows are recycled, so the badge has to be hidden explicitly for the free positions.
            artViewHolder.premiumIcon.setVisibility(View.GONE);
        }
    }

    public final int getItemCount() {
        return this.artNames.size();
    }
}
