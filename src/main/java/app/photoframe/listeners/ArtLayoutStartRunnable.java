/*
 * Runs on the photo picker once a face bitmap is ready. It hides the picker's progress loader and
 * clears the stored cropped and mask bitmaps by saving null. It then hands the bitmap to
 * ArtLayout, both through a static setter and as the saved source bitmap, and starts ArtLayout for
 * a result with a custom transition.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.layout.ArtLayout;

import app.adapter.PhotoPickerAdapter;

import app.photo.PhotoHelper;

public final class ArtLayoutStartRunnable implements Runnable {

    public final Bitmap bitmap;
    public final PhotoPickerActivity photoPickerActivity;

    public ArtLayoutStartRunnable(PhotoPickerActivity photoPickerActivity, Bitmap bitmap) {
        this.photoPickerActivity = photoPickerActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        photoPickerActivity.progressLoader.setVisibility(View.GONE);
        PhotoHelper.saveCroppedBitmap(this.photoPickerActivity, null);
        PhotoHelper.saveMaskBitmap(this.photoPickerActivity, null);
        ArtLayout.setFaceBitmap(this.bitmap);
        PhotoHelper.saveSourceBitmap(this.photoPickerActivity, this.bitmap);
        Intent intent = new Intent(this.photoPickerActivity, ArtLayout.class);
        // Request code 900 is the code the picker's onActivityResult receives when ArtLayout
        // finishes.
        this.photoPickerActivity.startActivityForResult(intent, 900);
        this.photoPickerActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
        // The static lock on PhotoPickerAdapter is cleared only after the launch has been
        // requested, so the flag keeps whatever value the adapter set until this point.
        PhotoPickerAdapter.isClickLocked = false;
    }
}
