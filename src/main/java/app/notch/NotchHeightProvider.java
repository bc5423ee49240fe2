/*
 * On every layout pass of the activity's window, measures the gap between the decor view's bottom
 * and the bottom of the visible display frame, and passes it to the listener only when it has
 * changed. The constructor registers itself with the view tree right away, and close() has to be
 * called to unregister it.
 */
package app.notch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window and reports how far the keyboard covers it (0 when hidden).
 */
public class NotchHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onNotchHeightChanged(int height);
    }

    public final View rootView;
    public Listener listener;
    /**
     * Starts at -1 so the first layout always reports, even a height of 0.
     */
    private int lastHeight = -1;

    public NotchHeightProvider(Activity activity, Listener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void close() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rootView.getHeight() - rect.bottom;
        if (height != lastHeight) {
            lastHeight = height;
            listener.onNotchHeightChanged(height);
        }
    }
}
