/*
 * Maps the seek bar's 0–100 progress to the wing view's alpha, e.g. 75 gives 0.75; nothing happens
 * while the wing view is null.
 */
package callbacks;

import android.view.View;
import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.layout.WingLayout;

public final class WingOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final WingLayout layout;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View view = this.layout.wingView;
        if (view != null) {
            view.setAlpha(progress * 0.01f);
        }
    }

    public WingOpacityListener(final WingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
