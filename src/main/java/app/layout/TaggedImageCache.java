package app.layout;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class TaggedImageCache {
    public static ImageView cachedView;

    /**
     * The first call from an activity creates the view. Later calls from the same activity return
     * it unchanged and ignore their tag.
     */
    public static ImageView getTaggedImageView(Activity activity, String str) {
        if (cachedView == null || cachedView.getContext() != activity) {
            cachedView = new ImageView(activity);
            cachedView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            cachedView.setTag(str);
        }
        return cachedView;
    }
}
