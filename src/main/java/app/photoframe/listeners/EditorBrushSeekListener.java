/*
 * Maps the magic-brush seek bar to the drawing view's brush size and shows the raw value in a
 * label.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorBrushSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity activity;

    public EditorBrushSeekListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Brush size is progress plus 5, so progress 0 gives size 5 and 30 gives 35, while the
        // label shows the unshifted progress.
        this.activity.drawingView.setBrushSize(i + 5);
        this.activity.magicBrushSizeText.setText(String.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
