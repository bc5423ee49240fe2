/*
 * Connects each @BindView field of ListFilmy to the view with the matching id under source;
 * ButterKnife.bind in ListFilmy finds this class by its name. Utils.findRequiredViewAsType throws
 * an error naming the field when a view is missing or has the wrong type, so every id listed here
 * must exist in the bound hierarchy. The fields are package-private, which lets this class assign
 * them from the same package.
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

public class ListFilmy_ViewBinding implements Unbinder {
    public ListFilmy_ViewBinding(ListFilmy target, View source) {
        target.bgOriginFilmy = Utils.findRequiredViewAsType(source, R.id.bgOriginFilmy, "field 'bgOriginFilmy'", ImageView.class);
        target.FilmyApply = Utils.findRequiredViewAsType(source, R.id.FilmyApply, "field 'FilmyApply'", ImageView.class);
        target.txtFlimy = Utils.findRequiredViewAsType(source, R.id.txtFlimy, "field 'txtFlimy'", TextView.class);
        target.FilmyCancel = Utils.findRequiredViewAsType(source, R.id.FilmyCancel, "field 'FilmyCancel'", ImageView.class);
        target.FilmyOriginal = Utils.findRequiredViewAsType(source, R.id.FilmyOriginal, "field 'FilmyOriginal'", RelativeLayout.class);
        target.layoutListFilmy = Utils.findRequiredViewAsType(source, R.id.layoutListFilmy, "field 'layoutListFilmy'", RelativeLayout.class);
        target.listFilmy = Utils.findRequiredViewAsType(source, R.id.listFilmy, "field 'listFilmy'", LinearLayout.class);
        target.loadingListFilmy = Utils.findRequiredViewAsType(source, R.id.loadingListFilmy, "field 'loadingListFilmy'", ProgressBar.class);
		target.seekBarAlphaFilmy = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'", SeekBar.class);
        target.txtAlphaFilmy = Utils.findRequiredViewAsType(source, R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'", TextView.class);
        target.txtTitleAlphaFilmy = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'", TextView.class);
    }


	/**
	 * Nothing is released here, so the fields keep their views after unbind is called.
	 */
	@Override
    public void unbind() {
    }
}
