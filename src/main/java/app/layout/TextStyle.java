/*
 * Mutable holder for text appearance: color, font name, shadow, sizes, style and typeface.
 */
package app.layout;

import android.graphics.Typeface;

public final class TextStyle {
    public int color;
    public String fontName;
    public int shadow;
    public int size;
    public int style;
    public int textSize;
    public Typeface typeface;
}
