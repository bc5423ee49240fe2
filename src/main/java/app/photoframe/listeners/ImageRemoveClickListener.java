/*
 * Removes one chosen image from a grid picker's selection when its remove control is clicked. Its
 * row view leaves the selection container and the model leaves the selected list and is unmarked.
 * The count and album grid are then refreshed so the grid no longer shows it as chosen.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;
import app.diwali.photoeditor.photoframe.model.ImageModel;

public final class ImageRemoveClickListener implements View.OnClickListener
{
    public final GridPickerActivity activity;
    public final View view;
    public final ImageModel model;

    public ImageRemoveClickListener(final GridPickerActivity activity, final View view, final ImageModel model) {
        this.activity = activity;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        this.activity.selectedContainer.removeView(this.view);
        this.activity.selectedList.remove(this.model);
        this.activity.updateSelectionCount();
        this.model.setIsselect(false);
        this.activity.albumAdapter.notifyDataSetChanged();
    }
}
