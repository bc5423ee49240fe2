/*
 * Appends one FrameAdapter.FrameItem per drawable resource id; repeated calls build the list in
 * call order.
 */
package app.adapter;

import java.util.ArrayList;

/** Builds FrameAdapter's gradient list. */
public final class FrameResources {

    private FrameResources() {
    }

    public static void addDrawable(int resId, ArrayList<FrameAdapter.FrameItem> frames) {
        frames.add(new FrameAdapter.FrameItem(resId));
    }
}
