/*
 * Shows a two-column staggered grid of numbered frame entries built from framePath and frameCount.
 * Taps go straight to frameCallback for premium users, or through an interstitial ad for everyone
 * else. onAttach must run before onCreateView, which uses the stored activity to register a local
 * DOWNLOAD_FRAME receiver that onDestroy unregisters. For the 9:16 ratio with ads on, placeholder
 * objects are mixed into the list between frames.
 */
package app.layout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.AdManager;
import util.AppUtils;
import app.dialog.BaseFragment;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.diwali.photoeditor.photoframe.frame.PhotoFrameActivity;
import app.diwali.photoeditor.photoframe.model.ListFrameModel;
import prefs.PrefsHelper;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Objects;

public class FrameListFragment extends BaseFragment {
    /**
     * Set by the caller before the view is created. frameCount must be a decimal string because
     * onCreateView parses it; an empty or null value leaves the grid without a list.
     */
    public String framePath;
    public String frameCount;
    public RecyclerView photoFramesGrid;
    public FrameListAdapter adapter;
    public Activity activity;
    /**
     * Receives premium clicks and is cast to PhotoFrameActivity there, so it must be one.
     */
    public SortedLoadTask frameCallback;

    /**
     * Any DOWNLOAD_FRAME local broadcast redraws all grid items; the null check covers a broadcast
     * arriving before the adapter is built.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };

    public BackgroundListener clickListener = new Owner() {
        @Override
        public void onItemClick(int pos) {
            // reading the field initialises FrameConstants
            int slotA = FrameConstants.intSlotA;
            // Premium users select the frame directly. Everyone else goes to
            // AdManager.showInterstitialAd, with a FrameSelectTask carrying this listener and the
            // tapped position.
            if (PrefsHelper.getBoolean("is_premium_user", false)) {
                // With no frameCallback set, a premium tap does nothing.
                if (frameCallback != null) {
                    Objects.requireNonNull(adapter);
                    EmptySerializable item = new EmptySerializable();
                    String category = adapter.category;
                    ((PhotoFrameActivity) frameCallback).selectFrame(item, pos, category);
                }
            } else {
                AdManager.showInterstitialAd(
                        activity,
                        AppUtils.interstitialSeeAllFrameClickShow,
                        PrefsHelper.getBoolean("showLoaderInAds", false),
                        PrefsHelper.getInt("adsLoaderTime", 1000),
                        PrefsHelper.getBoolean("adsLoaderFullScreen", false),
                        new FrameSelectTask(this, pos)
                );
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the broadcast manager, adapter and ad calls, so it must be set before
        // onCreateView runs.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.pf_fragment_list_frames, viewGroup, false);
        ButterKnife.bind(this, inflate);
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, new IntentFilter("DOWNLOAD_FRAME"));

        photoFramesGrid = inflate.findViewById(R.id.grid_photo_Frames);
        getActivity();
        new LinearLayoutManager(getActivity(), 1, false);
        ViewCompat.setNestedScrollingEnabled(photoFramesGrid, false);

        photoFramesGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // On first creation adapter is still null here; the adapter built below replaces it.
        photoFramesGrid.setAdapter(adapter);
        String str = frameCount;
        BackgroundListener clickFrameListener = clickListener;
        // reading the field initialises FrameConstants
        int slotA = FrameConstants.intSlotA;

        String frameRatio = PrefsHelper.getString("ratio", "3:4");
        boolean equals = frameRatio.equals("");
        // The list is built only when the saved ratio, which defaults to 3:4, is non-empty and
        // frameCount holds text.
        if (!equals && str != null && !str.equals("")) {

            // Non-numeric text throws NumberFormatException; zero or a negative count gives an
            // empty list.
            int i = Integer.parseInt(str);

            ArrayList<Object> list = new ArrayList<>();
            // Placeholders are added only for 9:16 frames, non-premium users and the matching
            // native-ad setting.
            if (frameRatio.equals("9:16") && !PrefsHelper.getBoolean("is_premium_user", false) && AppUtils.nativeFrameListSeeAllShow.equals("Google")) {
                if (i > 0) {
                    int i2 = 0;
                    int i3 = 0;
                    // a placeholder entry goes before every fourth frame, starting with the third
                    while (i2 < i) {
                        // Example with six frames: frame 1, frame 2, placeholder, frames 3 to 6,
                        // seven items in all. Placeholders take no frame number, since i3 counts
                        // frames only.
                        if (i2 % 4 == 2) list.add(new Object());
                        i3++;
                        list.add(new ListFrameModel(framePath, i3));
                        i2++;
                    }
                }
            } else if (i > 0) {
                int i2 = 0;
                int i3 = 0;
                while (i2 < i) {
                    i3++;
                    list.add(new ListFrameModel(framePath, i3));
                    i2++;
                }
            }

            // The freshly built list goes only to a new adapter; an existing one keeps its data
            // and is just scrolled to the top and redrawn.
            if (adapter == null) {
                adapter = new FrameListAdapter(
                        activity,
                        list,
                        clickFrameListener
                );
                photoFramesGrid.setAdapter(adapter);
            } else {
                photoFramesGrid.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }
        }

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /** The frame click listener; FrameSelectTask reaches the fragment through it after the ad. */
    public abstract class Owner implements BackgroundListener {
        public final FrameListFragment fragment = FrameListFragment.this;
    }
}
