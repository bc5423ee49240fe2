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

import binding.ViewFinder;

public class ListFilter_ViewBinding implements Unbinder {
   public ListFilter_ViewBinding(ListFilter listFilter, View view) {
      // The quoted field name is passed along with the id, so a lookup or type mismatch can be
      // reported against the field.
      listFilter.bgOriginFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.bgOriginFilter, "field 'bgOriginFilter'"), R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
      listFilter.filterApply = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.filterApply, "field 'filterApply'"), R.id.filterApply, "field 'filterApply'", ImageView.class);
      listFilter.txtfilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtfilter, "field 'txtfilter'"), R.id.txtfilter, "field 'txtfilter'", TextView.class);
      listFilter.filterCancel = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.filterCancel, "field 'filterCancel'"), R.id.filterCancel, "field 'filterCancel'", ImageView.class);
      listFilter.filterOriginal = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.filterOriginal, "field 'filterOriginal'"), R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
      listFilter.layoutListFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layoutListFilter, "field 'layoutListFilter'"), R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
      listFilter.listFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.listFilter, "field 'listFilter'"), R.id.listFilter, "field 'listFilter'", LinearLayout.class);
      listFilter.loadingListFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.loadingListFilter, "field 'loadingListFilter'"), R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
      listFilter.seekBarAlphaFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'"), R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
      listFilter.txtAlphaFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtAlphaFilter, "field 'txtAlphaFilter'"), R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
      listFilter.txtTitleAlphaFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'"), R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
   }
}
