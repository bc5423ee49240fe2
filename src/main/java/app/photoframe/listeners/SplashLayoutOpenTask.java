/*
 * Final step of opening a picked photo in the splash editor. It hides the loader, stores the photo
 * in a static field, starts SplashLayout for a result and unlocks picker clicks.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.layout.SplashLayout;

import app.adapter.PhotoPickerAdapter;
import analytics.Analytics;

public final class SplashLayoutOpenTask implements Runnable {

    public final PhotoPickerActivity activity;
    public final Bitmap bitmap;

    public SplashLayoutOpenTask(PhotoPickerActivity photoPickerActivity, Bitmap bitmap) {
        this.activity = photoPickerActivity;
        this.bitmap = bitmap;
    }

    /**
     * Unlike the other open tasks, this one leaves the original, previous and current photo
     * untouched. The bitmap is passed only through Analytics.sharedBitmap.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.activity.progressLoader.setVisibility(View.GONE);
        // Assigned before the launch, so the bitmap is already in place when SplashLayout starts.
        Analytics.sharedBitmap = this.bitmap;
        Intent intent = new Intent(this.activity, SplashLayout.class);
        // Request code 900 comes back to the picker's onActivityResult when SplashLayout returns.
        this.activity.startActivityForResult(intent, 900);
        // Called right after the start call so the enter and exit animations apply to this
        // transition.
        this.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        // Cleared last, so a new photo tap is accepted only once the launch has been issued.
        PhotoPickerAdapter.isClickLocked = false;
    }
}
