/*
 * Holds the text dialog's settings as open fields with defaults: white text at size 48, with a
 * black, fully opaque, 8 dp background that is off.
 */
package app.text;

import android.graphics.Color;

/**
 * What the text dialog produced: the text, its colour and size, and its background (on or off,
 * colour, alpha and corner radius in dp).
 */
public class TextInfo {
    public String text = "";
    public int textColor = Color.WHITE;
    public int textSize = 48;
    public boolean enabled;
    public int color = Color.BLACK;
    public int alpha = 255;
    public int radius = 8;
}
