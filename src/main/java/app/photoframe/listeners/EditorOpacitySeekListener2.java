/*
 * Maps a seek bar's progress to the opacity of the editor's magic layer and shows the raw progress
 * in a label. Touch start and stop do nothing.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import app.drawing.MagicLayer;

public final class EditorOpacitySeekListener2 implements SeekBar.OnSeekBarChangeListener {

    public final EditorActivity editorActivity;

    public EditorOpacitySeekListener2(EditorActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        MagicLayer magicLayer = this.editorActivity.photoEditor.magicLayer;
        // When the magic layer is null, only the label is updated.
        if (magicLayer != null) {
            // The math runs in double and is truncated only at the end. Progress 50 gives
            // 50/100*255 = 127.5, which becomes 127; plain int division 50/100 would give 0 for
            // every value below 100.
            double d = i;
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            // Progress 0..100 mapped to alpha 0..255
            magicLayer.setMagicOpacity((int) (d / 100.0d * 255.0d));
        }
        editorActivity.opacityValueText.setText(String.valueOf(i));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
