package app.diwali.photoeditor.photoframe.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.callbacks.Action;
import app.diwali.photoeditor.photoframe.callbacks.TouchListener;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.listeners.TopListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import helper.utils.AppLog;
import helper.utils.AppUtils;
import helper.utils.BitmapSaver;

/**
 * Top bar of the photo editor. It forwards back and save taps to a TopListener, which is the
 * editor activity itself.
 */
public class ToolsTop implements TouchListener {
    private PhotoEditorActivity activity;
    @BindView(R.id.btn_top_back)
    ImageView btnBack;
    @BindView(R.id.btn_top_save)
    ImageView btnSave;
    private long lastClickTime = 0;
    private int layoutHeight;
    TopListener listener;
    @BindView(R.id.layoutTopPhotoEditor)
    RelativeLayout layoutTopPhotoEditor;

    class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        LayoutHeightListener() {
        }

        @Override
        public void onGlobalLayout() {
            // getHeight is only meaningful after a layout pass. Until this runs, layoutHeight
            // stays 0.
            layoutHeight = layoutTopPhotoEditor.getHeight();
            // Unregisters after the first measurement so later layouts neither fire this again nor
            // overwrite the height.
            BitmapSaver.removeGlobalLayoutListener(layoutTopPhotoEditor, this);
        }
    }

    public ToolsTop(PhotoEditorActivity activity2) {
        new MainApplication();
        activity = activity2;
        setListener(activity2);
        AdConstants.loadBanner(activity2, false);
        setupViews();
    }

    private void setupViews() {
        // Binds against the activity's whole decor view, so these ids must exist in the activity's
        // current layout. This must run before layoutTopPhotoEditor is touched.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener());
        AppUtils.getInstance().setClickListener(btnBack, this);
        AppUtils.getInstance().setClickListener(btnSave, this);
    }

    private void setListener(TopListener topListener) {
        this.listener = topListener;
    }

    @Override
    public void onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.btn_top_back) {
            if (this.listener != null) {
                // Ignore repeated back taps within two seconds
                long timeNow = System.currentTimeMillis();
                // lastClickTime starts at 0, so the first tap always gets through.
                if (timeNow - this.lastClickTime < 2000) {
                    return;
                }
                this.lastClickTime = timeNow;
                this.listener.onBackClicked();
            }
        } else if (id == R.id.btn_top_save) {
            // Save has no debounce; every tap calls onSaveClicked.
            TopListener topListener = this.listener;
            if (topListener != null) {
                topListener.onSaveClicked();
            }
        }
    }

    public boolean isTopVisible() {
        return this.layoutTopPhotoEditor.isShown();
    }

    public void setVisibilityAnimated(int visibility) {
        AppLog.d("PhotoEditorActivity", "ToolsTop: " + visibility);

        // Skipping a visibility the bar already has avoids replaying the fade animation.
        if (layoutTopPhotoEditor != null && layoutTopPhotoEditor.getVisibility() != visibility) {

            AppUtils.getInstance().post(new Action() {
                @Override
                public void run() {
                    layoutTopPhotoEditor.setVisibility(visibility);
                    // 0 is View.VISIBLE, so showing fades in and any other value fades out.
                    layoutTopPhotoEditor.startAnimation(AnimationUtils.loadAnimation(activity,
                            visibility == 0 ? R.anim.fade_in : R.anim.fade_out));
                }
            });


        }
    }
}
