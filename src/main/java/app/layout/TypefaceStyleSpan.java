/*
 * Text span that applies a given Typeface object instead of a family name, so the base span gets
 * an empty family. Drawing and measuring both go through applyTypeface, keeping measured width
 * equal to drawn width.
 */
package app.layout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class TypefaceStyleSpan extends TypefaceSpan {
    public final Typeface typeface;

    public TypefaceStyleSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    // Fakes bold/italic the new typeface lacks but the paint's current one had
    public void applyTypeface(Paint paint, Typeface typeface) {
        Typeface currentTypeface = paint.getTypeface();
        // Style bits are 1 for bold and 2 for italic: a bold italic paint (3) switched to a plain
        // face (0) gets fake bold and a -0.25 skew, switched to a bold face (1) only the skew; a
        // null current typeface counts as 0, so nothing is faked.
        int current = currentTypeface == null ? 0 : currentTypeface.getStyle();
        int missingStyle = current & ~typeface.getStyle();
        if ((missingStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missingStyle & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
