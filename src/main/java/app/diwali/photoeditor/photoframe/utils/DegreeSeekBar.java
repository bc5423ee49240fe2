package app.diwali.photoeditor.photoframe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of points from the minimum to the maximum degree. Dragging it sideways moves
 * the current value, which is drawn in the centre; the listener hears each change.
 */
public class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener scrollingListener;
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees;
    private float lastTouchX;
    private float dragRemainder;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.WHITE);
        centerTextPaint.setTextSize(14 * density);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public int getCurrentDegrees() {
        return currentDegrees;
    }

    private float pointSpacing() {
        return getResources().getDisplayMetrics().density * 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                dragRemainder = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings higher values to the centre, as on a wheel.
                dragRemainder += lastTouchX - event.getX();
                lastTouchX = event.getX();
                int steps = (int) (dragRemainder / pointSpacing());
                if (steps != 0) {
                    dragRemainder -= steps * pointSpacing();
                    int old = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    if (old != currentDegrees && scrollingListener != null) {
                        scrollingListener.onScroll(currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float pointY = getHeight() * 0.75f;
        float spacing = pointSpacing();
        float radius = spacing / 6f;
        for (int degree = minDegrees; degree <= maxDegrees; degree++) {
            float x = centerX + (degree - currentDegrees) * spacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            canvas.drawCircle(x, pointY, degree % 10 == 0 ? radius * 2 : radius, pointPaint);
            if (degree % 10 == 0 && degree != currentDegrees) {
                canvas.drawText(String.valueOf(degree), x, pointY - radius * 4, textPaint);
            }
        }
        canvas.drawText(currentDegrees + "\u00b0", centerX, centerTextPaint.getTextSize(), centerTextPaint);
    }
}
