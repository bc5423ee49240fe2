package app.frame;

import android.graphics.Bitmap;

/** One square-splash shape: the mask that cuts the photo and the frame drawn over it. */
public class FrameMask {
    public Bitmap mask;
    public Bitmap frame;

    public FrameMask(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
    }

    public void release() {
        if (mask != null) {
            mask.recycle();
            mask = null;
        }
        if (frame != null) {
            frame.recycle();
            frame = null;
        }
    }
}
