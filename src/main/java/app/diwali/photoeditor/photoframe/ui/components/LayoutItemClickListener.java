/*
 * Handles a tap on one layout thumbnail in the ListLayout strip. The tap queues a
 * LayoutItemSelectAction through the helper's runAsync. That action tints the previously picked
 * row white and the tapped row red, stores the tapped row in the owner's shared firstItem field,
 * and reports the index to the owner's listener. Tapping the row that is already picked does
 * nothing. ListLayout marks its first row as picked while populating, so no callback fires until
 * another row is tapped.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.listener.Action;

import utils.helper.AppUtils;

class LayoutItemClickListener implements View.OnClickListener {
    private final ListLayout owner;
    private final RelativeLayout item;
    /**
     * 1-based position reported to onItemSelected; it is also the number of the asset file this
     * row's thumbnail came from.
     */
    private final int index;

    LayoutItemClickListener(ListLayout owner, RelativeLayout item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppUtils.getHelper().runAsync(new LayoutItemSelectAction());
    }

    class LayoutItemSelectAction implements Action {
        @Override
        public void execute() {
            if (owner.firstItem != item) {
                if (owner.firstItem == null) {
                    owner.firstItem = item;
                    owner.tintImage(owner.firstItem.findViewById(R.id.imageLayout), Color.RED);
                    if (owner.listener != null)
                        owner.listener.onItemSelected(index);
                } else {
                    // Clear the tint of the previous selection before highlighting the new one.
                    owner.tintImage(owner.firstItem.findViewById(R.id.imageLayout), Color.WHITE);
                    owner.firstItem = item;
                    owner.tintImage(owner.firstItem.findViewById(R.id.imageLayout), Color.RED);

                    if (owner.listener != null) {
                        owner.listener.onItemSelected(index);
                    }
                }
            }
        }
    }


}
