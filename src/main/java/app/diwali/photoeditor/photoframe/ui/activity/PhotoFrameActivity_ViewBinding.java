/*
 * Fills PhotoFrameActivity's five view fields by calling Utils.c with the source view, each
 * resource id, a field description and the expected view type. The ids match the @BindView
 * annotations on those fields.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.ui.custom.NonSwipeableViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
    public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
        target.btnBack = Utils.c(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        target.linear_ad = Utils.c(source, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        target.btnHome = Utils.c(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
        target.mViewPager = Utils.c(source, R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.textTitle = Utils.c(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
