/*
 * Draws a colour swatch: a border rectangle filled with borderColor, a ColorSliderDrawable inside
 * it, and the current colour painted over the same inner area, so the drawable shows only where
 * that colour is not opaque. Both rectangles and the drawable are rebuilt on every size change,
 * and each setter redraws at once.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.layout.ColorSliderDrawable;

public class ColorPickerPanelView extends View {
    public int borderColor;
    public Paint borderPaint;
    public RectF borderRect;
    public int color;
    public Paint colorPaint;
    public float density;
    public RectF innerRect;
    public ColorSliderDrawable sliderDrawable;

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Takes both spec sizes as given, whatever the measure mode.
        setMeasuredDimension(View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i2));
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // A 100x40 view with no padding gets a border rect from 0,0 to 100,40 and an inner rect
        // from 1,1 to 99,39.
        this.borderRect = new RectF();
        this.borderRect.left = getPaddingLeft();
        this.borderRect.right = i - getPaddingRight();
        this.borderRect.top = getPaddingTop();
        this.borderRect.bottom = i2 - getPaddingBottom();
        RectF rectF = this.borderRect;
        // Inner area sits one pixel inside the border
        this.innerRect = new RectF(rectF.left + 1.0f, rectF.top + 1.0f, rectF.right - 1.0f, rectF.bottom - 1.0f);
        // The drawable's argument is five density units in pixels, 10 at density 2; its bounds are
        // the inner rect rounded to whole pixels.
        this.sliderDrawable = new ColorSliderDrawable((int) (this.density * 5.0f));
        this.sliderDrawable.setBounds(Math.round(this.innerRect.left), Math.round(this.innerRect.top), Math.round(this.innerRect.right), Math.round(this.innerRect.bottom));
    }

    public ColorPickerPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.density = 1.0f;
        this.borderColor = -9539986;
        this.color = Color.BLACK;
        this.borderPaint = new Paint();
        this.colorPaint = new Paint();
        // The initial density of 1 is replaced here by the display's real value.
        this.density = getContext().getResources().getDisplayMetrics().density;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getColor() {
        return this.color;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The border is painted as one filled rect, and the later layers cover all of it but the
        // one-pixel edge.
        RectF rectF = this.innerRect;
        this.borderPaint.setColor(this.borderColor);
        canvas.drawRect(this.borderRect, this.borderPaint);
        ColorSliderDrawable colorSliderDrawable = this.sliderDrawable;
        if (colorSliderDrawable != null) {
            colorSliderDrawable.draw(canvas);
        }
        this.colorPaint.setColor(this.color);
        canvas.drawRect(rectF, this.colorPaint);
    }

    public void setBorderColor(int i) {
        this.borderColor = i;
        invalidate();
    }

    public void setColor(int i) {
        this.color = i;
        invalidate();
    }
}
