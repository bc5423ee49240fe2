/*
 * Fills the `ListLayout` view fields from the panel view passed to `ButterKnife.bind`, matching
 * each field to its id. Each lookup goes through `findRequiredView` and `castView`, so the bind
 * fails at once if an id is missing or has a different widget type. `unbind` is empty, so the
 * fields keep their views afterward.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ListLayout_ViewBinding implements Unbinder {
    /**
     * Every one of the six fields is required. In each call the string is the field description
     * that ButterKnife puts into its error message.
     */
    public ListLayout_ViewBinding(ListLayout target, View source) {
        target.layoutApply = Utils.castView(Utils.findRequiredView(source, R.id.layoutApply, "field 'layoutApply'"), R.id.layoutApply, "field 'layoutApply'", ImageView.class);
        target.layoutBottomLayout = Utils.castView(Utils.findRequiredView(source, R.id.layoutBottomLayout, "field 'layoutBottomLayout'"), R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);
        target.layoutCancel = Utils.castView(Utils.findRequiredView(source, R.id.layoutCancel, "field 'layoutCancel'"), R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);
        target.layoutListLayout = Utils.castView(Utils.findRequiredView(source, R.id.layoutListLayout, "field 'layoutListLayout'"), R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
        target.listLayout = Utils.castView(Utils.findRequiredView(source, R.id.listLayout, "field 'listLayout'"), R.id.listLayout, "field 'listLayout'", LinearLayout.class);
        target.loadingListLayout = Utils.castView(Utils.findRequiredView(source, R.id.loadingListLayout, "field 'loadingListLayout'"), R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
    }

    /**
     * Nothing is released; the bound fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
