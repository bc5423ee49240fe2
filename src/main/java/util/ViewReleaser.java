/*
 * Walks a view tree depth first, clearing background callbacks and image drawables. Each group is
 * emptied after its children have been processed.
 */
package util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Lets go of a destroyed fragment's view tree: drawables are detached from their views so they
 * can be collected, and child views are removed (adapter views keep theirs, they cannot remove
 * them).
 */
public final class ViewReleaser {
    private ViewReleaser() {
    }

    public static void release(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            // Clearing the callback stops the background drawable from referring back to this
            // view.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited by index before removeAllViews, which would otherwise leave
            // nothing to visit.
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
            // AdapterView's removeAllViews throws UnsupportedOperationException, so adapter views
            // keep their children.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
