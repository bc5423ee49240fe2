/*
 * Backs a list whose entries are either FrameCategory objects or other objects that become native
 * ad slots. Each category row gets a horizontal FrameListAdapter of its frames, a title and a
 * "more" button. That button goes through ActionClickListener, which calls openFrame either
 * directly or after an interstitial. Frame taps inside a row come back through onFrameSelected and
 * are passed on to the listener given at construction. Binding and opening both write shared
 * preferences and the static collageNum and collageType.
 */
package app.layout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.diwali.photoeditor.photoframe.frame.FrameCategory;
import app.diwali.photoeditor.photoframe.frame.PhotoFrameActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.network.NetworkUtils;
import prefs.PrefsHelper;
import util.AppUtils;

public final class FrameCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FrameListAdapter.FrameSelectListener {

    /**
     * Used for inflating views, analytics, ads and launching PhotoFrameActivity;
     * ActionClickListener and FrameAdCallback read it for their ad calls.
     */
    public Activity activity;
    /**
     * A mixed list in which FrameCategory entries are category rows and anything else is an ad
     * slot; the constructor keeps the caller's list itself.
     */
    public List<Object> objectList;
    public FrameListAdapter.FrameSelectListener frameSelectListener;
    /**
     * Static, so shared by all adapter instances; each category bind and each openFrame overwrite
     * both with that category's collage values.
     */
    public static int collageType = 0;
    public static int collageNum = 0;

    public FrameCategoryAdapter(Activity activity, List<Object> objectList, FrameListAdapter.FrameSelectListener frameSelectListener) {
        this.activity = activity;
        this.objectList = objectList;
        this.frameSelectListener = frameSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a category row; every other type inflates an ad container.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_recy_item, parent, false);
            return new CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_container_180, parent, false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            categoryHolder.contentLayout.setVisibility(View.VISIBLE);

            // A span count of 1 with horizontal orientation lays the row's frames out in a single
            // horizontally scrolling line.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false);
            categoryHolder.recycler.setLayoutManager(layoutManager);

            Intent recyclerIntent = new Intent();
            Bundle params = new Bundle();
            params.putString("Frame", ((FrameCategory)objectList.get(position)).getTitle());
            FirebaseAnalytics.getInstance(activity).logEvent("Frame_Category",params);

            // A null masking flag is stored as "False", so after a bind the preference always
            // holds a string.
            if(((FrameCategory)objectList.get(position)).getIs_masking()!=null)
            {
                PrefsHelper.putString("is_masking",((FrameCategory)objectList.get(position)).getIs_masking());
            }else
            {
                PrefsHelper.putString("is_masking","False");
            }

            String folderName = ((FrameCategory) objectList.get(position)).getFolder();
            String frameFormat = ((FrameCategory) objectList.get(position)).getFrame_number();
            recyclerIntent.putExtra("frame", ((FrameCategory) objectList.get(position)));
            recyclerIntent.putExtra("folder",((FrameCategory) objectList.get(position)).getFolder());
            recyclerIntent.putExtra("framenumber",((FrameCategory) objectList.get(position)).getFrame_number());
            // After scrolling, these static values hold the last bound category's numbers rather
            // than the tapped one's; openFrame sets them again before launching.
            collageNum = ((FrameCategory) objectList.get(position)).getCollage_num();
            collageType = ((FrameCategory) objectList.get(position)).getCollage_type();

            FrameListAdapter frameListAdapter = new FrameListAdapter(activity, folderName,frameFormat, this,((FrameCategory)objectList.get(position)).getRatio());
            categoryHolder.recycler.setAdapter(frameListAdapter);

            categoryHolder.title.setText(((FrameCategory) objectList.get(position)).getTitle());
            // Type 0 makes the click open this category, using the holder's position read at click
            // time.
            categoryHolder.moreButton.setOnClickListener(new ActionClickListener(this, holder,0));
        } else {
            // The shimmer placeholder is hidden whenever no ad will load: when offline, for a
            // premium user, or when the provider setting is not "Google".
            if (NetworkUtils.isNetworkAvailable()) {
                if (PrefsHelper.getBoolean("is_premium_user", false)) {
                    ((AdViewHolder) holder).shimmerLayout.setVisibility(View.GONE);
                } else {
                    if (AppUtils.nativeHomeFrameCategoryListShow.equals("Google")) {
                        // With the Google setting, the native ad loads into this slot, given three
                        // ad ids, the 185dp layout, the list and this position.
                        AdManager.loadRecyclerNativeAd(activity, ((AdViewHolder) holder).adContainer, ((AdViewHolder) holder).shimmerLayout, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3, AppUtils.nativeHomeFrameCategoryListShow,R.layout.top_on_185dp,objectList, position, null);
                    } else {
                        ((AdViewHolder) holder).shimmerLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                ((AdViewHolder) holder).shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, or any object that is not a FrameCategory, counts as an ad slot.
        if (objectList.get(position) instanceof FrameCategory) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onFrameSelected(String folderName, String framePath, String frameName) {
        // The inner row adapters receive this adapter as their listener, so frame taps pass
        // through here up to the screen's listener.
        frameSelectListener.onFrameSelected(folderName, framePath, frameName);
    }

    /**
     * Requires position to point at a FrameCategory, since the entry is cast without a check.
     * Stores the ratio and masking preferences, sets the static collage values, then starts
     * PhotoFrameActivity for a result with request code 106, passing the category, its folder and
     * its frame number.
     */
    public void openFrame(int position) {
        Bundle params = new Bundle();
        params.putString("Frame", ((FrameCategory)objectList.get(position)).getTitle());
        FirebaseAnalytics.getInstance(activity).logEvent("Frame_Category",params);

        PrefsHelper.putString("ratio", ((FrameCategory) objectList.get(position)).getRatio());
        if(((FrameCategory)objectList.get(position)).getIs_masking()!=null)
        {
            PrefsHelper.putString("is_masking",((FrameCategory)objectList.get(position)).getIs_masking());
        }else
        {
            PrefsHelper.putString("is_masking","False");
        }
        Intent intent = new Intent(activity, PhotoFrameActivity.class);
        intent.putExtra("frame", ((FrameCategory) objectList.get(position)));
        intent.putExtra("folder",((FrameCategory) objectList.get(position)).getFolder());
        intent.putExtra("framenumber",((FrameCategory) objectList.get(position)).getFrame_number());
        collageNum = ((FrameCategory) objectList.get(position)).getCollage_num();
        collageType = ((FrameCategory) objectList.get(position)).getCollage_type();
        activity.startActivityForResult(intent,106);
    }

    /**
     * Views of a category row: the title, the "more" button, the inner frame list and the content
     * layout made visible on bind.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title, moreButton;
        public RecyclerView recycler;
        public RelativeLayout contentLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt_recy);

            contentLayout = itemView.findViewById(R.id.relative_content);


            LinearLayout linearAd = itemView.findViewById(R.id.linear_ad);
            SpinKitView spinKit = itemView.findViewById(R.id.spin_kit);

            recycler = (RecyclerView) itemView.findViewById(R.id.recyclerView_frame);

            moreButton = itemView.findViewById(R.id.txt_more);
        }
    }

    /**
     * Views of an ad slot: the container the native ad goes into and its shimmer placeholder.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public ShimmerFrameLayout shimmerLayout;

        public AdViewHolder(View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.linear_ad);
            shimmerLayout = itemView.findViewById(R.id.shimmer_native_185);
        }
    }

}
