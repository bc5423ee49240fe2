/*
 * Keeps the editor's size and its label in step with a seek bar. Each progress change sets the
 * photo editor's size to progress plus 5, while the label shows the raw progress.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity editorActivity;

    public EditorOffsetSeekListener(EditorActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The offset of 5 means the size never drops below 5: progress 0 gives size 5 and progress
        // 20 gives 25.
        editorActivity.photoEditor.setSize(i + 5);
        editorActivity.offsetValueText.setText(String.valueOf(i));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
