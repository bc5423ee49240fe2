/*
 * On click, shows an interstitial, subject to the wing show flag and the stored loader
 * preferences. When it finishes, the current cutout is handed to StickerEraseActivity through its
 * static sourceBitmap, and that activity is started for a result with request code 1024. When the
 * interstitial closes, the next one is preloaded.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.eraser.StickerEraseActivity;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.layout.FrameConstants;
import prefs.PrefsHelper;
import util.AppUtils;

public final class WingStickerEraseClickListener implements View.OnClickListener {

    public final WingLayout layout;

    public WingStickerEraseClickListener(WingLayout wingLayout) {
        layout = wingLayout;
    }

    @Override
    public void onClick(View view) {
        WingLayout from = layout;
        String showFlag = AppUtils.interstitialWingShow;
        int value = FrameConstants.intSlotA;
        AdManager.showInterstitialAd(from, showFlag, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
            @Override
            public final void onInterstitialFinished() {
                // The bitmap travels in a static field, not in the intent extras, and is set
                // before startActivityForResult.
                StickerEraseActivity.sourceBitmap = WingStickerEraseClickListener.this.layout.cutoutBitmap;
                Intent intent = new Intent(WingStickerEraseClickListener.this.layout, StickerEraseActivity.class);
                // The "openFrom" extra marks the wing screen as the caller.
                intent.putExtra("openFrom", "openFromWing");
                // 1024 is the request code the wing layout receives back with the result.
                WingStickerEraseClickListener.this.layout.startActivityForResult(intent, 1024);
            }

            @Override
            public final void onInterstitialClosed() {
                // Reloads so another interstitial is ready for the next show.
                AdManager.loadInterstitialAd(WingStickerEraseClickListener.this.layout, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
            }
        });
    }
}
