/*
 * Closes an EditorActivity's adjust tool panel. It switches drawing off and hides the adjust list,
 * seek bar and title. It then brings back the top bar, slides the main tools in and the adjust
 * panel out, and resets the preview to the current bitmap before clearing the loading indicator
 * and refreshing the controls. Only kind 0 has a body, so any other value does nothing.
 */
package app.photoframe.listeners;


import android.view.View;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;


public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final EditorActivity editorActivity = (EditorActivity)this.target;
                editorActivity.editorController.setDrawingEnabled(false);
                editorActivity.adjustListView.setVisibility(View.GONE);
                editorActivity.adjustSeekLayout.setVisibility(View.GONE);
                editorActivity.adjustTitleView.setVisibility(View.GONE);
                editorActivity.topBarLayout.setVisibility(View.VISIBLE);
                editorActivity.viewSlideUp(editorActivity.mainToolsView);
                editorActivity.viewSlideDown(editorActivity.adjustPanel);
                editorActivity.onToolClosed();
                // The view's source is set to its own current bitmap, so the preview keeps what
                // the tool produced.
                editorActivity.customView.setImageSource(editorActivity.customView.getCurrentBitmap());
                editorActivity.showLoading(false);
                editorActivity.refreshControls();
                return;
            }
        }
    }
}
