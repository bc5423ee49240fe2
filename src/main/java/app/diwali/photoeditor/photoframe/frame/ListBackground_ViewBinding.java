/*
 * ButterKnife binding for the background panel: the constructor looks up eight views in the given
 * root and assigns them to the matching ListBackground fields. unbind clears nothing, so the
 * fields keep their views afterwards.
 */
package app.diwali.photoeditor.photoframe.frame;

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

public class ListBackground_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * ButterKnife.bind calls this with the activity's decor view. Each lookup throws and names the
     * field if the id is missing or the view has another type, so all eight views must be in the
     * activity layout.
     */
    public ListBackground_ViewBinding(ListBackground listBackground, View view) {
        listBackground.backgroundApply = Utils.castView(Utils.findRequiredView(view, R.id.image_bkg_apply, "field 'backgroundApply'"), R.id.image_bkg_apply, "field 'backgroundApply'", ImageView.class);
        listBackground.backgroundCancel = Utils.castView(Utils.findRequiredView(view, R.id.image_bkg_cancel, "field 'backgroundCancel'"), R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
        listBackground.layoutBackground = Utils.castView(Utils.findRequiredView(view, R.id.layout_background, "field 'layoutBackground'"), R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
        listBackground.linearContainer = Utils.castView(Utils.findRequiredView(view, R.id.linear_container_bkg, "field 'linearContainer'"), R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
        listBackground.mListBkg = Utils.castView(Utils.findRequiredView(view, R.id.recycle_list_bkg, "field 'mListBkg'"), R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
        listBackground.mListColor = Utils.castView(Utils.findRequiredView(view, R.id.recycle_list_color, "field 'mListColor'"), R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
        listBackground.progressLoading = Utils.castView(Utils.findRequiredView(view, R.id.progress_loading_bkg, "field 'progressLoading'"), R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
        listBackground.textReload = Utils.castView(Utils.findRequiredView(view, R.id.text_reload_bkg, "field 'textReload'"), R.id.text_reload_bkg, "field 'textReload'", TextView.class);
    }
}
