/*
 * Final step of opening a picked photo in the PixLab editor. It hides the loader, clears the
 * stored crop and mask bitmaps, and puts the photo in PixLabLayout's static field while saving it
 * as the source. It then starts PixLabLayout for a result and unlocks picker clicks.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.layout.PixLabLayout;

import app.adapter.PhotoPickerAdapter;
import app.photo.PhotoHelper;

public final class PixLabOpenTask implements Runnable {

    public final PhotoPickerActivity activity;
    public final Bitmap bitmap;

    public PixLabOpenTask(PhotoPickerActivity photoPickerActivity, Bitmap bitmap) {
        this.activity = photoPickerActivity;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.progressLoader.setVisibility(View.GONE);
        PhotoHelper.saveCroppedBitmap(this.activity, null);
        PhotoHelper.saveMaskBitmap(this.activity, null);
        PixLabLayout.faceBitmap = this.bitmap;
        PhotoHelper.saveSourceBitmap(this.activity, this.bitmap);
        Intent intent = new Intent(this.activity, PixLabLayout.class);
        // Request code 900 comes back to the picker's onActivityResult when PixLabLayout returns.
        this.activity.startActivityForResult(intent, 900);
        // Called right after the start call so the enter and exit animations apply to this
        // transition.
        this.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        // Cleared last, so a new photo tap is accepted only once the launch has been issued.
        PhotoPickerAdapter.isClickLocked = false;
    }
}
