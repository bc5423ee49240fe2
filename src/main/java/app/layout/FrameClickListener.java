/*
 * Click listener for one collage-layout thumbnail. A click posts a SelectFrameTask through
 * UiHelper's handler. That task moves the red tint from the previously selected item to this one
 * and asks the host PhotoEditorActivity to apply layout number index. The list's firstItem field
 * holds the current selection and is shared by the listeners built for that list.
 */
package app.layout;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListLayout;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class FrameClickListener implements View.OnClickListener {
    public final int index;
    public final ListLayout list;
    public final RelativeLayout layout;

    public FrameClickListener(ListLayout list, RelativeLayout layout, int index) {
        this.list = list;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        UiHelper.getInstance().post(new SelectFrameTask());
    }

    public final class SelectFrameTask implements CollageTask {

        @Override
        public final void apply() {
            // Tapping the item that is already selected does nothing, so the layout is not applied
            // again.
            if (list.firstItem != layout) {
                if (list.firstItem == null) {
                    list.firstItem = layout;
                    ListLayout.tintImage(list, (ImageView) list.firstItem.findViewById(R.id.imageLayout), Color.RED);
                    if (list.host != null) {
                        ((PhotoEditorActivity) list.host).applyCollageLayout(index);
                    }
                } else {
                    // The old selection is reset to white before firstItem is replaced; otherwise
                    // its reference would be lost and it would stay red.
                    ListLayout.tintImage(list, (ImageView) list.firstItem.findViewById(R.id.imageLayout), Color.WHITE);
                    list.firstItem = layout;
                    ListLayout.tintImage(list, (ImageView) list.firstItem.findViewById(R.id.imageLayout), Color.RED);
                    if (list.host != null) {
                        ((PhotoEditorActivity) list.host).applyCollageLayout(index);
                    }
                }
            }
        }
    }
}
