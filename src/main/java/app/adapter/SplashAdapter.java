/*
 * Finds numbered mask/frame asset pairs once at construction, shows each frame image as a
 * thumbnail through Glide, and on a tap decodes both images of the pair into a FrameMask for the
 * listener. items holds pair numbers rather than positions, so the tapped position is used to read
 * the number.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.frame.FrameMask;
import utils.StickerUtils;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The square-splash shapes found in assets frame/ as pairs image_mask_N.webp and image_frame_N.webp.
 * A tap loads the pair and hands it to the listener.
 */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.SplashViewHolder> {

    public interface SplashAdapterListener {
        void onSplashSelected(FrameMask frameMask);
    }

    public Context context;
    public SplashAdapterListener listener;
    public ArrayList<Integer> items = new ArrayList<>();
    /**
     * Starts at 0, so the first pair is marked before any tap.
     */
    public int selectedPosition;

    public SplashAdapter(Context context, SplashAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        try {
            // A single listing of the folder is searched for each name.
            List<String> names = Arrays.asList(context.getAssets().list("frame"));
            // Counts up from 1 and stops at the first number missing either file. For example,
            // with pairs 1, 2 and 4, only 1 and 2 are listed.
            for (int i = 1; names.contains("image_mask_" + i + ".webp") && names.contains("image_frame_" + i + ".webp"); i++) {
                items.add(i);
            }
        } catch (IOException e) {
            // If the folder cannot be listed, items stays empty and the adapter shows no rows.
            e.printStackTrace();
        }
    }

    @Override
    public SplashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SplashViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash, parent, false));
    }

    @Override
    public void onBindViewHolder(SplashViewHolder holder, int position) {
        Glide.with(context).load(Uri.parse("file:///android_asset/frame/image_frame_" + items.get(position) + ".webp")).into(holder.imageView);
        holder.selectedView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SplashViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public View selectedView;

        public SplashViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view_item);
            selectedView = view.findViewById(R.id.view_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            int n = items.get(selectedPosition);
            // Both bitmaps are decoded during the tap and passed as the mask first, then the
            // frame.
            listener.onSplashSelected(new FrameMask(
                    StickerUtils.loadAssetBitmap(context, "frame/image_mask_" + n + ".webp"),
                    StickerUtils.loadAssetBitmap(context, "frame/image_frame_" + n + ".webp")));
            notifyDataSetChanged();
        }
    }
}
