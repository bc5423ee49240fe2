/*
 * Fills the `ListOverlay` view fields from the activity's decor view, one required lookup per
 * field. `findRequiredView` fails when an id is not in the view tree and `castView` fails when the
 * view has a different type, so a layout mismatch shows up during binding and not later as a null
 * field. All three text fields, including `txtAlphaOverlay`, which `onProgressChanged` writes the
 * percent into, get their own lookup by their own id. `unbind` leaves every field set.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ListOverlay_ViewBinding implements Unbinder {
    public ListOverlay_ViewBinding(ListOverlay target, View source) {
        // The string in each call is the description ButterKnife uses in its error message if the
        // lookup or cast fails.
        target.bgOriginOverlay = Utils.castView(Utils.findRequiredView(source, R.id.bgOriginOverlay, "field 'bgOriginOverlay'"), R.id.bgOriginOverlay, "field 'bgOriginOverlay'", ImageView.class);
        target.overlayApply = Utils.castView(Utils.findRequiredView(source, R.id.OverlayApply, "field 'overlayApply'"), R.id.OverlayApply, "field 'overlayApply'", ImageView.class);
        target.txtoverlay = Utils.castView(Utils.findRequiredView(source, R.id.txtoverlay, "field 'txtoverlay'"), R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
        target.overlayCancel = Utils.castView(Utils.findRequiredView(source, R.id.OverlayCancel, "field 'overlayCancel'"), R.id.OverlayCancel, "field 'overlayCancel'", ImageView.class);
        target.overlayOriginal = Utils.castView(Utils.findRequiredView(source, R.id.OverlayOriginal, "field 'overlayOriginal'"), R.id.OverlayOriginal, "field 'overlayOriginal'", RelativeLayout.class);
        target.layoutListOverlay = Utils.castView(Utils.findRequiredView(source, R.id.layoutListOverlay, "field 'layoutListOverlay'"), R.id.layoutListOverlay, "field 'layoutListOverlay'", RelativeLayout.class);
        target.listOverlay = Utils.castView(Utils.findRequiredView(source, R.id.listOverlay, "field 'listOverlay'"), R.id.listOverlay, "field 'listOverlay'", LinearLayout.class);
        target.loadingListOverlay = Utils.castView(Utils.findRequiredView(source, R.id.loadingListOverlay, "field 'loadingListOverlay'"), R.id.loadingListOverlay, "field 'loadingListOverlay'", ProgressBar.class);
        target.seekBarAlphaOverlay = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAlphaOverlay, "field 'seekBarAlphaOverlay'"), R.id.seekBarAlphaOverlay, "field 'seekBarAlphaOverlay'", SeekBar.class);
        // This is the label that shows the seek bar percent; it must be present in the layout, or
        // binding fails.
        target.txtAlphaOverlay = Utils.castView(Utils.findRequiredView(source, R.id.txtAlphaOverlay, "field 'txtAlphaOverlay'"), R.id.txtAlphaOverlay, "field 'txtAlphaOverlay'", TextView.class);
        target.txtTitleAlphaOverlay = Utils.castView(Utils.findRequiredView(source, R.id.txtTitleAlphaOverlay, "field 'txtTitleAlphaOverlay'"), R.id.txtTitleAlphaOverlay, "field 'txtTitleAlphaOverlay'", TextView.class);
    }

    /**
     * No references are cleared; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
