/*
 * Fills each @BindView field of ListFilter from a root view: every id is looked up with
 * findRequiredView and cast to the field's declared type through castView. ButterKnife.bind
 * locates this class by the target's class name plus _ViewBinding, so the ids here must match the
 * annotations in ListFilter. A missing id or a view of the wrong type makes the lookup throw, with
 * the quoted field description in the message. Binding therefore fails at construction, not later
 * through a null field.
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

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ListFilter_ViewBinding implements Unbinder {
   public ListFilter_ViewBinding(ListFilter listFilter, View view) {
      // Eleven fields are bound, one per @BindView field in ListFilter. Each lookup stands alone,
      // so their order does not matter.
      listFilter.bgOriginFilter = Utils.castView(Utils.findRequiredView(view, R.id.bgOriginFilter, "field 'bgOriginFilter'"), R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
      listFilter.filterApply = Utils.castView(Utils.findRequiredView(view, R.id.filterApply, "field 'filterApply'"), R.id.filterApply, "field 'filterApply'", ImageView.class);
      listFilter.txtfilter = Utils.castView(Utils.findRequiredView(view, R.id.txtfilter, "field 'txtfilter'"), R.id.txtfilter, "field 'txtfilter'", TextView.class);
      listFilter.filterCancel = Utils.castView(Utils.findRequiredView(view, R.id.filterCancel, "field 'filterCancel'"), R.id.filterCancel, "field 'filterCancel'", ImageView.class);
      listFilter.filterOriginal = Utils.castView(Utils.findRequiredView(view, R.id.filterOriginal, "field 'filterOriginal'"), R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
      listFilter.layoutListFilter = Utils.castView(Utils.findRequiredView(view, R.id.layoutListFilter, "field 'layoutListFilter'"), R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
      listFilter.listFilter = Utils.castView(Utils.findRequiredView(view, R.id.listFilter, "field 'listFilter'"), R.id.listFilter, "field 'listFilter'", LinearLayout.class);
      listFilter.loadingListFilter = Utils.castView(Utils.findRequiredView(view, R.id.loadingListFilter, "field 'loadingListFilter'"), R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
      listFilter.seekBarAlphaFilter = Utils.castView(Utils.findRequiredView(view, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'"), R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
      listFilter.txtAlphaFilter = Utils.castView(Utils.findRequiredView(view, R.id.txtAlphaFilter, "field 'txtAlphaFilter'"), R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
      listFilter.txtTitleAlphaFilter = Utils.castView(Utils.findRequiredView(view, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'"), R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
   }

    @Override
    public void unbind() {
    }
}
