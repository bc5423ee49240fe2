/*
 * Maps the brush seek bar to the drawing view's brush size and shows the value in the brush label.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorValueSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity activity;

    public EditorValueSeekListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Size is progress plus 5, so progress 0 still gives size 5 and 20 gives 25, the same rule
        // as the magic-brush listener but with a different label.
        this.activity.drawingView.setBrushSize(i + 5);
        this.activity.brushSizeText.setText(String.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
