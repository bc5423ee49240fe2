/*
 * Reacts to native ad results for the grid picker. A failure on the Google network swaps the
 * native ad area for a big banner built from three banner IDs. Success needs no action.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;

import app.ads.AdManager;
import util.AppUtils;

public final class GridAdCallback implements AdManager.NativeCallback {

    public final GridPickerActivity activity;

    // Falls back to a large banner when the native ad fails on the Google network
    @Override
    public final void onNativeFailed() {
        // For any other network the failure goes unhandled, and the native layout stays as it was.
        if (AppUtils.adNetwork.equals("Google")) {
            this.activity.bannerLayout.setVisibility(View.VISIBLE);
            this.activity.nativeLayout.setVisibility(View.GONE);
            GridPickerActivity gridPickerActivity = this.activity;
            AdManager.loadBannerBigAd(gridPickerActivity, gridPickerActivity.bannerContainer, gridPickerActivity.bannerLayout, AppUtils.bannerLargeGoogleId1, AppUtils.bannerLargeGoogleId2, AppUtils.bannerLargeGoogleId3, AppUtils.adNetwork);
        }
    }

    public GridAdCallback(GridPickerActivity gridpickeractivity) {
        this.activity = gridpickeractivity;
    }

    @Override
    public final void onAdLoaded() {
    }
}
