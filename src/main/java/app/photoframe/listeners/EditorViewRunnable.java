/*
 * Performs one of two editor actions picked by mode. Mode 0 sizes the custom image view to fit its
 * wrapper while keeping the render viewport's aspect ratio. Any other mode closes the effect tool
 * panel. Both paths end by clearing the activity's loading indicator.
 */
package app.photoframe.listeners;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class EditorViewRunnable implements Runnable {
    public final int mode;
    public final EditorActivity activity;

    public EditorViewRunnable(EditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final EditorActivity editorActivity = this.activity;
                try {
                    // Width comes from the default display and height from the wrapper layout, so
                    // the fit compares full screen width against the height left for the editor.
                    final Display defaultDisplay = editorActivity.getWindowManager().getDefaultDisplay();
                    final Point size = new Point();
                    defaultDisplay.getSize(size);
                    final int x = size.x;
                    final int height = editorActivity.wrapperLayout.getHeight();
                    final int viewportWidth = editorActivity.customView.getGLSurfaceView().getRenderViewport().width;
                    final float viewportHeight = editorActivity.customView.getGLSurfaceView().getRenderViewport().height;
                    // Widened to float so the ratio divisions below run in floating point before
                    // truncation to int.
                    final float widthValue = viewportWidth;
                    // Fill the screen width unless the scaled height would not fit, then fill the height instead
                    if ((int)(x * viewportHeight / widthValue) <= height) {
                        // Width fits: MATCH_PARENT wide, WRAP_CONTENT tall, centred (13 is
                        // CENTER_IN_PARENT). Example: screen 1080, viewport 1000x800, wrapper
                        // 1500; 1080*800/1000 = 864 <= 1500, so this branch runs.
                        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams.addRule(13);
                        editorActivity.customView.setLayoutParams(layoutParams);
                        editorActivity.customView.setVisibility(View.VISIBLE);
                    }
                    else {
                        // Height fits: width becomes height*w/h at full height. Example: wrapper
                        // 1200, viewport 1000x1500; 1080*1500/1000 = 1620 > 1200, so width is
                        // 1200*1000/1500 = 800.
                        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int)(height * widthValue / viewportHeight), -1);
                        layoutParams2.addRule(13);
                        editorActivity.customView.setLayoutParams(layoutParams2);
                        editorActivity.customView.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs after a measuring failure too, so the indicator is cleared even when the
                // layout was not changed.
                editorActivity.showLoading(false);
                break;
            }
            default: {
                // The same close sequence as the overlay and adjust panels, applied to the effect
                // list, seek bar, options, title and panel.
                final EditorActivity editorActivity = this.activity;
                editorActivity.editorController.setDrawingEnabled(false);
                editorActivity.effectListView.setVisibility(View.GONE);
                editorActivity.effectSeekLayout.setVisibility(View.GONE);
                editorActivity.effectOptionLayout.setVisibility(View.GONE);
                editorActivity.viewSlideUp(editorActivity.mainToolsView);
                editorActivity.viewSlideDown(editorActivity.effectPanel);
                editorActivity.effectTitleView.setVisibility(View.GONE);
                editorActivity.topBarLayout.setVisibility(View.VISIBLE);
                editorActivity.onToolClosed();
                editorActivity.customView.setImageSource(editorActivity.customView.getCurrentBitmap());
                editorActivity.showLoading(false);
                break;
            }
        }
    }
}
