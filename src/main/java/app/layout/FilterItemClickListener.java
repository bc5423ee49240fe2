/*
 * Turns a tap on a filter list item into a posted task that builds the filter URL for that item's
 * position and has the photo editor load it.
 */
package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ListFilter;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import java.util.Locale;

public final class FilterItemClickListener implements View.OnClickListener {

    public final ListFilter filter;
    public final int position;

    public FilterItemClickListener(ListFilter parent, int index) {
        this.filter = parent;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        UiHelper.getInstance().post(new ApplyFilterAction());
    }

    public final class ApplyFilterAction implements CollageTask {
        @Override
        public final void apply() {
            // Nothing happens without a host; the host is cast to PhotoEditorActivity, so a host
            // of another type would throw ClassCastException.
            if (filter.host != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) filter.host;
                String url = String.format(Locale.US,
                        FrameConstants.domainUrl + FrameConstants.filterPathFormat, position);
                if (activity.canLoadImage) {
                    // Runs only while canLoadImage is true; filters pass 1 here, where filmy
                    // effects pass 6.
                    activity.loadImageWithCache(url, 1);
                }
            }
        }
    }
}
