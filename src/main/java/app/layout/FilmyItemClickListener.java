/*
 * Turns a tap on a filmy list item into a posted task that builds the overlay URL for that item's
 * position and asks the photo editor to load it.
 */
package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ListFilmy;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import java.util.Locale;

public final class FilmyItemClickListener implements View.OnClickListener {

    public final ListFilmy filmy;
    public final int position;

    public FilmyItemClickListener(ListFilmy parent, int index) {
        this.filmy = parent;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        // The work is posted through UiHelper rather than run inside onClick.
        UiHelper.getInstance().post(new ApplyFilmyAction());
    }

    public final class ApplyFilmyAction implements CollageTask {
        @Override
        public final void apply() {
            // Does nothing when the list has no panel host; otherwise the host is cast to
            // PhotoEditorActivity.
            if (filmy.panelHost != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) filmy.panelHost;
                String url = String.format(Locale.US,
                        FrameConstants.domainUrl + FrameConstants.filmyOverlayPathFormat, position);
                // Skipped while canLoadImage is false, so taps made then are dropped.
                if (activity.canLoadImage) {
                    // Filmy effects pass 6 to loadImageWithCache, and filters pass 1.
                    activity.loadImageWithCache(url, 6);
                }
            }
        }
    }
}
