/*
 * On a tap, shows an interstitial through AdManager, using loader settings read from PrefsHelper.
 * onInterstitialFinished does nothing. When the ad is closed, the next interstitial is queued to
 * load, the fragment's wrapperLayout is drawn into a bitmap, and that bitmap is handed to the
 * fragment's MirrorBitmapTask.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;

import app.ads.AdManager;

import util.AppUtils;

import app.layout.FrameConstants;

import prefs.PrefsHelper;

public final class ShareScreenshotClickListener implements View.OnClickListener {
    public final MirrorEditorFragment fragment;

    @Override
    public void onClick(View v) {
        int timer = FrameConstants.intSlotA;
        // The showLoaderInAds preference is read twice, as the third and fifth arguments. The
        // loader time defaults to 1500.
        AdManager.showInterstitialAd(
                fragment.requireActivity(),
                AppUtils.interstitialPlacement,
                PrefsHelper.getBoolean("showLoaderInAds", false),
                PrefsHelper.getInt("adsLoaderTime", 1500),
                PrefsHelper.getBoolean("showLoaderInAds", false),
                new AdManager.ShowCallback() {
                    @Override
                    public void onInterstitialFinished() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        AdManager.loadInterstitialAd(fragment.requireActivity(), AppUtils.interstitialGoogleId1,
                                AppUtils.interstitialGoogleId2,
                                AppUtils.interstitialGoogleId3,
                                AppUtils.interstitialTimer);

                        // The inner-class task is created through this fragment, so it is bound to
                        // that fragment instance.
                        AsyncTask task = fragment.new MirrorBitmapTask();
                        Bitmap[] bitmaps = new Bitmap[1];
                        // The wrapper must already be laid out: Bitmap.createBitmap throws
                        // IllegalArgumentException when the width or height is 0.
                        View wrapper = fragment.wrapperLayout;
                        // render the wrapper layout at its current size
                        Bitmap bitmap = Bitmap.createBitmap(wrapper.getWidth(), wrapper.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        wrapper.draw(new Canvas(bitmap));
                        bitmaps[0] = bitmap;
                        // An AsyncTask runs only once, which is why each close builds a new task.
                        // The one-element array is its varargs input.
                        task.execute(bitmaps);
                    }
                });
    }

    public ShareScreenshotClickListener(MirrorEditorFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
