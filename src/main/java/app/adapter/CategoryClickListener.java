/*
 * Handles taps for two adapters, chosen by kind. Kind 0 opens a frame category from
 * FrameCategoryAdapter, possibly behind an interstitial ad; every other kind passes the tap to
 * FrameListAdapter.onItemClick.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.diwali.photoeditor.photoframe.frame.FrameCategory;
import app.layout.FrameConstants;

import app.ads.AdManager;
import util.AppUtils;
import prefs.PrefsHelper;

import java.util.Objects;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public CategoryClickListener(RecyclerView.Adapter owner2, int position2, int kind2) {
        this.kind = kind2;
        this.owner = owner2;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FrameCategoryAdapter frameCategoryAdapter = (FrameCategoryAdapter) this.owner;
                int pos = this.position;

                Objects.requireNonNull(frameCategoryAdapter);
                int flag = FrameConstants.intSlotA;
                // The ratio preference is stored before the premium check, so it is already set
                // whichever path opens the frame.
                PrefsHelper.putString("ratio", ((FrameCategory) frameCategoryAdapter.items.get(pos)).getRatio());

                // Premium users open the frame at once. Others see an interstitial whose loader
                // settings come from preferences, with a loader time of 1500 ms when unset, and
                // FrameAdCallback opens the frame afterwards.
                if (PrefsHelper.getBoolean("is_premium_user", false)) {
                    frameCategoryAdapter.openPhotoFrame(pos);
                } else {
                    AdManager.showInterstitialAd(frameCategoryAdapter.activity, AppUtils.interstitialHomeBannerSliderShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new FrameAdCallback(frameCategoryAdapter, pos));
                }
                return;
            default:
                FrameListAdapter.onItemClick((FrameListAdapter) this.owner, this.position, view);
                return;
        }
    }
}
