/*
 * Handles a tap on a photo cell in the picker. A static lock in PhotoPickerAdapter blocks further
 * taps until the pick is handled, and a custom loader spinner is shown. When the picker was not
 * opened from the main activity, an interstitial ad is shown. The picked item then goes on through
 * a PhotoPickerCallback, and the lock stays set. Otherwise the lock is released at once, the photo
 * is loaded into the running CollageActivity and the picker closes.
 */
package app.adapter;

import android.view.View;

import app.ads.AdManager;
import util.AppUtils;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerCallback;
import app.listener.EditorListener;
import app.model.PhotoItem;
import prefs.PrefsHelper;
import app.widget.LoaderDrawable;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter photoAdapter;
    public final PhotoPickerAdapter.PhotoViewHolder holder;
    public final PhotoItem item;

    public PhotoItemClickListener(PhotoPickerAdapter adapter, PhotoPickerAdapter.PhotoViewHolder holder, PhotoItem item) {
        this.photoAdapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Does nothing while PhotoPickerAdapter.isClickLocked is true, so rapid taps start at most one
     * pick.
     */
    public void onClick(View view) {
        // Further taps are ignored until the current pick has been handled
        if (!PhotoPickerAdapter.isClickLocked) {
            PhotoPickerAdapter.isClickLocked = true;
            EditorListener editorListener = this.photoAdapter.listener;
            this.holder.getAdapterPosition();
            PhotoItem photoItem = this.item;
            this.photoAdapter.items.size();
            this.photoAdapter.items.contains(this.item.path);
            // The adapter's listener must be a PhotoPickerActivity.PhotoPickerListener, which
            // exposes the activity as a field.
            PhotoPickerActivity.PhotoPickerListener photoPickerListener = (PhotoPickerActivity.PhotoPickerListener) editorListener;
            photoPickerListener.activity.progressLoader.setVisibility(View.VISIBLE);
            LoaderDrawable loaderDrawable = new LoaderDrawable();
            photoPickerListener.activity.progressLoader.setIndeterminateDrawable(loaderDrawable);
            PhotoPickerActivity photoPickerActivity = photoPickerListener.activity;
            // Ad settings come from preferences. Defaults: no loader in ads, a 1500 loader time,
            // and no full-screen loader.
            if (!photoPickerActivity.isFromMainActivity) {
                AdManager.showInterstitialAd(photoPickerActivity,
                        AppUtils.interstitialPhotoPickerShow,
                        PrefsHelper.getBoolean("showLoaderInAds", false),
                        PrefsHelper.getInt("adsLoaderTime", 1500),
                        PrefsHelper.getBoolean("adsLoaderFullScreen", false), new PhotoPickerCallback(photoPickerListener, photoItem));
                // Returns with the lock still held. This path clears no lock itself; the next tap
                // is ignored until something resets the flag.
                return;
            }
            // The direct path releases the lock before loading. CollageActivity.instance must
            // already exist, or the call throws NullPointerException.
            PhotoPickerAdapter.isClickLocked = false;
            CollageActivity.instance.new LoadPhotoTask().execute(photoItem.path);
            photoPickerListener.activity.finish();
        }
    }

}
