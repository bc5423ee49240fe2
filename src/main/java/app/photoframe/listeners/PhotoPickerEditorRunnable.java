/*
 * Runs on the picker after a photo is chosen. It hides the progress loader, starts EditorActivity
 * with the chosen photo's path as a one-element SELECTED_PHOTOS list, and then clears the
 * adapter's static click lock.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;

import app.model.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.PhotoPickerAdapter;

public final class PhotoPickerEditorRunnable implements Runnable {

    public final PhotoPickerActivity photoPickerActivity;
    public final PhotoItem selection;

    public PhotoPickerEditorRunnable(PhotoPickerActivity photoPickerActivity, PhotoItem selection) {
        this.photoPickerActivity = photoPickerActivity;
        this.selection = selection;
    }

    @Override
    public final void run() {
        photoPickerActivity.progressLoader.setVisibility(View.GONE);
        Intent intent = new Intent(this.photoPickerActivity, EditorActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the immutable singletonList is copied
        // into one.
        intent.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(this.selection.path)));
        this.photoPickerActivity.startActivity(intent);
        PhotoPickerAdapter.isClickLocked = false;
    }
}
