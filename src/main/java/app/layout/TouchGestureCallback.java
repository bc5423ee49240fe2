/*
 * Receives the start, each touch event, and the end or cancellation of a touch gesture on a view.
 */
package app.layout;

import android.view.MotionEvent;
import android.view.View;

public interface TouchGestureCallback {

    void onCancel();

    void onEnd();

    void onStart();

    void onTouchEvent(View view, MotionEvent event);
}
