/*
 * Ad callback for picking a frame from the frame list. When the interstitial finishes, it asks the
 * frame activity to select the frame at index from the adapter's folder. When the interstitial
 * closes, it loads the next one with the app's ad ids and timer.
 */
package app.layout;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.frame.PhotoFrameActivity;
import util.AppUtils;

public final class FrameSelectTask implements AdManager.ShowCallback {
    public final FrameListFragment.Owner owner;
    public final int index;

    public FrameSelectTask(FrameListFragment.Owner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onInterstitialFinished() {
        FrameListFragment frameListFragment = owner.fragment;
        // A null frame callback skips selection; a non-null one must be a PhotoFrameActivity for
        // the cast to succeed.
        if (frameListFragment.frameCallback != null) {
            ((PhotoFrameActivity) frameListFragment.frameCallback).selectFrame(new EmptySerializable(), index, owner.fragment.adapter.folderName);
        }
    }

    @Override
    public void onInterstitialClosed() {
        AdManager.loadInterstitialAd(owner.fragment.activity, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
    }
}
