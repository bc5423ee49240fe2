/*
 * ButterKnife binding for the filmy panel: the constructor looks up eleven views in the given root
 * and assigns them to the matching ListFilmy fields, casting each to its declared type. unbind
 * clears nothing, so the fields keep their views after it is called.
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

public class ListFilmy_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * ButterKnife.bind in the ListFilmy constructor calls this with the activity's decor view.
     * Each lookup throws and names the field if the id is missing or the view has another type, so
     * all eleven views must be in the activity layout. The assignments are independent, so their
     * order does not matter.
     */
    public ListFilmy_ViewBinding(ListFilmy listFilmy, View view) {
        listFilmy.bgOriginFilmy = Utils.castView(Utils.findRequiredView(view, R.id.bgOriginFilmy, "field 'bgOriginFilmy'"), R.id.bgOriginFilmy, "field 'bgOriginFilmy'", ImageView.class);
        listFilmy.FilmyApply = Utils.castView(Utils.findRequiredView(view, R.id.FilmyApply, "field 'FilmyApply'"), R.id.FilmyApply, "field 'FilmyApply'", ImageView.class);
        listFilmy.txtFlimy = Utils.castView(Utils.findRequiredView(view, R.id.txtFlimy, "field 'txtFlimy'"), R.id.txtFlimy, "field 'txtFlimy'", TextView.class);
        listFilmy.FilmyCancel = Utils.castView(Utils.findRequiredView(view, R.id.FilmyCancel, "field 'FilmyCancel'"), R.id.FilmyCancel, "field 'FilmyCancel'", ImageView.class);
        listFilmy.FilmyOriginal = Utils.castView(Utils.findRequiredView(view, R.id.FilmyOriginal, "field 'FilmyOriginal'"), R.id.FilmyOriginal, "field 'FilmyOriginal'", RelativeLayout.class);
        listFilmy.layoutListFilmy = Utils.castView(Utils.findRequiredView(view, R.id.layoutListFilmy, "field 'layoutListFilmy'"), R.id.layoutListFilmy, "field 'layoutListFilmy'", RelativeLayout.class);
        listFilmy.listFilmy = Utils.castView(Utils.findRequiredView(view, R.id.listFilmy, "field 'listFilmy'"), R.id.listFilmy, "field 'listFilmy'", LinearLayout.class);
        listFilmy.loadingListFilmy = Utils.castView(Utils.findRequiredView(view, R.id.loadingListFilmy, "field 'loadingListFilmy'"), R.id.loadingListFilmy, "field 'loadingListFilmy'", ProgressBar.class);
        listFilmy.seekBarAlphaFilmy = Utils.castView(Utils.findRequiredView(view, R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'"), R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'", SeekBar.class);
        listFilmy.txtAlphaFilmy = Utils.castView(Utils.findRequiredView(view, R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'"), R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'", TextView.class);
        listFilmy.txtTitleAlphaFilmy = Utils.castView(Utils.findRequiredView(view, R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'"), R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'", TextView.class);
    }
}
