/*
 * Binds the five views that PhotoFrameActivity marks with @BindView into its fields by id, with no
 * listeners; the activity attaches the back click itself through UiHelper. Each lookup is required
 * and type-checked, so a missing id, or a pager that is not a NonSwipeableViewPager, makes binding
 * throw. unbind clears nothing.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
    public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
        target.btnBack = Utils.castView(Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        target.linear_ad = Utils.castView(Utils.findRequiredView(source, R.id.linear_ad, "field 'linear_ad'"), R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        target.btnHome = Utils.castView(Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome'"), R.id.btnHome, "field 'btnHome'", ImageView.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager_frames, "field 'mViewPager'"), R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_action_bar_title, "field 'textTitle'"), R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
