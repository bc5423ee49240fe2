/*
 * Controls a border-settings panel: three seek bars push corner, spacing and size values live into
 * the host activity's ManagerCollage and its ViewBorder, and the apply and cancel buttons both
 * close the panel. The constructor binds the views from the given FrameLayout, then registers this
 * object as listener for the buttons and the bars, so binding must come before any field is used.
 * Visibility changes are posted through UiHelper as a CollageTask rather than applied at once.
 * Closing the panel hands visibility back to the activity's top tools.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorHost;
import app.layout.CollageTask;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BorderLayout implements ViewClickCallback, SeekBar.OnSeekBarChangeListener {
    /**
     * activity and host point to the same PhotoEditorActivity; onProgressChanged still casts host
     * back to that class before writing.
     */
    public PhotoEditorActivity activity;
    @BindView(R.id.borderApply)
    public ImageView borderApply;
    @BindView(R.id.borderCancel)
    public ImageView borderCancel;
    @BindView(R.id.layoutBorder)
    public RelativeLayout layoutBorder;
    @BindView(R.id.layoutBorderCorner)
    public LinearLayout layoutBorderCorner;
    public EditorHost host;
    @BindView(R.id.seekBarCornerBorder)
    public SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSizeBorder)
    public SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarSpaceBorder)
    public SeekBar seekBarSpaceBorder;

    public BorderLayout(PhotoEditorActivity photoEditorActivity, FrameLayout frameLayout) {
        this.activity = photoEditorActivity;
        this.host = photoEditorActivity;
        // Fills every @BindView field from frameLayout; the listener calls below dereference those
        // fields, so they cannot run before this line.
        ButterKnife.bind(this, frameLayout);
        // Swallow clicks so they do not reach the views under the panel
        this.layoutBorder.setOnClickListener(new EmptyClickListener());
        // Both buttons reach onViewClicked through UiHelper's press-scale touch handling.
        UiHelper.getInstance().setPressScaleTouch(this.borderCancel, this);
        UiHelper.getInstance().setPressScaleTouch(this.borderApply, this);
        this.seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        this.seekBarCornerBorder.setOnSeekBarChangeListener(this);
        this.seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    /**
     * Hides this panel and shows the top tools again.
     */
    public final void hideBorderPanel() {
        setBorderVisibility(View.GONE);
        this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant and returns at once when the panel already has that value,
     * so repeated calls neither post work nor replay the fade.
     */
    public final void setBorderVisibility(final int i) {
        if (this.layoutBorder.getVisibility() != i) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override // app.layout.CollageTask
                public void apply() {
                    BorderLayout.this.layoutBorder.setVisibility(i);
                    // 0 is View.VISIBLE, so the fade-in plays only when the panel is shown, never
                    // when it is hidden.
                    if (i == 0) {
                        BorderLayout.this.layoutBorder.startAnimation(AnimationUtils.loadAnimation(BorderLayout.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    @Override // app.layout.ViewClickCallback
    public final void onViewClicked(View view) {
        int id = view.getId();
        // Apply and cancel both only hide the panel, because every slider value was already
        // written as it changed; any other id is ignored.
        if (id == R.id.borderApply) {
            hideBorderPanel();
        } else if (id != R.id.borderCancel) {
        } else {
            hideBorderPanel();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        ManagerCollage managerCollage;
        EditorHost editorHost2;
        EditorHost editorHost3;
        int id = seekBar.getId();
        // Each branch does nothing when host is null and otherwise marks the edit through
        // isUnchanged before writing the new value.
        if (id == R.id.seekBarCornerBorder) {
            EditorHost editorHost4 = this.host;
            if (editorHost4 != null) {
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) editorHost4;
                photoEditorActivity.isUnchanged = false;
                ManagerCollage managerCollage4 = photoEditorActivity.managerCollage;
                managerCollage4.corner = i;
                // While totalCollageItemContainer is 1 the value is only stored. The cells and the border view are
                // updated on a later change.
                if (managerCollage4.totalCollageItemContainer != 1) {
                    managerCollage4.setCornerAllViewItemCollage(i);
                    ViewBorder viewBorder = managerCollage4.viewBorder;
                    if (viewBorder != null) {
                        viewBorder.setCorner(managerCollage4.corner);
                        managerCollage4.viewBorder.refresh();
                    }
                }
            }
        } else if (id != R.id.seekBarSizeBorder) {
            if (id == R.id.seekBarSpaceBorder && (editorHost3 = this.host) != null) {
                PhotoEditorActivity photoEditorActivity2 = (PhotoEditorActivity) editorHost3;
                photoEditorActivity2.isUnchanged = false;
                ManagerCollage managerCollage5 = photoEditorActivity2.managerCollage;
                managerCollage5.space = i;
                // Unlike the corner bar, this bar skips only the cells while totalCollageItemContainer is 1. The
                // border view below is still updated.
                if (managerCollage5.totalCollageItemContainer != 1) {
                    managerCollage5.setSpaceAllViewItemCollage(i);
                }
                ViewBorder viewBorder2 = managerCollage5.viewBorder;
                if (viewBorder2 != null) {
                    viewBorder2.setSpace(managerCollage5.space);
                    managerCollage5.viewBorder.refresh();
                }
            }
        } else if ((editorHost2 = this.host) != null) {
            PhotoEditorActivity photoEditorActivity3 = (PhotoEditorActivity) editorHost2;
            photoEditorActivity3.isUnchanged = false;
            managerCollage = photoEditorActivity3.managerCollage;
            managerCollage.size = i;
            // Progress becomes a scale with a floor of 0.1: progress 80 gives 0.8, progress 5
            // gives 0.05, which is raised to 0.1. The ViewBorder below receives the raw progress,
            // not this scale.
            float f = i / 100.0f;
            if (f < 0.1f) {
                f = 0.1f;
            }
            // The collage view itself is scaled, equally on both axes.
            managerCollage.setScaleX(f);
            managerCollage.setScaleY(f);
            ViewBorder viewBorder3 = managerCollage.viewBorder;
            if (viewBorder3 != null) {
                viewBorder3.setSize(i);
                managerCollage.viewBorder.refresh();
            }
            managerCollage.getWidth();
        }
    }

    /**
     * No work is needed when a drag starts or stops, since each step is applied in
     * onProgressChanged.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * setOnClickListener marks layoutBorder clickable, and that is what consumes the taps; the
     * handler body has nothing to do.
     */
    public final class EmptyClickListener implements View.OnClickListener {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
        }
    }
}
