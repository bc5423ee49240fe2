/*
 * Applies a seek bar's progress as the alpha of the editor's current sticker while the bar moves;
 * the start and end of a touch are ignored.
 */
package app.photoframe.listeners;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.layout.StickerItem;

public final class StickerSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final EditorActivity activity;

    public StickerSeekListener(final EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // With no current sticker the change is dropped; progress is passed unscaled, so the bar's
        // range sets the alpha range.
        final StickerItem sticker = this.activity.customView.getCurrentSticker();
        if (sticker != null) {
            sticker.setAlpha(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
