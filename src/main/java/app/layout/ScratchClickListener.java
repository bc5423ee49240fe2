package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ListScratch;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import java.util.Locale;

/**
 * Handles scratch item click actions.
 */
public final class ScratchClickListener implements View.OnClickListener {

    /**
     * Scratch list that owns the clicked item.
     */
    public final ListScratch scratch;

    /**
     * Selected position.
     */
    public final int position;

    public ScratchClickListener(ListScratch scratch, int position) {
        this.scratch = scratch;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The load is posted through UiHelper rather than run inside the click itself.
        UiHelper.getInstance().post(
                new ScratchActionCallback()
        );
    }

    /**
     * Loads the selected scratch into the editor.
     */
    public final class ScratchActionCallback implements CollageTask {

        @Override
        public void apply() {

            // Nothing happens when the scratch list has no host.
            if (scratch.host != null) {

                PhotoEditorActivity activity = (PhotoEditorActivity) scratch.host;
                // position fills the placeholder in scratchesPathFormat, which is appended to
                // domainUrl.
                String path = String.format(
                        Locale.US,
                        FrameConstants.domainUrl + FrameConstants.scratchesPathFormat,
                        position
                );

                // While canLoadImage is false, the click is dropped rather than queued.
                if (activity.canLoadImage) {
                    activity.loadImageWithCache(path, 5);
                }
            }
        }
    }
}
