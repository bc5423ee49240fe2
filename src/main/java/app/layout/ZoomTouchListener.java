/*
 * Touch listener that moves a ZoomLayout between its touch modes, keeps its drag offsets, and
 * feeds events to the scale detector. After each event it has the layout apply its scale and
 * translation while dragging zoomed in or pinching. It returns true every time, so the view always
 * consumes the touch.
 */
package app.layout;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ZoomLayout;

import logging.AppLogger;

public final class ZoomTouchListener implements View.OnTouchListener {

    public final ZoomLayout zoomLayout;
    public final ScaleGestureDetector scaleDetector;

    public ZoomTouchListener(ZoomLayout zoomLayout, ScaleGestureDetector scaleDetector) {
        this.zoomLayout = zoomLayout;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With zoom off the event is consumed but no state changes and the scale detector is not
        // fed.
        if (!zoomLayout.zoomEnabled) {
            return true;
        }
        // mode: 1 = idle, 2 = drag, 3 = pinch zoom
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ZoomLayout.onTouchState(zoomLayout, 1);
                AppLogger.log("ZoomLayout", "DOWN");
                // Dragging starts only when zoomed past 1.0; subtracting the kept offset lets a
                // new drag continue from the last: prevDx 40 and a touch at x 100 give startX 60,
                // so moving to 130 makes dx 70.
                if (zoomLayout.scale > 1.0f) {
                    zoomLayout.mode = 2;
                    zoomLayout.startX = event.getX() - zoomLayout.prevDx;
                    zoomLayout.startY = event.getY() - zoomLayout.prevDy;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                AppLogger.log("ZoomLayout", "UP");
                ZoomLayout.onTouchState(zoomLayout, 2);
                zoomLayout.mode = 1;
                // Keeps the final offset as the base for the next drag.
                zoomLayout.prevDx = zoomLayout.dx;
                zoomLayout.prevDy = zoomLayout.dy;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomLayout.mode == 2) {
                    zoomLayout.dx = event.getX() - zoomLayout.startX;
                    zoomLayout.dy = event.getY() - zoomLayout.startY;
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zoomLayout.mode = 3;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers returns to idle, so the remaining finger does not
                // drag until a new down.
                zoomLayout.mode = 1;
                break;
        }
        // Runs after the mode update, for every action including drag moves.
        scaleDetector.onTouchEvent(event);
        if ((zoomLayout.mode == 2 && zoomLayout.scale >= 1.0f) || zoomLayout.mode == 3) {
            zoomLayout.applyScaleAndTranslation();
            return true;
        }
        return true;
    }
}
