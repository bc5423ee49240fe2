package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import t3.c_2;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
    public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
        target.btnBack = c_2.a(c_2.b(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        target.linear_ad = c_2.a(c_2.b(source, R.id.linear_ad, "field 'linear_ad'"), R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        target.btnHome = c_2.a(c_2.b(source, R.id.btnHome, "field 'btnHome'"), R.id.btnHome, "field 'btnHome'", ImageView.class);
        target.mViewPager = c_2.a(c_2.b(source, R.id.pager_frames, "field 'mViewPager'"), R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.textTitle = c_2.a(c_2.b(source, R.id.text_action_bar_title, "field 'textTitle'"), R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    }

    /**
     * Empty, so the bound fields are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
