/*
 * Drives the bottom tool bar of the photo editor screen, including its flip, rotate, zoom,
 * change-photo, cancel and apply buttons. The constructor binds the views from the activity's
 * decor view and gives each button a touch listener, which calls onToolClicked with action 0 on
 * press and action 1 once on release. onToolClicked picks the work from the activity's editorType.
 * In PHOTO_EDITOR mode it calls renderEffect or the activity's own zoom loop; otherwise it changes
 * the selected collage container or starts and stops repeating zoom and rotate runnables on
 * managerCollage. Cancel and apply hide the tools through a task posted to UiHelper.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorHost;
import app.layout.EditorType;
import app.layout.CollageTask;
import app.layout.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.AppUtils;

/**
 * Every handler casts host back to PhotoEditorActivity and synchronizes on that activity where it
 * changes flip state.
 */
public class ToolsBottom {
    @BindView(R.id.btnChangePhoto)
    public LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipH)
    public LinearLayout btnFlipH;
    @BindView(R.id.btnFlipV)
    public LinearLayout btnFlipV;
    @BindView(R.id.btnRotate360)
    public LinearLayout btnRotate360;
    @BindView(R.id.btnRotateL)
    public LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    public LinearLayout btnRotateR;
    @BindView(R.id.btnZoomIn)
    public LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    public LinearLayout btnZoomOut;
    @BindView(R.id.iconChangePhoto)
    public ImageView iconChangePhoto;
    @BindView(R.id.iconFlipH)
    public ImageView iconFlipH;
    @BindView(R.id.iconFlipV)
    public ImageView iconFlipV;
    @BindView(R.id.iconRotateL)
    public ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    public ImageView iconRotateR;
    @BindView(R.id.iconZoomIn)
    public ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    public ImageView iconZoomOut;
    @BindView(R.id.layoutTools)
    public RelativeLayout layoutTools;
    @BindView(R.id.layoutToolsClick)
    public LinearLayout layoutToolsClick;
    @BindView(R.id.toolsApply)
    public ImageView toolsApply;
    @BindView(R.id.toolsCancel)
    public ImageView toolsCancel;
    public PhotoEditorActivity activity;
    /**
     * Set to the same activity object as the activity field, seen through its EditorHost type.
     */
    public EditorHost host;
    public int toolState = 0;

    public ToolsBottom(PhotoEditorActivity host) {
        activity = host;
        // Must run before any field below is used; every bound id has to exist in the activity's
        // current layout.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // Setting a click listener makes the layout clickable, so taps on its empty area are
        // consumed by it instead of reaching views behind it.
        layoutToolsClick.setOnClickListener(new NoOpClickListener());

        setupTouchFeedback(btnChangePhoto);
        setupTouchFeedback(btnFlipV);
        setupTouchFeedback(btnZoomIn);
        setupTouchFeedback(btnZoomOut);
        setupTouchFeedback(btnRotateL);
        setupTouchFeedback(btnFlipH);
        setupTouchFeedback(btnRotateL);
        setupTouchFeedback(btnRotateR);
        setupTouchFeedback(btnRotate360);
        setupTouchFeedback(toolsCancel);
        setupTouchFeedback(toolsApply);

        this.host = activity;
    }

    /**
     * id is the touched view's id; action 0 means pressed and 1 means released or dragged off.
     * Each case marks the activity as changed before acting.
     */
    public final void onToolClicked(int id, int action) {
        EditorType editorTypes = EditorType.PHOTO_COLLAGE;
        EditorType editorTypeEd = EditorType.PHOTO_EDITOR;
        EditorType editorTypeFr = EditorType.PHOTO_FRAME;
        switch (id) {
            // Horizontal flip acts only on release: PHOTO_EDITOR mode renders effect code 3, and
            // other modes flip the image of the selected collage container, if there is one.
            case R.id.btnFlipH:
                if (action == 1) {
                    PhotoEditorActivity ed = (PhotoEditorActivity) host;
                    synchronized (ed) {
                        ed.isUnchanged = false;

                        if (ed.editorType == editorTypeEd) {
                            ed.renderEffect(3);
                        } else {
                            CollageItemContainer active = ed.managerCollage.selectedContainer;

                            if (active != null) {
                                ImageViewCollage image = active.imageViewCollage;

                                if (image != null) {
                                    // When AppUtils.counter is 2, the image is mirrored by
                                    // negating its scale. Otherwise flipHorizontal is used.
                                    if (AppUtils.counter == 2) {
                                        image.setScaleX(image.getScaleX() * -1);
                                    } else {
                                        image.flipHorizontal();
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            // Same as the horizontal flip but along the other axis, using effect code 2 in
            // PHOTO_EDITOR mode.
            case R.id.btnFlipV:
                if (action == 1) {
                    PhotoEditorActivity ed = (PhotoEditorActivity) host;
                    synchronized (ed) {
                        ed.isUnchanged = false;

                        if (ed.editorType == editorTypeEd) {
                            ed.renderEffect(2);
                        } else {
                            CollageItemContainer active = ed.managerCollage.selectedContainer;

                            if (active != null) {
                                ImageViewCollage image = active.imageViewCollage;

                                if (image != null) {
                                    if (AppUtils.counter == 2) {
                                        image.setScaleY(image.getScaleY() * -1);
                                    } else {
                                        image.flipVertical();
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            // Press starts a repeating zoom and release stops it. The editor uses zoomDirection 1
            // for zoom in, while managerCollage uses 2, so the two direction codes are not
            // interchangeable.
            case R.id.btnZoomIn:
                PhotoEditorActivity edA = (PhotoEditorActivity) host;

                if (edA.editorType == editorTypeEd) {
                    edA.zoomDirection = 1;
                    edA.isUnchanged = false;

                    if (action == 1) {
                        // Release removes the activity's pending zoomRunnable and hides the zoom
                        // indicator layout.
                        edA.handler.removeCallbacks(edA.zoomRunnable);
                        edA.layoutZoom.hide();
                    } else {
                        edA.scheduleZoomStep();
                    }
                } else {
                    edA.isUnchanged = false;
                    if (action == 1) {
                        edA.managerCollage.stopZoom();
                    } else {
                        ManagerCollage managerCollage = edA.managerCollage;
                        managerCollage.zoomDirection = 2;
                        // stopZoom runs before the new post, so pressing again goes through the
                        // same stop path before the first repeat is scheduled after repeatDelay.
                        managerCollage.stopZoom();
                        managerCollage.handler.postDelayed(managerCollage.zoomRunnable, managerCollage.repeatDelay);
                    }
                }
                break;

            // Mirrors zoom in, with direction 0 for the editor and 1 for managerCollage.
            case R.id.btnZoomOut:
                PhotoEditorActivity edZO = (PhotoEditorActivity) host;

                if (edZO.editorType == editorTypeEd) {
                    edZO.zoomDirection = 0;
                    edZO.isUnchanged = false;

                    if (action == 1) {
                        edZO.handler.removeCallbacks(edZO.zoomRunnable);
                        edZO.layoutZoom.hide();
                    } else {
                        edZO.scheduleZoomStep();
                    }
                } else {
                    edZO.isUnchanged = false;
                    if (action == 1) {
                        edZO.managerCollage.stopZoom();
                    } else {
                        ManagerCollage managerCollage = edZO.managerCollage;
                        managerCollage.zoomDirection = 1;
                        managerCollage.stopZoom();
                        managerCollage.handler.postDelayed(managerCollage.zoomRunnable, managerCollage.repeatDelay);
                    }
                }
                break;

            // PHOTO_EDITOR mode does nothing beyond marking the activity changed. Collage mode
            // rotates the selected container left once on press. Frame mode repeats rotation with
            // rotateDirection 1 while held and stops it on release.
            case R.id.btnRotateL:
                PhotoEditorActivity edRotateL = (PhotoEditorActivity) host;
                edRotateL.isUnchanged = false;

                if (edRotateL.editorType != editorTypeEd) {
                    if (action == 0) {
                        if (edRotateL.editorType == editorTypes) {
                            CollageItemContainer activeItemL = edRotateL.managerCollage.selectedContainer;

                            if (activeItemL != null) {
                                activeItemL.rotateLeft();
                            }
                        }
                    }

                    if (edRotateL.editorType == editorTypeFr) {
                        if (action == 1) {
                            edRotateL.managerCollage.stopLongPress();
                        } else {
                            ManagerCollage managerCollage = edRotateL.managerCollage;
                            managerCollage.rotateDirection = 1;
                            managerCollage.stopLongPress();
                            managerCollage.handler.postDelayed(managerCollage.rotateRunnable, managerCollage.repeatDelay);
                        }
                    }
                }
                break;

            case R.id.btnRotate360:
                // The branch is chosen from this.activity, which is the same object as host; in
                // PHOTO_EDITOR mode effect code 1 is rendered on release.
                EditorType currentType = this.activity.editorType;

                if (currentType == editorTypeEd) {
                    if (action == 1) {
                        PhotoEditorActivity editor = (PhotoEditorActivity) host;

                        synchronized (editor) {
                            editor.isUnchanged = false;


                            if (editor.editorType == editorTypeEd) {
                                editor.renderEffect(1);
                            }
                        }
                    }
                } else if (currentType == editorTypes) {
                    PhotoEditorActivity editor = (PhotoEditorActivity) host;
                    synchronized (editor) {
                        editor.isUnchanged = false;

                        if (editor.editorType == editorTypeEd) {
                            editor.renderEffect(1);
                        }
                    }
                }
                break;
            case R.id.btnChangePhoto:
                // The picker opens on release only, so the press and the drag-off do not each open
                // it.
                if (action == 1) {
                    PhotoEditorActivity editor = (PhotoEditorActivity) host;
                    editor.openImagePicker();
                }
                break;

            // Same pattern as rotate left: one right rotation on press in collage mode, or a
            // repeat with rotateDirection 2 in frame mode.
            case R.id.btnRotateR:
                PhotoEditorActivity edRotateR = (PhotoEditorActivity) host;
                edRotateR.isUnchanged = false;

                if (edRotateR.editorType != editorTypeEd) {
                    if (action == 0 && edRotateR.editorType == editorTypes) {
                        CollageItemContainer active = edRotateR.managerCollage.selectedContainer;

                        if (active != null) {
                            active.rotateRight();
                        }
                    } else if (edRotateR.editorType == editorTypeFr) {
                        if (action == 1) {
                            edRotateR.managerCollage.stopLongPress();
                        } else {
                            ManagerCollage managerCollage = edRotateR.managerCollage;
                            managerCollage.rotateDirection = 2;
                            managerCollage.stopLongPress();
                            managerCollage.handler.postDelayed(managerCollage.rotateRunnable, managerCollage.repeatDelay);
                        }
                    }
                }
                break;

            case R.id.toolsCancel:
                if (action == 1) {
                    hideTools();
                }
                // falls through: cancel hides the tools a second time, like apply

            case R.id.toolsApply:

            if (action == 1) {
                hideTools();
            }
            break;
        }
    }

    /**
     * Fades the layout's alpha from 0 to 1 over 500 ms, starting after offset milliseconds.
     */
    public final void fadeInLayout(final LinearLayout layout, int offset) {

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f);
        fadeIn.setStartDelay(offset);
        fadeIn.setDuration(500);
        fadeIn.start();

    }

    /**
     * Press feedback: shrink to 90% on down and send action 0. The pressed and released flags make
     * action 1 fire once per gesture, on whichever comes first: lifting the finger, a cancel or
     * dragging outside the bounds captured at down. Returning true consumes the events, so these views get
     * no click callbacks.
     */
    public final void setupTouchFeedback(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private boolean pressed = false;
            private boolean released = false;
            private Rect savedBounds;

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                int id = view.getId();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressed = true;
                    released = false;
                    scaleTo(0.90F);
                    // Bounds are in parent coordinates, taken from the view's layout position,
                    // which scaling does not change.
                    this.savedBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    onToolClicked(id, 0);
                } else {
                    // Touch x and y are relative to the view, so the view's left and top are added
                    // before testing; for example, left 100, top 50 and a touch at 20, 10 checks
                    // point 120, 60.
                    if (event.getAction() == MotionEvent.ACTION_MOVE && savedBounds != null && !savedBounds.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                        scaleTo(1.0F);

                        if (!released && pressed) {
                            pressed = false;
                            released = true;

                            onToolClicked(id, 1);
                        }

                        // After a drag-off this returns false, and once released is set, a later
                        // up or cancel only restores the scale.
                        return false;
                    }

                    // Reached only when the move did not leave the bounds, or when the event is an
                    // up or cancel.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        scaleTo(1.0F);

                        if (!released && pressed) {
                            pressed = false;
                            released = true;

                            onToolClicked(id, 1);
                        }
                    }
                }

                return true;
            }

            private void scaleTo(float value) {
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
    }

    /**
     * Hides the whole tool layout and reports View.GONE to the activity's onToolSelected.
     */
    public final class HideToolsCallback implements CollageTask {
        @Override
        public final void apply() {
            layoutTools.setVisibility(View.GONE);
            ((PhotoEditorActivity) host).onToolSelected(View.GONE);
        }
    }

    public final void hideTools() {
        // The hide is handed to UiHelper's post instead of being run directly on the caller's
        // stack.
        UiHelper.getInstance().post(new HideToolsCallback());
    }

    public final class NoOpClickListener implements View.OnClickListener {
        // Empty handler to block clicks...
        @Override
        public void onClick(View v) {

        }
    }
}
