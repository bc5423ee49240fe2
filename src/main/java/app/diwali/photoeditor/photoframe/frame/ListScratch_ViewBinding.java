/*
 * Copies views from an inflated layout into the fields of a ListScratch object, in the generated
 * ButterKnife style. Each field is filled once, in the constructor, by looking up a fixed resource
 * id in the supplied root view and casting the result to the field's widget type. The fields cover
 * the apply, cancel and original-image controls, the list container with its loading indicator,
 * and an alpha seek bar with its labels. Binding is therefore one-way and immediate: the target's
 * fields are usable as soon as the constructor returns.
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

public class ListScratch_ViewBinding implements Unbinder {
  /**
   * The view passed in must be the root that contains every listed id. findRequiredView fails when
   * an id is absent, and castView fails when the found view is not of the requested class. Both
   * failures stop the binding part way, so fields assigned before the failing line stay set and
   * later ones stay untouched.
   */
  public ListScratch_ViewBinding(ListScratch listScratch, View view) {
    // The quoted field description is used only to build the error message when the lookup or the
    // cast fails.
    listScratch.bgOriginScratch = Utils.castView(Utils.findRequiredView(view, R.id.bgOriginScratch, "field 'bgOriginScratch'"), R.id.bgOriginScratch, "field 'bgOriginScratch'", ImageView.class);
    // The field names start in lower case while the ids they read start in upper case
    // (ScratchApply, ScratchCancel, ScratchOriginal), so renaming one side does not rename the
    // other.
    listScratch.scratchApply = Utils.castView(Utils.findRequiredView(view, R.id.ScratchApply, "field 'scratchApply'"), R.id.ScratchApply, "field 'scratchApply'", ImageView.class);
    listScratch.txtscratches = Utils.castView(Utils.findRequiredView(view, R.id.txtscratches, "field 'txtscratches'"), R.id.txtscratches, "field 'txtscratches'", TextView.class);
    listScratch.scratchCancel = Utils.castView(Utils.findRequiredView(view, R.id.ScratchCancel, "field 'scratchCancel'"), R.id.ScratchCancel, "field 'scratchCancel'", ImageView.class);
    listScratch.scratchOriginal = Utils.castView(Utils.findRequiredView(view, R.id.ScratchOriginal, "field 'scratchOriginal'"), R.id.ScratchOriginal, "field 'scratchOriginal'", RelativeLayout.class);
    listScratch.layoutListScratch = Utils.castView(Utils.findRequiredView(view, R.id.layoutListScratch, "field 'layoutListScratch'"), R.id.layoutListScratch, "field 'layoutListScratch'", RelativeLayout.class);
    listScratch.listScratch = Utils.castView(Utils.findRequiredView(view, R.id.listScratch, "field 'listScratch'"), R.id.listScratch, "field 'listScratch'", LinearLayout.class);
    listScratch.loadingListScratch = Utils.castView(Utils.findRequiredView(view, R.id.loadingListScratch, "field 'loadingListScratch'"), R.id.loadingListScratch, "field 'loadingListScratch'", ProgressBar.class);
    listScratch.seekBarAlphaScratch = Utils.castView(Utils.findRequiredView(view, R.id.seekBarAlphaScratch, "field 'seekBarAlphaScratch'"), R.id.seekBarAlphaScratch, "field 'seekBarAlphaScratch'", SeekBar.class);
    listScratch.txtAlphaScratch = Utils.castView(Utils.findRequiredView(view, R.id.txtAlphaScratch, "field 'txtAlphaScratch'"), R.id.txtAlphaScratch, "field 'txtAlphaScratch'", TextView.class);
    listScratch.txtTitleAlphaScratch = Utils.castView(Utils.findRequiredView(view, R.id.txtTitleAlphaScratch, "field 'txtTitleAlphaScratch'"), R.id.txtTitleAlphaScratch, "field 'txtTitleAlphaScratch'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
