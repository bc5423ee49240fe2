/*
 * Drags a sticker view inside a RelativeLayout by moving its left and top margins by the finger's
 * movement since the down event. The down event records the starting raw point and margins, and
 * each move computes fresh margins from them. The optional listener is told of down, move and up
 * or cancel. Every event goes to gestureDetector first, even while dragging is off.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Moves a sticker view with one finger by shifting its left and top margins inside its
 * RelativeLayout parent, and reports down, move and up to the sticker. Every event is also
 * offered to the sticker's gesture detector (double tap).
 */
public final class DragTouchListener implements View.OnTouchListener {

    public interface DragStateListener {
        void onDragDown(View view);

        void onDragMove(View view);

        void onDragUp(View view);
    }

    /**
     * When false, events still reach gestureDetector but the view does not move.
     */
    public boolean enabled = true;
    public GestureDetector gestureDetector;
    public DragStateListener listener;
    private float startRawX;
    private float startRawY;
    private int startLeftMargin;
    private int startTopMargin;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector != null) {
            // Runs before the enabled check, so double taps still work while dragging is off.
            gestureDetector.onTouchEvent(event);
        }
        if (!enabled) {
            return true;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (view.getParent() != null) {
                    // Stops the parent, such as a scrolling container, from taking the gesture
                    // after the drag starts.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Raw screen coordinates are used because the view itself moves. Coordinates
                // relative to the view would shift with every step.
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                startLeftMargin = lp.leftMargin;
                startTopMargin = lp.topMargin;
                if (listener != null) {
                    listener.onDragDown(view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is from the start, not from the last move, so rounding errors do not
                // add up. Example: a down at raw x 300 with margin 50, then a move to 340, gives a
                // margin of 90.
                lp.leftMargin = startLeftMargin + (int) (event.getRawX() - startRawX);
                lp.topMargin = startTopMargin + (int) (event.getRawY() - startRawY);
                view.setLayoutParams(lp);
                if (listener != null) {
                    listener.onDragMove(view);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onDragUp(view);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the sticker keeps receiving the rest of the gesture.
        return true;
    }
}
