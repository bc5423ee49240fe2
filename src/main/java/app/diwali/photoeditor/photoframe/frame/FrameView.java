/*
 * Image view that records its own width and height after its first global layout pass, so other
 * code can read the frame size. Until that pass runs, both values are 0 unless a setter has been
 * called.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import app.layout.ImageUtils;

public class FrameView extends AppCompatImageView {
    public int frameHeight;
    public int frameWidth;

    public FrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Clears any drawable set through XML attributes, so the view starts empty.
        setImageBitmap(null);
        getViewTreeObserver().addOnGlobalLayoutListener(new SizeListener());
    }

    public int getHeightFrameView() {
        return this.frameHeight;
    }

    public int getWidthFrameView() {
        return this.frameWidth;
    }

    public void setHeightFrameView(int i) {
        this.frameHeight = i;
    }

    public void setWidthFrameView(int i) {
        this.frameWidth = i;
    }

    public final class SizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Copies the measured size into the fields. It then passes itself to
         * ImageUtils.removeLayoutListener, after which later resizes are not picked up.
         */
        @Override
        public final void onGlobalLayout() {
            frameWidth = getWidth();
            frameHeight = getHeight();
            ImageUtils.removeLayoutListener(FrameView.this, this);
        }
    }
}
