/*
 * Turns raw touches on a view into a press, a tap or a cancel for one TouchGestureCallback. The
 * inside flag ties the events together: it is set on a finger down and cleared on leaving the
 * view, on lift or on a cancel, so each press ends in at most one tap or one cancel.
 */
package app.layout;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a view's touches into the press gesture callbacks: a finger going down starts and presses
 * (onStart, onEnd), lifting it inside the view is the tap (onTouchEvent), and leaving the view or
 * a cancel gives onCancel.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final TouchGestureCallback callback;
    /**
     * True from a finger down until the press ends; a tap is only reported while it is true.
     */
    public boolean inside;

    public GestureTouchListener(TouchGestureCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onStart and onEnd both run right away on the finger down, before anything is
                // known about the lift.
                inside = true;
                callback.onStart();
                callback.onEnd();
                // Returning true for the down event is what makes the view send the moves and the
                // lift that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Tested in the view's own coordinates. Since inside is cleared, the cancel fires
                // only once, and moving back in does not bring the tap back.
                if (inside && !new Rect(0, 0, view.getWidth(), view.getHeight()).contains((int) event.getX(), (int) event.getY())) {
                    inside = false;
                    callback.onCancel();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A lift after the finger left the view gives no callback, because the move
                // already reported the cancel.
                if (inside) {
                    inside = false;
                    callback.onTouchEvent(view, event);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A system cancel always reports onCancel, even when a move has already reported
                // one.
                inside = false;
                callback.onCancel();
                return true;
            default:
                return true;
        }
    }
}
