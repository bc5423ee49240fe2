/*
 * Connects ListFrame's seven view fields, including the horizontal RecyclerView, to the views with
 * matching ids under a root view, and clears them on unbind. ButterKnife.bind in ListFrame looks
 * this class up and runs its constructor, so a renamed or removed id makes that call fail.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListFrame_ViewBinding implements Unbinder {
    private ListFrame target;

    /**
     * Each lookup throws if its id is absent or the view is of another type, and names the field
     * in the message.
     */
    public ListFrame_ViewBinding(ListFrame listFrame, View view) {
        this.target = listFrame;
        listFrame.frameApply = Utils.findRequiredViewAsType(view, R.id.frameApply, "field 'frameApply'", ImageView.class);
        listFrame.txtframe = Utils.findRequiredViewAsType(view, R.id.txtframe, "field 'txtframe'", TextView.class);
        listFrame.frameCancel = Utils.findRequiredViewAsType(view, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
        listFrame.layoutBottomListFrame = Utils.findRequiredViewAsType(view, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
        listFrame.layoutListFrame = Utils.findRequiredViewAsType(view, R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
        listFrame.loadingListFrame = Utils.findRequiredViewAsType(view, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
        listFrame.recyclerViewListFrame = Utils.findRequiredViewAsType(view, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ListFrame target = this.target;
        // Unlike ListFilter_ViewBinding, a second unbind is an error here, so the owner must call
        // it exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the check above catches any later call.
        this.target = null;
        target.frameApply = null;
        target.txtframe = null;
        target.frameCancel = null;
        target.layoutBottomListFrame = null;
        target.layoutListFrame = null;
        target.loadingListFrame = null;
        target.recyclerViewListFrame = null;
    }
}
