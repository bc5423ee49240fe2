/*
 * Draws a brush preview as one white circle centred in the view. The radius comes from
 * setShapeRadiusRatio and the fill alpha from the nested OpacityController. While isActive is true
 * the circle is drawn with the 3 px outline paint, otherwise it is filled.
 */
package app.diwali.photoeditor.photoframe.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Brush preview of SplashLayout: a circle of the brush radius drawn at the brush opacity. While
 * isActive it shows only the outline (size preview).
 */
public class SplashBrushView extends View {
    public boolean isActive = true;
    public final OpacityController opacityController = new OpacityController();
    /**
     * Taken in view pixels as passed in; setShapeRadiusRatio stores it without scaling, despite
     * its name.
     */
    private float radius = 40.0f;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the alpha the preview circle is filled with. */
    public final class OpacityController {
        public void setOpacity(int opacity) {
            // Adds 15 and caps the result at 255, so the fill stays slightly visible at zero
            // opacity. For example, 100 gives alpha 115 and 250 gives 255.
            fillPaint.setAlpha(Math.min(255, opacity + 15));
        }
    }

    public SplashBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3.0f);
    }

    public void setShapeRadiusRatio(float radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centred at half the view's width and height, whatever the view's size.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, isActive ? ringPaint : fillPaint);
    }
}
