/*
 * Maps a seek bar to the motion effect's distance: the progress is stored on the layout, shown as
 * text, and the effect is redrawn with zero offsets.
 */
package callbacks;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.layout.MotionLayout;

public final class MotionSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MotionLayout layout;

    public MotionSeekListener(MotionLayout motionLayout) {
        this.layout = motionLayout;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MotionLayout motionLayout = this.layout;
        motionLayout.distance = progress;
        // Distance never goes below 0, but the label below still shows the unclamped progress.
        if (progress < 0) {
            motionLayout.distance = 0;
        }
        this.layout.distanceText.setText("" + progress);
        this.layout.updateMotion(0.0f, 0.0f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
