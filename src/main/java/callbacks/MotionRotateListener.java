/*
 * Maps a seek bar to the motion effect's angle: the progress is shown as text, stored on the
 * layout in radians, and the effect is redrawn.
 */
package callbacks;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.layout.MotionLayout;

public final class MotionRotateListener implements SeekBar.OnSeekBarChangeListener {
    public final MotionLayout layout;

    public MotionRotateListener(MotionLayout motionLayout) {
        this.layout = motionLayout;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.layout.angleText.setText("" + progress);
        // Progress is read as degrees, e.g. 90 becomes about 1.5708 radians.
        this.layout.angleRadians = Math.toRadians(progress);
        this.layout.updateMotion(0.0f, 0.0f);
    }

    @Override     public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override     public final void onStopTrackingTouch(SeekBar seekBar) {}
}
