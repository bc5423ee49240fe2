/*
 * Turns the opacity seek bar's percentage into an alpha value for the brush layer and shows the
 * percentage in a label.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import app.drawing.MagicLayer;

public final class EditorOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity activity;

    public EditorOpacitySeekListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        MagicLayer magicLayer = this.activity.drawingView.brushLayer;
        // With no brush layer yet, the opacity is not applied, but the label below still updates.
        if (magicLayer != null) {
            // Scales percent to 0–255 and truncates the result: 100 gives 255, 50 gives 127.5 and
            // so 127, and 0 gives 0.
            magicLayer.setPaintOpacity((int) ((i / 100.0d) * 255.0d));
        }
        this.activity.opacityText.setText(String.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
