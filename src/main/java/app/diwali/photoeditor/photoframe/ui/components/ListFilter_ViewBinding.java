/*
 * Connects ListFilter's eleven view fields to the views with matching ids inside a given root
 * view, and later clears them. The constructor fills every field at once. unbind drops the
 * references so the filter panel no longer holds its views, and a second unbind call simply
 * returns.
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

public class ListFilter_ViewBinding implements Unbinder {
    private ListFilter target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or the view has a
     * different type. The quoted field name goes into that error message, so the whole binding
     * fails rather than leaving a field null.
     */
    public ListFilter_ViewBinding(ListFilter listFilter, View view) {
        this.target = listFilter;
        listFilter.bgOriginFilter = Utils.findRequiredViewAsType(view, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
        listFilter.filterApply = Utils.findRequiredViewAsType(view, R.id.filterApply, "field 'filterApply'", ImageView.class);
        listFilter.txtfilter = Utils.findRequiredViewAsType(view, R.id.txtfilter, "field 'txtfilter'", TextView.class);
        listFilter.filterCancel = Utils.findRequiredViewAsType(view, R.id.filterCancel, "field 'filterCancel'", ImageView.class);
        listFilter.filterOriginal = Utils.findRequiredViewAsType(view, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
        listFilter.layoutListFilter = Utils.findRequiredViewAsType(view, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
        listFilter.listFilter = Utils.findRequiredViewAsType(view, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
        listFilter.loadingListFilter = Utils.findRequiredViewAsType(view, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
        listFilter.seekBarAlphaFilter = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
        listFilter.txtAlphaFilter = Utils.findRequiredViewAsType(view, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
        listFilter.txtTitleAlphaFilter = Utils.findRequiredViewAsType(view, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
    }

    @Override
    public void unbind() {
        ListFilter listFilter = this.target;
        // A repeated unbind is ignored here, while ListFrame_ViewBinding throws in the same case.
        if (listFilter == null) {
            return;
        }
        // The target is dropped before the fields, so any later call takes the early return above.
        this.target = null;
        listFilter.bgOriginFilter = null;
        listFilter.filterApply = null;
        listFilter.txtfilter = null;
        listFilter.filterCancel = null;
        listFilter.filterOriginal = null;
        listFilter.layoutListFilter = null;
        listFilter.listFilter = null;
        listFilter.loadingListFilter = null;
        listFilter.seekBarAlphaFilter = null;
        listFilter.txtAlphaFilter = null;
        listFilter.txtTitleAlphaFilter = null;
    }
}
