package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stand-in for the app's person-segmentation model (a TensorFlow Lite model bundled with the
 * original app, not in this tree). Instead of finding the person it returns a mask of the same
 * size as the input that keeps an ellipse around the centre: opaque inside, transparent outside.
 */
public final class BitmapProcessor {

    public void init(Context context) {
    }

    public Bitmap process(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawOval(new RectF(w * 0.2f, h * 0.1f, w * 0.8f, h), paint);
        return mask;
    }
}
