/*
 * On any touch, turns scrolling back on for PhotoEditorActivity's static lockScrollView and
 * consumes the event.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollLockTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PhotoEditorActivity.lockScrollView.setScrollingEnabled(true);
        return true;
    }
}
