/*
 * Draws a stroked 270 degree arc inside its bounds and animates it by rescheduling itself through
 * the drawable callback. start schedules the first frame, each run advances the angle and
 * schedules the next frame while running is set, and stop cancels pending frames.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Indeterminate progress drawable: a white arc that turns once a second while it runs.
 */
public class LoaderDrawable extends Drawable implements Animatable, Runnable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    private boolean running;

    public LoaderDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, with a minimum of 4. Bounds of 100 by 80 give
        // 8, and the oval is inset by the same 8 so the stroke stays inside.
        float stroke = Math.max(4f, Math.min(getBounds().width(), getBounds().height()) / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(getBounds());
        oval.inset(stroke, stroke);
        canvas.drawArc(oval, angle, 270f, false, paint);
    }

    @Override
    public void run() {
        // 12 degrees every 33 ms is 30 frames per turn, roughly one turn a second. The modulo
        // keeps the angle between 0 and 360.
        angle = (angle + 12f) % 360f;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + 33);
        }
    }

    @Override
    public void start() {
        // The guard stops repeated start calls from scheduling a second chain of frames.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 33);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
