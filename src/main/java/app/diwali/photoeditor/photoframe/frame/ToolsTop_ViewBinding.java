/*
 * Finds the top bar's back and save buttons and its container by resource id in the given root and
 * assigns them to a ToolsTop's fields; each lookup throws if the view is absent or has a different
 * type.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToolsTop_ViewBinding implements Unbinder {
    public ToolsTop_ViewBinding(ToolsTop target, View source) {
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_top_back, "field 'btnBack'", ImageView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_top_save, "field 'btnSave'", ImageView.class);
        target.layoutTopPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
