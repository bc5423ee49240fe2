/*
 * Shows or hides the editor's pinch-zoom tutorial overlay, and does nothing if the activity is
 * finishing. When showing, the TUT_ZOOM_DONE preference decides: if it is set, the overlay is
 * hidden; otherwise it is made visible and its AnimateTask runs 300 ms later.
 */
package app.layout;

import android.os.Handler;
import android.view.View;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.TutPinchZoomOverlay;
import prefs.PrefsHelper;

public final class ZoomTutorialTask implements Runnable {
    public final PhotoEditorActivity activity;
    public final boolean show;

    public ZoomTutorialTask(PhotoEditorActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            if (this.show) {
                TutPinchZoomOverlay photoTutZoom = this.activity.photoTutZoom;
                if (PrefsHelper.getBoolean("TUT_ZOOM_DONE", false)) {
                    photoTutZoom.hide();
                } else {
                    photoTutZoom.setVisibility(View.VISIBLE);
                    // new Handler() uses the calling thread's Looper, so run must execute on a
                    // thread that has one.
                    new Handler().postDelayed(photoTutZoom.new AnimateTask(), 300L);
                }
            } else {
                this.activity.photoTutZoom.setVisibility(View.GONE);
            }
        }
    }
}
