/*
 * Runs once an interstitial ad closes after a photo is picked. It reads the saved tool type,
 * decodes the photo into a bitmap for the named tools, and posts the matching open task after a
 * delay. It then starts loading the next interstitial. The activity comes from the listener and
 * the photo from the constructor, and both are fixed when the callback is built.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.graphics.Bitmap;
import android.os.Handler;

import app.layout.FrameConstants;

import app.photoframe.listeners.ArtLayoutStartRunnable;
import app.photoframe.listeners.DripOpenTask;
import app.photoframe.listeners.NeonOpenTask;
import app.photoframe.listeners.PhotoPickerEditorRunnable;
import app.photoframe.listeners.PixLabOpenTask;
import app.photoframe.listeners.SplashLayoutOpenTask;
import app.photoframe.listeners.WingOpenTask;

import app.ads.AdManager;

import prefs.PrefsHelper;

import util.AppUtils;

import app.model.PhotoItem;

import java.util.Objects;

public final class PhotoPickerCallback implements AdManager.ShowCallback {
    public final PhotoItem photoItem;
    public final PhotoPickerActivity.PhotoPickerListener listener;

    public PhotoPickerCallback(PhotoPickerActivity.PhotoPickerListener photoPickerListener, PhotoItem photoItem) {
        this.listener = photoPickerListener;
        this.photoItem = photoItem;
    }

    @Override
    public final void onInterstitialClosed() {
        PhotoPickerActivity activity = this.listener.activity;
        PhotoItem photoItem = this.photoItem;
        // Throws NullPointerException here when the listener has no activity, before any bitmap is
        // decoded.
        Objects.requireNonNull(activity);
        // The string stored under toolTypeKey picks the editor. An unset key yields an empty
        // string, which falls through to the final branch.
        String imageUri = PrefsHelper.getString(FrameConstants.toolTypeKey, "");
        if (imageUri.equals("Pix-Lab")) {
            Bitmap bitmap = PhotoPickerActivity.loadBitmap(photoItem.path);
            // The Handler is bound to the calling thread's looper, so the task runs on that thread
            // after the delay.
            new Handler().postDelayed(new PixLabOpenTask(activity, bitmap), 1000);
        } else if (imageUri.equals("Drip")) {
            Bitmap bitmap = PhotoPickerActivity.loadBitmap(photoItem.path);
            new Handler().postDelayed(new DripOpenTask(activity, bitmap), 1000);
        } else if (imageUri.equals("Splash-SQ")) {
            Bitmap bitmap = PhotoPickerActivity.loadBitmap(photoItem.path);
            new Handler().postDelayed(new SplashLayoutOpenTask(activity, bitmap), 1000);
        } else if (imageUri.equals("Neon")) {
            Bitmap bitmap = PhotoPickerActivity.loadBitmap(photoItem.path);
            // Neon waits two seconds; each other branch waits one.
            new Handler().postDelayed(new NeonOpenTask(activity, bitmap), 2000);
        } else if (imageUri.equals("Wing")) {
            Bitmap bitmap = PhotoPickerActivity.loadBitmap(photoItem.path);
            new Handler().postDelayed(new WingOpenTask(activity, bitmap), 1000);
        } else if (imageUri.equals("Art")) {
            Bitmap bitmap = PhotoPickerActivity.loadBitmap(photoItem.path);
            new Handler().postDelayed(new ArtLayoutStartRunnable(activity, bitmap), 1000);
        } else {
            // Unmatched tool types pass the PhotoItem itself to the generic editor runnable
            // instead of a decoded bitmap.
            new Handler().postDelayed(new PhotoPickerEditorRunnable(activity, photoItem), 1000);
        }
        // Reloading right after the close keeps an ad ready for the next pick. The ad ids and
        // timer come from AppUtils.
        AdManager.loadInterstitialAd(listener.activity, AppUtils.interstitialGoogleId1,
                AppUtils.interstitialGoogleId2,
                AppUtils.interstitialGoogleId3,
                AppUtils.interstitialTimer);
    }

    @Override
    public final void onInterstitialFinished() {

    }
}
