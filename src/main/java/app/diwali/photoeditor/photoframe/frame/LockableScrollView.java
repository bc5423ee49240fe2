/*
 * A scroll view whose scrolling can be switched off through a flag while leaving its children
 * touchable.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While disabled, a down event returns false, so the view does not claim the
                // gesture and receives none of that gesture's later events.
                return this.scrollingEnabled && super.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // While disabled, touches are never taken from the children, which then receive them
        // normally.
        return this.scrollingEnabled && super.onInterceptTouchEvent(e);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
