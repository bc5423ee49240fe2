/*
 * Image view that records its own laid-out size: the constructor clears any bitmap and registers a
 * global layout listener, which copies getWidth() and getHeight() into the public fields, logs
 * them and passes itself to BitmapSaver.removeGlobalListener. Until that layout pass runs, both
 * fields read zero; callers can also overwrite them through the setters.
 */
package app.diwali.photoeditor.photoframe.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import core.util.AppLog;
import core.util.BitmapSaver;

public class FrameView extends AppCompatImageView {

    public int heightFrameView;
    public int widthFrameView;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayoutListener();
    }

    public int getHeightFrameView() {
        return heightFrameView;
    }

    public int getWidthFrameView() {
        return widthFrameView;
    }

    public void setHeightFrameView(int param) {
        heightFrameView = param;
    }

    public void setWidthFrameView(int param) {
        widthFrameView = param;
    }

    class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            widthFrameView = getWidth();
            heightFrameView = getHeight();
            AppLog.log("PhotoEditorActivity2", "widthFrameView = " + widthFrameView);
            AppLog.log("PhotoEditorActivity2", "heightFrameView = " + heightFrameView);
            BitmapSaver.removeGlobalListener(FrameView.this, this);
        }
    }

    private void setupLayoutListener() {
        setImageBitmap(null);
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }
}
