/*
 * Drives the editor's top bar: after ButterKnife binds its views from the activity window, taps on
 * back and save arrive through ViewClickCallback and are forwarded to the PhotoEditorActivity, and
 * setPanelVisibility fades the bar in or out. Binding happens in the constructor, so the
 * activity's content view must be set before a ToolsTop is created.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.R;
import app.layout.CollageTask;
import app.layout.ImageUtils;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.AppLogger;

public class ToolsTop implements ViewClickCallback {
    private PhotoEditorActivity activity;
    @BindView(R.id.btn_top_back)
    ImageView btnBack;
    @BindView(R.id.btn_top_save)
    ImageView btnSave;
    private long lastClickTime = 0;
    private int layoutHeight;
    @BindView(R.id.layoutTopPhotoEditor)
    RelativeLayout layoutTopPhotoEditor;

    /**
     * Removes itself after its first callback, so layoutHeight holds the height from one layout
     * pass, and later size changes are not recorded.
     */
    class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        LayoutHeightListener() {
        }

        @Override
        public void onGlobalLayout() {
            layoutHeight = layoutTopPhotoEditor.getHeight();
            ImageUtils.removeLayoutListener(layoutTopPhotoEditor, this);
        }
    }

    public ToolsTop(PhotoEditorActivity activity) {
        new MainApplication();
        this.activity = activity;
        setupViews();
    }

    private void setupViews() {
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener());
        UiHelper.getInstance().setPressScaleTouch(btnBack, this);
        UiHelper.getInstance().setPressScaleTouch(btnSave, this);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_top_back) {
            if (this.activity != null) {
                // Ignore repeated back taps within two seconds
                long timeNow = System.currentTimeMillis();
                // lastClickTime starts at 0, so the first tap always passes. For example, an
                // accepted tap at 10000 ms followed by one at 11500 ms gives 1500, which is under
                // 2000, so the second tap is dropped.
                if (timeNow - this.lastClickTime < 2000) {
                    return;
                }
                this.lastClickTime = timeNow;
                this.activity.onBackPressed();
            }
        } else if (id == R.id.btn_top_save) {
            if (this.activity != null) {
                this.activity.onSaveRequested();
            }
        }
    }

    /**
     * isShown also returns false when an ancestor is hidden or the bar is not attached, not only
     * when the bar's own visibility is not VISIBLE.
     */
    public boolean isTopVisible() {
        return this.layoutTopPhotoEditor.isShown();
    }

    public void setPanelVisibility(int visibility) {
        AppLogger.log("PhotoEditorActivity", "ToolsTop: " + visibility);

        // A request that matches the current visibility is skipped, so the fade is not replayed;
        // the change itself runs later through the posted task.
        if (layoutTopPhotoEditor != null && layoutTopPhotoEditor.getVisibility() != visibility) {

            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public void apply() {
                    layoutTopPhotoEditor.setVisibility(visibility);
                    // 0 is View.VISIBLE, so showing the bar fades it in, and GONE or INVISIBLE
                    // fades it out.
                    layoutTopPhotoEditor.startAnimation(AnimationUtils.loadAnimation(activity,
                            visibility == 0 ? R.anim.fade_in : R.anim.fade_out));
                }
            });


        }
    }
}
