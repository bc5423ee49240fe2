package app.layout;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class TaggedImageCache {
    public static ImageView cachedView;

    /**
     * Only the first call creates the view. Later calls return it unchanged and ignore their
     * activity and tag, until the editor drops it at destroy.
     */
    public static ImageView getTaggedImageView(Activity activity, String str) {
        if (cachedView == null) {
            cachedView = new ImageView(activity);
            cachedView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            cachedView.setTag(str);
        }
        return cachedView;
    }
}
