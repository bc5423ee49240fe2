/*
 * Feeds a card slider from a mixed list, in which FrameCategory entries become image cards and any
 * other object becomes an ad container. bindVH loads each card's image from the stored domain_url
 * preference and attaches a kind-0 CategoryClickListener, which calls openPhotoFrame either
 * directly or after an ad. openPhotoFrame records the choice in analytics and preferences, copies
 * the collage number and type into static fields of app.layout.FrameCategoryAdapter, and starts
 * PhotoFrameActivity for a result.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.FrameCategory;
import app.diwali.photoeditor.photoframe.frame.PhotoFrameActivity;
import app.layout.FrameConstants;

import prefs.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class FrameCategoryAdapter extends com.github.islamkhsh.CardSliderAdapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide, analytics and starting PhotoFrameActivity; the ad path in
     * CategoryClickListener also passes it to AdManager.
     */
    public Activity activity;
    /**
     * Holds objects of any type; only FrameCategory entries are cast, and every other entry is
     * treated as an ad slot.
     */
    public ArrayList<Object> items;

    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_ad);
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_native_220);
        }
    }

    public static final class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;

        public FrameViewHolder(View view) {
            super(view);
            thumb = (ImageView) view.findViewById(R.id.imgThumb);
        }
    }

    public FrameCategoryAdapter(Activity activity2, ArrayList<Object> items2) {
        this.activity = activity2;
        this.items = items2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is a frame card, and every other item, including null, is type 1.
        if (this.items.get(position) instanceof FrameCategory) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_list_item, parent, false);
            return new FrameViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_container_220, parent, false);
        return new AdViewHolder(inflate2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void bindVH(RecyclerView.ViewHolder holder, int position) {
        // Ad slots get no binding here, so only card rows load images and take clicks.
        if (getItemViewType(position) == 0) {
            int i = FrameConstants.intSlotA;

            // The URL is the domain_url preference, a slash and the category's image path.
            String imageUrl = PrefsHelper.getString("domain_url", "") + "/" + ((FrameCategory) this.items.get(position)).getImage();
            // A thumbnail at 5% of full size shows first, then the full image cross-fades in.
            Glide.with(this.activity).load(imageUrl)
                    .thumbnail(0.05f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(((FrameViewHolder) holder).thumb);
            // The listener captures the position from this bind, and each rebind of a recycled
            // holder gives it a new listener.
            holder.itemView.setOnClickListener(new CategoryClickListener(this, position, 0));
        }
    }

    public final void openPhotoFrame(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("Frame", ((FrameCategory) this.items.get(position)).getTitle());
        FirebaseAnalytics.getInstance(this.activity).logEvent("Frame_Category", bundle);

        int i = FrameConstants.intSlotA;
        PrefsHelper.putString("ratio", ((FrameCategory) this.items.get(position)).getRatio());
        // is_masking falls back to the string False when the category has none, so the preference
        // is written on every open.
        if (((FrameCategory) this.items.get(position)).getIs_masking() != null) {
            PrefsHelper.putString("is_masking", ((FrameCategory) this.items.get(position)).getIs_masking());
        } else {
            PrefsHelper.putString("is_masking", "False");
        }
        Intent intent = new Intent(this.activity, PhotoFrameActivity.class);
        intent.putExtra("frame", (FrameCategory) this.items.get(position));
        intent.putExtra("folder", ((FrameCategory) this.items.get(position)).getFolder());
        intent.putExtra("framenumber", ((FrameCategory) this.items.get(position)).getFrame_number());
        // Set before startActivityForResult, so these static fields hold this category's values
        // once the new screen starts.
        app.layout.FrameCategoryAdapter.collageNum = ((FrameCategory) this.items.get(position)).getCollage_num();
        app.layout.FrameCategoryAdapter.collageType = ((FrameCategory) this.items.get(position)).getCollage_type();
        // Request code 106 identifies this launch in the calling activity's result callback.
        this.activity.startActivityForResult(intent, 106);
    }
}
