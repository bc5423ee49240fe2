/*
 * Forwards a tap on an overlay thumbnail to the panel's OverlayListener. The click queues an
 * action through the helper's runAsync, and that action passes the row's 1-based overlay number to
 * onOverlaySelected, or does nothing when no listener is set.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.view.View;

import app.diwali.photoeditor.photoframe.listener.Action;

import utils.helper.AppUtils;

class OverlayItemClickListener implements View.OnClickListener {
    private final ListOverlay owner;
    private final int index;

    OverlayItemClickListener(ListOverlay owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppUtils.getHelper().runAsync(new OverlayItemSelectAction());
    }

    class OverlayItemSelectAction implements Action {
        @Override
        public void execute() {
            if (owner.listener != null) {
                owner.listener.onOverlaySelected(index);
            }
        }
    }
}
