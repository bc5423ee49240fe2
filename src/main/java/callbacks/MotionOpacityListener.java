/*
 * Maps an opacity seek bar onto the motion screen: it turns the 0–100 progress into an alpha on
 * the layout, shows the raw progress as text, and redraws.
 */
package callbacks;

import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.layout.MotionLayout;

public final class MotionOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final MotionLayout layout;

    public MotionOpacityListener(MotionLayout motionLayout) {
        this.layout = motionLayout;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MotionLayout motionLayout = this.layout;
        // Scales a percentage to 0–255 with integer division, e.g. 50 gives 12750/100 = 127; a
        // negative result is clamped to 0.
        if ((motionLayout.motionAlpha = (progress * 255) / 100) < 0) {
            motionLayout.motionAlpha = 0;
        }
        this.layout.opacityText.setText("" + progress);
        // Redraws with zero offsets, using the new alpha.
        this.layout.updateMotion(0.0f, 0.0f);
    }

    @Override     public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override     public final void onStopTrackingTouch(SeekBar seekBar) {}
}
