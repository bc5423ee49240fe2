/*
 * Tracks a pair of pointers by id and measures their geometry against a stored starting event.
 * update copies each new event and looks both pointer ids up in the start event and in the new
 * one. From the new positions it derives the vector from the first pointer to the second and their
 * midpoint as the focus, and it sums both pointers' pressures for each event. reset recycles the
 * stored copies and clears the ids. update reads startEvent without a null check, so a start event
 * and both ids must be in place before it is called.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.MotionEvent;

import util.Vector2D;

import java.util.Objects;

public final class MultiTouchTracker {
    public boolean active;

    public interface MultiTouchCallback {
    }

    public static class DefaultMultiTouchCallback implements MultiTouchCallback {
    }

    public int pointerId1;
    public int pointerId2;
    public boolean invalid;
    public MotionEvent startEvent;
    public MotionEvent lastEvent;
    public float focusX;
    public float focusY;
    public float previousPressure;
    public float currentPressure;
    public Vector2D delta = new Vector2D();
    public boolean reporting;
    public final MultiTouchCallback callback;

    public MultiTouchTracker(MultiTouchCallback callback) {
        this.callback = callback;
    }

    /**
     * index1 is looked up as a pointer id and index2 is compared as an index; the result is the
     * first pointer index equal to neither, or -1 when none is free, e.g. with only two pointers
     * at indices 0 and 1.
     */
    public final int findThirdPointer(MotionEvent ev, int index1, int index2) {
        int count = ev.getPointerCount();
        int index3 = ev.findPointerIndex(index1);
        for (int i = 0; i < count; i++) {
            if (i != index2 && i != index3) {
                return i;
            }
        }

        return -1;
    }

    public void reset() {
        // Stored events are private copies from MotionEvent.obtain, so they are recycled here
        // before the references are dropped.
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        reporting = false;
        pointerId1 = -1;
        pointerId2 = -1;
        invalid = false;
    }

    public final void update(MotionEvent event) {
        MotionEvent lastEvent = this.lastEvent;
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        // A copy is needed because the framework reuses the event passed in after dispatch.
        this.lastEvent = MotionEvent.obtain(event);
        this.delta.set(0f, 0f);
        MotionEvent startEvent = this.startEvent;
        int startIndex1 = startEvent.findPointerIndex(this.pointerId1);
        int startIndex2 = startEvent.findPointerIndex(this.pointerId2);
        int index1 = event.findPointerIndex(this.pointerId1);
        int index2 = event.findPointerIndex(this.pointerId2);
        // A pointer missing from either event makes the measurement meaningless, so the state is
        // flagged invalid and delta stays at zero.
        if (startIndex1 < 0 || startIndex2 < 0 || index1 < 0 || index2 < 0) {
            this.invalid = true;
            if (this.reporting) {
                // Throws NullPointerException if the callback is missing while reporting.
                Objects.requireNonNull(this.callback);
            }
            return;
        }
        float startX1 = startEvent.getX(startIndex1);
        float startY1 = startEvent.getY(startIndex1);
        float startX2 = startEvent.getX(startIndex2);
        float startY2 = startEvent.getY(startIndex2);
        float endX1 = event.getX(index1);
        float endY1 = event.getY(index1);
        float endX2 = event.getX(index2);
        float endY2 = event.getY(index2);
        float deltaX = endX2 - endX1;
        float deltaY = endY2 - endY1;
        // Vector from pointer 1 to pointer 2: with pointer 1 at (100, 200) and pointer 2 at (300,
        // 600) it is (200, 400), and the focus set below is the midpoint (200, 400).
        this.delta.set(deltaX, deltaY);
        this.focusX = endX1 + (deltaX * 0.5f);
        this.focusY = endY1 + (deltaY * 0.5f);
        float endTime = event.getEventTime();
        float startTime = startEvent.getEventTime();
        // Both pointers' pressures are summed, and previousPressure sums the start event the same
        // way so the two compare directly.
        this.currentPressure = event.getPressure(index1) + event.getPressure(index2);
        this.previousPressure = startEvent.getPressure(startIndex1) + startEvent.getPressure(startIndex2);
    }
}
