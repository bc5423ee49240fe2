/*
 * Click listener shared through two instances that differ only in mode. In mode 0 a click reads
 * PhotoEditorActivity.lockScrollView into a local and returns; any other mode returns at once.
 */
package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.LockableScrollView;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class ScrollViewClickListener implements View.OnClickListener {

    public final int mode;

    public static final ScrollViewClickListener SCROLL_TOP = new ScrollViewClickListener(0);
    public static final ScrollViewClickListener NO_OP = new ScrollViewClickListener(1);

    public ScrollViewClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LockableScrollView scrollView = PhotoEditorActivity.lockScrollView;
                break;
            }
            default:
                break;
        }
    }
}
