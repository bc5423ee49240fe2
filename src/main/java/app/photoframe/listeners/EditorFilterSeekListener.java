/*
 * Maps the eraser seek bar to the drawing view's eraser size and shows the value in a label.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorFilterSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity activity;

    public EditorFilterSeekListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The eraser size is the raw progress, so 0 stays 0, with no plus-5 offset as in the brush
        // listeners. refresh follows the size change so the view updates with it.
        this.activity.drawingView.setEraserSize(i);
        this.activity.drawingView.refresh();
        this.activity.eraserSizeText.setText(String.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
