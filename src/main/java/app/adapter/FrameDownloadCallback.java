/*
 * Ad callback for the frame list. Once the interstitial is finished, it opens the frame at the
 * adapter's selectedPosition from folderName. When the ad is closed, it asks AdManager to load
 * another interstitial with the ids and timer kept in AppUtils.
 */
package app.adapter;

import android.view.View;

import app.ads.AdManager;
import util.AppUtils;
import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;

public final class FrameDownloadCallback implements AdManager.ShowCallback {
  public final View view;
  public final FrameListAdapter adapter;
  public final String folderName;

  public FrameDownloadCallback(final FrameListAdapter adapter, final String folderName,
      final View view) {
    this.adapter = adapter;
    this.folderName = folderName;
    this.view = view;
  }

  @Override public final void onInterstitialClosed() {
    AdManager.loadInterstitialAd(adapter.activity, AppUtils.interstitialGoogleId1,
        AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3,
        AppUtils.interstitialTimer);
  }

  @Override public final void onInterstitialFinished() {
    FrameListAdapter frameListAdapter = adapter;
    // selectedPosition is read when the callback runs, not when the callback was created.
    frameListAdapter.openFrame(frameListAdapter.selectedPosition, folderName);
  }
}
