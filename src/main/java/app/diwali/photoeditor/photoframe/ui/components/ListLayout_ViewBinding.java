/*
 * Fills ListLayout's view fields from the given root view. Each id is looked up with ButterKnife's
 * findRequiredViewAsType, which checks that the view exists and has the expected type, and puts
 * the quoted field name in its error message when the lookup fails. ButterKnife.bind in
 * ListLayout.initViews reaches this constructor, so every id bound here must be present in the
 * parent layout given to ListLayout.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListLayout_ViewBinding implements Unbinder {
    public ListLayout_ViewBinding(ListLayout listLayout, View view) {
        listLayout.layoutApply = Utils.findRequiredViewAsType(view, R.id.layoutApply, "field 'layoutApply'", ImageView.class);
        listLayout.layoutBottomLayout = Utils.findRequiredViewAsType(view, R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);
        listLayout.layoutCancel = Utils.findRequiredViewAsType(view, R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);
        listLayout.layoutListLayout = Utils.findRequiredViewAsType(view, R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
        listLayout.listLayout = Utils.findRequiredViewAsType(view, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
        listLayout.loadingListLayout = Utils.findRequiredViewAsType(view, R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
