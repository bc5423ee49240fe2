/*
 * Fills a ListOverlay's view fields by looking up eleven ids under a root view and casting each to
 * its widget type. All binding happens in the constructor, and the class keeps no reference to the
 * target afterwards.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListOverlay_ViewBinding implements Unbinder {
  /**
   * Each Utils.findRequiredViewAsType call searches source for the id and casts the result. The
   * quoted field name appears in the error raised when a view is absent or has another type, so
   * every id must exist in the layout that source holds.
   */
  public ListOverlay_ViewBinding(ListOverlay target, View source) {
    target.bgOriginOverlay = Utils.findRequiredViewAsType(source, R.id.bgOriginOverlay, "field 'bgOriginOverlay'", ImageView.class);
    // The apply, cancel and original ids begin with a capital letter while their fields do not.
    target.overlayApply = Utils.findRequiredViewAsType(source, R.id.OverlayApply, "field 'overlayApply'", ImageView.class);
    target.txtoverlay = Utils.findRequiredViewAsType(source, R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
    target.overlayCancel = Utils.findRequiredViewAsType(source, R.id.OverlayCancel, "field 'overlayCancel'", ImageView.class);
    target.overlayOriginal = Utils.findRequiredViewAsType(source, R.id.OverlayOriginal, "field 'overlayOriginal'", RelativeLayout.class);
    target.layoutListOverlay = Utils.findRequiredViewAsType(source, R.id.layoutListOverlay, "field 'layoutListOverlay'", RelativeLayout.class);
    target.listOverlay = Utils.findRequiredViewAsType(source, R.id.listOverlay, "field 'listOverlay'", LinearLayout.class);
    target.loadingListOverlay = Utils.findRequiredViewAsType(source, R.id.loadingListOverlay, "field 'loadingListOverlay'", ProgressBar.class);
    target.seekBarAlphaOverlay = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaOverlay, "field 'seekBarAlphaOverlay'", SeekBar.class);
    target.txtAlphaOverlay = Utils.findRequiredViewAsType(source, R.id.txtAlphaOverlay, "field 'txtAlphaOverlay'", TextView.class);
    target.txtTitleAlphaOverlay = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaOverlay, "field 'txtTitleAlphaOverlay'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
