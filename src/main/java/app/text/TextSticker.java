/*
 * Renders a TextInfo into a bitmap once, in the constructor, and hands that bitmap to
 * ImageSticker. Changing the TextInfo afterwards does not redraw the sticker.
 */
package app.text;

import utils.StickerUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.sticker.ImageSticker;

/**
 * A text sticker: the TextInfo drawn once into a bitmap, with its rounded background if enabled.
 */
public class TextSticker extends ImageSticker {
    public final TextInfo textInfo;

    public TextSticker(Context context, TextInfo textInfo) {
        super(context, render(context, textInfo));
        this.textInfo = textInfo;
    }

    private static Bitmap render(Context context, TextInfo info) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(info.textSize);
        paint.setColor(info.textColor);
        // The padding is a third of the text size on every side. Size 48 gives 16, so text 100 px
        // wide makes a bitmap 132 px wide.
        int pad = info.textSize / 3;
        int width = (int) Math.ceil(paint.measureText(info.text)) + pad * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + pad * 2;
        // The bitmap is at least 1 by 1, since createBitmap rejects a zero size. That size occurs,
        // for example, with empty text at size 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (info.enabled) {
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(Color.argb(info.alpha, Color.red(info.color), Color.green(info.color), Color.blue(info.color)));
            float r = StickerUtils.dpToPx(context, info.radius);
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, bg);
        }
        // The ascent is negative, so the baseline sits pad plus the ascent's height below the top,
        // and the tallest glyphs start just inside the padding.
        canvas.drawText(info.text, pad, pad - fm.ascent, paint);
        return bitmap;
    }
}
