/*
 * Lists drip background thumbnails by name, loading each from the remote server with Glide and
 * keeping one row selected. NeonImageListener hides a row's spinner when its image arrives. A tap
 * moves selectedPosition, rebinds the old and new rows, and reports the position to the DripLayout
 * in layout through onBackgroundListClick.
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

public final class NeonAdapter2 extends RecyclerView.Adapter {
    public int selectedPosition = 0;
    /**
     * Image names without folder or extension; position i binds paths.get(i), and the size is the
     * item count.
     */
    public ArrayList<String> paths = new ArrayList();
    public Context context;
    /**
     * Must be assigned before the first tap, since onClick calls it directly.
     */
    public DripLayout layout;

    public NeonAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NeonViewHolder neonViewHolder = (NeonViewHolder) viewHolder;
        neonViewHolder.selectedBorder.setVisibility(i == this.selectedPosition ? View.VISIBLE : View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/drip/background/");
        // A name "abc" yields FrameConstants.domainUrl followed by
        // "/DiwaliData/drip/background/abc.webp".
        String image = sb.append(this.paths.get(i)).append(".webp").toString();
        // Reset to visible on every bind so a recycled row shows loading until its new image
        // arrives.
        neonViewHolder.progressBar.setVisibility(View.VISIBLE);
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).listener(new NeonImageListener(neonViewHolder))).into(neonViewHolder.thumbnail);
        // Every background row is bound with the premium badge hidden, whatever its position.
        neonViewHolder.premiumIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NeonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_neon, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public final class NeonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView premiumIcon;
        public ProgressBar progressBar;
        public View selectedBorder;
        public ImageView thumbnail;

        public NeonViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageViewItem1);
            this.selectedBorder = view.findViewById(R.id.selectedBorder);
            this.progressBar = (ProgressBar) view.findViewById(R.id.dripprogress);
            this.premiumIcon = (ImageView) view.findViewById(R.id.PremumIcon);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            NeonAdapter2 neonAdapter = NeonAdapter2.this;
            int i = neonAdapter.selectedPosition;
            neonAdapter.selectedPosition = getAdapterPosition();
            // Rebinding just the old and new positions moves the border with two row updates
            // instead of a full refresh.
            NeonAdapter2.this.notifyItemChanged(i);
            NeonAdapter2 neonAdapter2 = NeonAdapter2.this;
            neonAdapter2.notifyItemChanged(neonAdapter2.selectedPosition);
            NeonAdapter2.this.layout.onBackgroundListClick(view, getAdapterPosition());
        }
    }
}
