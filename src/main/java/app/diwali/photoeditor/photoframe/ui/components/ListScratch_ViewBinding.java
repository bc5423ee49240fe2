/*
 * Binds ListScratch's eleven view fields from a root view and, on unbind, sets them back to null.
 * The target reference is kept between the two calls so unbind knows which object to clear.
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

public class ListScratch_ViewBinding implements Unbinder {
  private ListScratch target;

  /**
   * Every lookup runs in the constructor. findRequiredViewAsType searches source for the id, casts
   * it to the given class, and names the quoted field in the error raised when the view is missing
   * or of another type.
   */
  public ListScratch_ViewBinding(ListScratch target, View source) {
    this.target = target;
    target.bgOriginScratch = Utils.findRequiredViewAsType(source, R.id.bgOriginScratch, "field 'bgOriginScratch'", ImageView.class);
    target.scratchApply = Utils.findRequiredViewAsType(source, R.id.ScratchApply, "field 'scratchApply'", ImageView.class);
    target.txtscratches = Utils.findRequiredViewAsType(source, R.id.txtscratches, "field 'txtscratches'", TextView.class);
    target.scratchCancel = Utils.findRequiredViewAsType(source, R.id.ScratchCancel, "field 'scratchCancel'", ImageView.class);
    target.scratchOriginal = Utils.findRequiredViewAsType(source, R.id.ScratchOriginal, "field 'scratchOriginal'", RelativeLayout.class);
    target.layoutListScratch = Utils.findRequiredViewAsType(source, R.id.layoutListScratch, "field 'layoutListScratch'", RelativeLayout.class);
    target.listScratch = Utils.findRequiredViewAsType(source, R.id.listScratch, "field 'listScratch'", LinearLayout.class);
    target.loadingListScratch = Utils.findRequiredViewAsType(source, R.id.loadingListScratch, "field 'loadingListScratch'", ProgressBar.class);
    target.seekBarAlphaScratch = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaScratch, "field 'seekBarAlphaScratch'", SeekBar.class);
    target.txtAlphaScratch = Utils.findRequiredViewAsType(source, R.id.txtAlphaScratch, "field 'txtAlphaScratch'", TextView.class);
    target.txtTitleAlphaScratch = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaScratch, "field 'txtTitleAlphaScratch'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second unbind returns at the null check and changes nothing.
    ListScratch target = this.target;
    if (target == null) return;
    this.target = null;

    // ListScratch methods that touch these views must not run after unbind, because each of these
    // fields is null from here on.
    target.bgOriginScratch = null;
    target.scratchApply = null;
    target.txtscratches = null;
    target.scratchCancel = null;
    target.scratchOriginal = null;
    target.layoutListScratch = null;
    target.listScratch = null;
    target.loadingListScratch = null;
    target.seekBarAlphaScratch = null;
    target.txtAlphaScratch = null;
    target.txtTitleAlphaScratch = null;
  }
}
