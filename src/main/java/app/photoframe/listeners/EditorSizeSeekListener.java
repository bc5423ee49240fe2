/*
 * Passes each seek bar progress change to the photo editor as its level, redraws the editor, and
 * shows the value in the size label.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity editorActivity;

    public EditorSizeSeekListener(EditorActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        editorActivity.photoEditor.updateLevel(i);
        // refresh comes after updateLevel, so the redraw uses the level just set.
        editorActivity.photoEditor.refresh();
        editorActivity.sizeValueText.setText(String.valueOf(i));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
