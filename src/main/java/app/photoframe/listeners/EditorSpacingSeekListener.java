/*
 * Passes each seek bar progress change to the photo editor's updateLevel, redraws the editor, and
 * shows the value in the spacing label.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity editorActivity;

    public EditorSpacingSeekListener(EditorActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Calls the same updateLevel method as the size listener, so the two bars change the same
        // editor value and differ only in the label they write.
        editorActivity.photoEditor.updateLevel(i);
        editorActivity.photoEditor.refresh();
        editorActivity.spacingValueText.setText(String.valueOf(i));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
