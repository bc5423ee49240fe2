/*
 * Runs the editor's bottom transform toolbar: change photo, flips, zooms, rotations, cancel and
 * apply. The constructor binds the views, attaches press feedback to the buttons and registers the
 * activity as the ToolsController. Each press becomes a handleToolAction call with action 0 on
 * touch down and a single action 1 on release, which is forwarded to the controller; some tools
 * act only on release, while zoom and left or right rotation receive both. showTools picks which
 * buttons show and how wide they are from a ToolsMode, and hiding reports View.GONE back to the
 * controller.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.callbacks.Action;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.listeners.ToolsController;
import app.diwali.photoeditor.photoframe.ui.types.EditorType;
import app.diwali.photoeditor.photoframe.ui.types.ToolsMode;
import app.diwali.photoeditor.photoframe.ui.utils.ScreenSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.util.AppLog;
import common.util.AppUtils;

public class ToolsBottom {
    /**
     * Host activity; it is also the ToolsController and the source of the editor type.
     */
    private PhotoEditorActivity activity;

    @BindView(R.id.layoutTools) RelativeLayout layoutTools;
    @BindView(R.id.btnChangePhoto) LinearLayout btnChangePhoto;
    @BindView(R.id.btnRotate360) LinearLayout btnRotate360;
    @BindView(R.id.btnFlipH) LinearLayout btnFlipH;
    @BindView(R.id.btnFlipV) LinearLayout btnFlipV;
    @BindView(R.id.btnRotateL) LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR) LinearLayout btnRotateR;
    @BindView(R.id.btnZoomIn) LinearLayout btnZoomIn;
    @BindView(R.id.iconZoomIn) ImageView  iconZoomIn;

    @BindView(R.id.btnZoomOut) LinearLayout btnZoomOut;
    @BindView(R.id.layoutToolsClick) LinearLayout layoutToolsClick;

    @BindView(R.id.iconChangePhoto) ImageView iconChangePhoto;
    @BindView(R.id.iconFlipH) ImageView iconFlipH;
    @BindView(R.id.iconFlipV) ImageView iconFlipV;
    @BindView(R.id.iconZoomOut) ImageView iconZoomOut;
    @BindView(R.id.iconRotateL) ImageView iconRotateL;
    @BindView(R.id.iconRotateR) ImageView iconRotateR;
    @BindView(R.id.toolsCancel) ImageView toolsCancel;
    @BindView(R.id.toolsApply) ImageView toolsApply;
    private ToolsController listener;
    /**
     * Width each button gets, in pixels. applyMode sets it, and it stays 0 until a mode has been
     * applied.
     */
    private int itemWidth = 0;

    public ToolsBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        activity.isSortTab();
        setupViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Binding must come first, because every @BindView field is null until it runs.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // Giving the row a click listener makes it clickable, so taps between buttons are consumed
        // by it.
        layoutToolsClick.setOnClickListener(new ToolsLayoutClickListener());
        attachAllTouchFeedback();
        // The listener must be set here because the touch handlers call it directly without a null
        // check.
        setListener(activity);
    }

    /**
     * Shrinks the view to 90% while pressed. Reports action 0 on down and exactly one action 1 per
     * press, on release, on cancel or when the finger leaves the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void attachTouchFeedback(final View target) {
        target.setOnTouchListener(new View.OnTouchListener() {
            // Each call creates its own listener, so presses on different buttons never share
            // these flags. pressed marks an active press, and actionFired stops a second release
            // call within it.
            private boolean pressed = false;
            private boolean actionFired = false;
            private Rect bounds;

            private float pressedScale = 0.9f;
            private float normalScale  = 1.0f;

            private void setScale(float scale) {
                target.setScaleX(scale);
                target.setScaleY(scale);
            }

            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                int viewId = view.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AppLog.debug("ToolsBottom","ACTION_DOWN");
                    this.pressed = true;
                    this.actionFired = false;
                    this.setScale(this.pressedScale);
                    // The rectangle is in parent coordinates, so the move check below adds the
                    // view's left and top to the view-relative event position; for example, left
                    // 100 and x 30 test the point 130.
                    this.bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    handleToolAction(viewId,0);

                } else {
                    // Leaving the view's bounds while pressed counts as a release.
                    if (event.getAction() == MotionEvent.ACTION_MOVE && this.bounds != null && !this.bounds.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                        this.setScale(this.normalScale);
                        if (!this.actionFired && this.pressed) {
                            this.pressed = false;
                            this.actionFired = true;
                            handleToolAction(viewId,1);
                            AppLog.debug("ToolsBottom","ACTION_UP 0");
                        }
                        // Returning false after the finger leaves lets the event go unconsumed,
                        // since the release has already been reported.
                        return false;
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        this.setScale(this.normalScale);
                        if (!this.actionFired && this.pressed) {
                            this.pressed = false;
                            this.actionFired = true;
                            handleToolAction(viewId,1);
                            AppLog.debug("ToolsBottom","ACTION_UP 1");
                        }
                    }
                }

                // Returning true for the down event keeps the rest of the gesture coming to this
                // listener; without it, the move and up events would not arrive.
                return true;
            }
        });
    }
    /**
     * Each button gets its own touch listener with its own press state.
     */
    private void attachAllTouchFeedback() {
        attachTouchFeedback(btnChangePhoto);
        attachTouchFeedback(btnFlipV);
        attachTouchFeedback(btnZoomIn);
        attachTouchFeedback(btnZoomOut);
        attachTouchFeedback(btnRotateL);

        attachTouchFeedback(btnFlipH);
        attachTouchFeedback(btnRotateL);
        attachTouchFeedback(btnRotateR);
        attachTouchFeedback(btnRotate360);


        attachTouchFeedback(toolsCancel);
        attachTouchFeedback(toolsApply);
    }
    /**
     * Editor mode shows five buttons at a sixth of the screen width, and collage mode shows seven
     * at a seventh. On a 1080-pixel screen that is 180 or 154 pixels. Any other mode keeps the
     * previous itemWidth.
     */
    private void applyMode(ToolsMode mode) {
        if (mode == ToolsMode.FOR_PHOTO_EDITOR) {
            itemWidth = ScreenSize.width / 6;
            btnChangePhoto.setVisibility(View.GONE);
            btnRotate360.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.GONE);
            btnRotateR.setVisibility(View.GONE);
        } else if (mode == ToolsMode.FOR_PHOTO_COLLAGE) {
            itemWidth = ScreenSize.width / 7;
            btnChangePhoto.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.VISIBLE);
            btnRotateR.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.GONE);
        }

        // Widths are set on hidden buttons too, so each one is already sized when a later mode
        // shows it.
        btnChangePhoto.getLayoutParams().width = itemWidth;
        btnRotate360.getLayoutParams().width = itemWidth;
        btnFlipH.getLayoutParams().width = itemWidth;
        btnFlipV.getLayoutParams().width = itemWidth;
        btnZoomIn.getLayoutParams().width = itemWidth;
        btnZoomOut.getLayoutParams().width = itemWidth;
        btnRotateL.getLayoutParams().width = itemWidth;
        btnRotateR.getLayoutParams().width = itemWidth;
    }


    /**
     * Fades a button from transparent to opaque over 500 ms, starting after delay milliseconds.
     */
    private void fadeIn(LinearLayout btn, int delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(btn, "alpha", 0f, 1f);
        anim.setStartDelay(delay);
        anim.setDuration(500);
        anim.start();
    }

    public void animateButtonsIn() {
        // Start times are staggered 20 ms apart, from 100 ms to 220 ms, so the buttons appear one
        // after another.
        fadeIn(btnChangePhoto, 100);
        fadeIn(btnFlipH, 120);
        fadeIn(btnFlipV, 140);

        fadeIn(btnZoomIn, 160);
        fadeIn(btnZoomOut, 180);

        fadeIn(btnRotateL, 200);
        fadeIn(btnRotateR, 220);
    }

    /**
     * Hides the toolbar and then tells the controller, which must already be set.
     */
    class HideToolsAction implements Action {
        @Override
        public void run() {
            layoutTools.setVisibility(View.GONE);
            listener.onToolsVisibilityChanged(View.GONE);
        }
    }

    public void hideTools() {
        AppUtils.getInstance().runOnUi(new HideToolsAction());
    }

    /**
     * Returns false and does nothing when the toolbar is not visible; otherwise it requests hiding
     * and returns true.
     */
    public boolean hideIfVisible() {
        if (layoutTools.getVisibility() != View.VISIBLE)
            return false;
        hideTools();
        AppLog.verbose("TAG","5");
        return true;
    }
    class ToolsLayoutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {}
    }

    /**
     * action 0 means pressed and 1 means released. Flips, change photo, cancel and apply act only
     * on release, while zoom and left or right rotation forward both values. The 360 rotation
     * depends on the EditorType from activity.showAddMoreDialog(): it forwards only the release in
     * the photo editor, both values in the collage, and nothing for any other type.
     */
    public void handleToolAction(int id, int action) {
        switch (id) {
            case R.id.btnChangePhoto:
                if (action == 1)  listener.onChangePhoto();
                break;
            case R.id.btnRotate360:
                if (activity.showAddMoreDialog() == EditorType.PHOTO_EDITOR)  {
                    if (action == 1)  listener.onRotate360(action);
                } else if (activity.showAddMoreDialog() == EditorType.PHOTO_COLLAGE) {
                    listener.onRotate360(action);
                }
                break;
            case R.id.btnFlipH:
                if (action == 1)  listener.onFlipHorizontal();
                break;
            case R.id.btnFlipV:
                if (action == 1)  listener.onFlipVertical();
                break;
            case R.id.btnZoomIn:
                listener.onZoomIn(action);
                break;
            case R.id.btnZoomOut:
                listener.onZoomOut(action);
                break;
            case R.id.btnRotateL:
                listener.onRotateLeft(action);
                break;
            case R.id.btnRotateR:
                listener.onRotateRight(action);
                break;
            // On release, both cancel and apply hide the toolbar.
            case R.id.toolsCancel:
                if (action == 1)  hideTools();
                // falls through
            case R.id.toolsApply:
                if (action == 1)  hideTools();
                break;
        }
    }

    public void setListener(ToolsController toolsListener) {
        listener = toolsListener;
    }

    /**
     * The mode is applied before the layout is made visible, so the buttons already have their
     * widths when it is shown; the controller is told after the change.
     */
    public void showTools(ToolsMode mode) {
        AppUtils.getInstance().runOnUi(new Action() {
            @Override
            public void run() {
                applyMode(mode);
                layoutTools.setVisibility(View.VISIBLE);
                listener.onToolsVisibilityChanged(View.VISIBLE);
            }
        });
    }
}
