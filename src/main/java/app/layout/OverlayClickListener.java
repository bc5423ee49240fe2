/*
 * Click listener for one overlay thumbnail that posts an ApplyOverlayTask through UiHelper's
 * handler. The task formats the full-size overlay URL from index and passes it to the host
 * PhotoEditorActivity's loadImageWithCache along with the value 4.
 */
package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ListOverlay;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import java.util.Locale;

public final class OverlayClickListener implements View.OnClickListener {
    public final int index;
    public final ListOverlay overlay;

    public OverlayClickListener(ListOverlay overlay, int index) {
        this.overlay = overlay;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        UiHelper.getInstance().post(new ApplyOverlayTask());
    }

    public final class ApplyOverlayTask implements CollageTask {
        @Override
        public final void apply() {
            // Nothing happens without a host or while the activity's canLoadImage is false.
            if (overlay.host != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) overlay.host;
                // Locale.US keeps the index digits ASCII; the URL is built before the canLoadImage
                // check but used only when that check passes.
                String name = String.format(Locale.US, FrameConstants.domainUrl + FrameConstants.overlayPathFormat, index);
                if (activity.canLoadImage) {
                    activity.loadImageWithCache(name, 4);
                }
            }
        }
    }
}
