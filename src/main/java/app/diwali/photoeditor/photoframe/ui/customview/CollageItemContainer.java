/*
 * Holds one photo cell of a frame or collage: a child image view clipped to a path, with touch
 * gestures for moving, rotating and pinch-scaling the image when the editor is in photo-frame
 * mode. In collage mode, rotate, flip and zoom are forwarded to ImageViewCollage itself; in frame
 * mode they change the child's view rotation and scale here, with the magnitude kept in scale.
 * bindViews must run after the children are inflated and before anything that touches
 * imageViewCollage. setImageBitmap keeps the original bitmap on the child so relayoutBitmap and
 * resetPosition can rescale it later from the container's layout-param size.
 */
package app.diwali.photoeditor.photoframe.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.model.CollageItem;
import app.diwali.photoeditor.photoframe.callback.CollageEventListener;
import app.diwali.photoeditor.photoframe.ui.EditorState;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.mode.CollageMode;
import app.diwali.photoeditor.photoframe.ui.mode.TouchMode;
import app.diwali.photoeditor.photoframe.ui.TouchUtils;

import core.util.AppLog;
import core.util.AppUtils;
import app.diwali.photoeditor.photoframe.callback.Action;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Clip shapes for onDraw: pathDefine wins, then pathOneShape, and pathDefault is rebuilt as a
     * rounded rectangle when neither is set.
     */
    private Path pathDefine, pathDefault, pathOneShape;
    private ImageViewCollage imageViewCollage;
    private float radius;
    private int height;
    private int highlightColor;
    /**
     * Last pinch factor applied in onScale; zero means there is no previous factor to compare
     * signs with.
     */
    private float lastScaleFactor;
    private ImageView addPhotoIcon, maskBlack;
    private int backgroundColor;

    /**
     * Pinch gesture state, captured on the second finger down and read on each move while
     * touchMode is ZOOM.
     */
    private PointF pinchCenter;
    private float pinchSpacing;
    private float zoomStartAngle;
    private float currentAngle;
    private TouchMode touchMode;
    private ScaleGestureDetector scaleDetector;
    private CollageItem itemCollage;
    /**
     * Mirror of the container's own position; setX and setY keep these in step with the view.
     */
    private float realPx;
    private float realPy;
    private Path pathDefineWithCorner;
    private float space;
    private PointF touchDownPoint, startPosition;
    private float startRotation;

    private int width;
    /**
     * Unsigned frame-mode zoom level, kept between 0.1 and 8; the sign of each child scale axis
     * carries any flip separately.
     */
    private float scale;

    public CollageItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightColor = 0xffff0000;
        this.backgroundColor = 0xffffffff;
        zoomStartAngle = 0;
        pinchCenter = new PointF();
        height = 0;
        radius = 0;
        realPx = 0;
        realPy = 0;
        startRotation = 0;
        scale = 1.0f;
        space = 0;
        lastScaleFactor = 0;
        touchDownPoint = new PointF();
        startPosition = new PointF();
        touchMode = TouchMode.NONE;
        currentAngle = 0;
        pinchSpacing = 1;
        width = 0;

        init(context);
    }

    /**
     * Scales the bitmap to cover the container while keeping its aspect ratio; it expects layout
     * params to hold pixel sizes. Example: a 400x300 cell and an 800x400 bitmap give 400x200
     * first, which is shorter than 300, so the height becomes 300 and the width 600.
     */
    private Bitmap scaleBitmapToFit(Bitmap bit, CollageItemContainer parent) {
        if (bit == null || parent == null) return null;
        float w = parent.getLayoutParams().width;
        float h = w * bit.getHeight() / bit.getWidth();

        if (h < parent.getLayoutParams().height) {
            h = parent.getLayoutParams().height;
            w = h * bit.getWidth() / bit.getHeight();
        }

        AppLog.log("WH", "w,h = " + w + "\t" + h);
        return AppUtils.getInstance().resizeBitmap(bit, (int) h, (int) w);
    }

    /**
     * Sets the bitmap as the child's background, sizes the child to it and centres it, using
     * integer halves. A 400x300 cell with a 400x600 bitmap puts the child at (0, -150). Rotation,
     * scale and the pinch history reset so later gestures start fresh.
     */
    private void applyBitmap(Bitmap bit) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bit);
        int w = bit.getWidth();
        int h = bit.getHeight();
        imageViewCollage.setScaleX(1);
        imageViewCollage.setScaleY(1);
        imageViewCollage.setRotation(0);
        imageViewCollage.getLayoutParams().width = w;
        imageViewCollage.getLayoutParams().height = h;
        imageViewCollage.setX((getLayoutParams().width / 2) - (w / 2));
        imageViewCollage.setY(getLayoutParams().height / 2 - h / 2);
        imageViewCollage.setBackgroundDrawable(bitmapDrawable);
        scale = 1;
        lastScaleFactor = 0;
    }

    private void init(Context context) {
        // Software layer so the canvas clipPath calls in onDraw are done by the software renderer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Touch handling and the scale detector exist only in photo-frame mode; in collage mode
        // this view installs no touch listener.
        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(context, this);
        }

    }

    /**
     * The right and bottom edges are stored as width and height and bound the default rounded clip
     * in onDraw.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = right;
        height = bottom;
    }

    /**
     * Rescales the stored original for the current cell size and hands the result to the child
     * through AppUtils.runOnMain; it does nothing when there is no original.
     */
    public void relayoutBitmap() {
        final Bitmap b = scaleBitmapToFit(imageViewCollage.getBitmapOrigin(), this);
        if (b != null) {
            AppUtils.getInstance().runOnMain(new Action() {
                @Override
                public void run() {
                    imageViewCollage.setImageBitmap(b);
                    imageViewCollage.requestLayout();
                }
            });
            AppLog.log("ViewItemCollage", "onLayoutChange");
        }
    }

    /**
     * Must run once the children exist; in collage mode the add-photo icon is removed and nulled,
     * so any later code that uses it checks for null.
     */
    public void bindViews() {
        imageViewCollage = findViewById(R.id.imageViewCollage);
        addPhotoIcon = findViewById(R.id.iconAddPhoto);
        maskBlack = findViewById(R.id.maskBlack);
        if (EditorState.mode == CollageMode.PHOTO_COLLAGE) {
            removeView(addPhotoIcon);
            addPhotoIcon = null;
        }
        imageViewCollage.setCollageItemContainer(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pathDefine == null) {
            if (pathOneShape != null) {
                canvas.clipPath(pathOneShape);
                AppLog.log("ViewItemCollage", "onDraw pathOneShape");
            } else {
                pathDefault = new Path();
                // A new rounded rectangle is built on every draw so that changes to radius or size
                // take effect; setRadius invalidates for this reason.
                pathDefault.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
                pathDefault.close();
                canvas.clipPath(pathDefault);
            }
        } else {
            canvas.clipPath(pathDefine);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each event is first passed to the shared collage listener, and the activity's scroll
        // view is locked so a drag on the photo does not scroll the page.
        if (EditorState.collageListener != null) {
            EditorState.collageListener.dispatchTouch(v, event);
            PhotoEditorActivity.lockScrollView.setScrollingEnabled(false);
        }
        // While the add-photo icon is showing, a press shrinks it to 80% and tints the child with
        // the highlight colour, and a release restores both and reports onRelease; the gesture
        // switch below still runs.
        if (addPhotoIcon != null && addPhotoIcon.isShown()) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    EditorState.collageListener.selectItem(this);
                    addPhotoIcon.setScaleX(0.8f);
                    addPhotoIcon.setScaleY(0.8f);
                    imageViewCollage.setBackgroundColor(highlightColor);
                    break;
                case MotionEvent.ACTION_UP:
                    addPhotoIcon.setScaleX(1);
                    addPhotoIcon.setScaleY(1);
                    imageViewCollage.setBackgroundColor(backgroundColor);
                    if (EditorState.collageListener != null) {
                        EditorState.collageListener.onRelease();
                    }
                    break;
            }
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Touch-down records the finger point, the child's position and its rotation as the
            // baseline for dragging.
            case MotionEvent.ACTION_DOWN: {
                EditorState.collageListener.setSelectable(false);
                EditorState.collageListener.selectItem(this);
                touchDownPoint.set(event.getX(), event.getY());
                startPosition.set(imageViewCollage.getX(), imageViewCollage.getY());
                startRotation = imageViewCollage.getRotation();
                touchMode = TouchMode.DRAG;
            }
            break;
            // A second finger enters zoom only when the fingers are more than 10 px apart, which
            // avoids an unstable angle and midpoint; the start angle and rotation are recorded in
            // either case.
            case MotionEvent.ACTION_POINTER_DOWN: {
                pinchSpacing = TouchUtils.getSpacing(event);
                if (pinchSpacing > 10) {
                    TouchUtils.midPoint(pinchCenter, event);
                    touchMode = TouchMode.ZOOM;
                }
                zoomStartAngle = TouchUtils.getRotation(event);
                startRotation = imageViewCollage.getRotation();
            }
            break;
            case MotionEvent.ACTION_MOVE:
                // Drag sets the child's translation to the position saved at touch-down plus the
                // finger's travel since then.
                if (touchMode == TouchMode.DRAG) {
                    float dx = event.getX() - touchDownPoint.x;
                    float dy = event.getY() - touchDownPoint.y;
                    imageViewCollage.setTranslationX(startPosition.x + dx);
                    imageViewCollage.setTranslationY(startPosition.y + dy);
                } else if (touchMode == TouchMode.ZOOM) {
                    // Rotation follows the change in the finger angle: with a start rotation of
                    // 10, a start angle of 30 and a current angle of 45 the child turns to 25
                    // degrees. Scale is applied with each axis's current sign kept, so a flip
                    // survives the pinch.
                    currentAngle = TouchUtils.getRotation(event);
                    imageViewCollage.setRotation(startRotation + (currentAngle - zoomStartAngle));

                    if (imageViewCollage.getScaleX() < 0) {
                        imageViewCollage.setScaleX(-scale);
                    } else imageViewCollage.setScaleX(scale);
                    if (imageViewCollage.getScaleY() < 0) imageViewCollage.setScaleY(-scale);
                    else imageViewCollage.setScaleY(scale);

                }
                // The relayout is posted so it runs after this event is handled, and the child is
                // invalidated now to show the new transform.
                refresh();
                imageViewCollage.requestLayout();
                imageViewCollage.invalidate();
                break;

            // Lifting any finger ends the gesture, so removing one of two fingers stops zooming
            // instead of switching to drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                touchMode = TouchMode.NONE;
            }
            break;
        }
        // The detector sees every event after the manual handling; its onScale updates scale,
        // which the next ZOOM move applies to the child.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        AppLog.log("ViewItemCollage", " scaleFactor = " + scaleFactor);
        // A factor is applied only when there is no previous one or it has the same sign as the
        // last; otherwise the history resets and this step is skipped. Example: scale 7.5 times
        // 1.2 gives 9, which is clamped to 8.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(0.1f, Math.min(scale, 8.0f));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    public ImageViewCollage getImageViewCollage() {
        return imageViewCollage;
    }

    public CollageItem getItemCollage() {
        return itemCollage;
    }

    public Path getPathDefault() {
        return pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public float getRadius() {
        return radius;
    }

    public float getRealPx() {
        return realPx;
    }

    public float getRealPy() {
        return realPy;
    }

    public float getSpace() {
        return space;
    }


    /**
     * Posts a relayout and redraw for the container to the message queue instead of doing them
     * inside the current call.
     */
    public void refresh() {
        post(new LayoutRefreshTask());
    }

    class LayoutRefreshTask implements Runnable {
        @Override
        public void run() {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Only acts once the child has been laid out with a nonzero size and an original bitmap
     * exists; it then rescales the original and re-centres it with the transform reset.
     */
    public void resetPosition() {
        if (imageViewCollage.getWidth() > 0 && imageViewCollage.getHeight() > 0 && imageViewCollage.getBitmapOrigin() != null) {
            applyBitmap(scaleBitmapToFit(imageViewCollage.getBitmapOrigin(), this));
            AppLog.log("ViewItemCollage", "resetPositionImageViewCollageForFrame");
        }
    }

    /**
     * In frame mode each call turns 2 degrees; going below -360 wraps to 0, and rotateRight wraps
     * above 360 the same way.
     */
    public void rotateLeft() {
        if (imageViewCollage == null) return;

        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            float angle = imageViewCollage.getRotation() - 2;
            if (angle < -360) angle = 0;
            imageViewCollage.setRotation(angle);
        } else imageViewCollage.rotateLeft();

    }

    public void rotateRight() {
        if (imageViewCollage == null)
            return;

        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            float angle = imageViewCollage.getRotation() + 2;
            if (angle > 360) angle = 0;
            imageViewCollage.setRotation(angle);
        } else imageViewCollage.rotateRight();

    }

    /**
     * Negating the scale on one axis mirrors the image without changing its size; zoomIn and
     * zoomOut keep that sign.
     */
    public void flipHorizontal() {
        if (imageViewCollage == null)
            return;

        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            imageViewCollage.setScaleX(imageViewCollage.getScaleX() * -1);
        } else imageViewCollage.flipHorizontal();
    }

    public void flipVertical() {
        if (imageViewCollage == null)
            return;

        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            imageViewCollage.setScaleY(imageViewCollage.getScaleY() * -1);
        } else imageViewCollage.flipVertical();
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public void setItemCollage(CollageItem itemCollage) {
        this.itemCollage = itemCollage;
    }

    public void setPathDefine(Path pathDefine) {
        this.pathDefine = pathDefine;
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * The field is set immediately, but the move is posted so it happens on the UI thread after
     * pending layout; setX then stores the same value again.
     */
    public void setRealPx(final float px) {
        realPx = px;
        post(new Runnable() {
            @Override
            public void run() {
                setX(px);
            }
        });

    }

    public void setRealPy(final float py) {
        realPy = py;
        post(new Runnable() {
            @Override
            public void run() {
                setY(py);
            }
        });
    }

    public void setSpace(float space) {
        this.space = space;
    }

    /**
     * The original is stored before the null check, so a null bitmap still clears the stored
     * original. In frame mode the cover-scaled copy is centred and the add-photo icon is removed
     * for good.
     */
    public void setImageBitmap(Bitmap bitmap) {
        Bitmap b = scaleBitmapToFit(bitmap, this);
        imageViewCollage.setBitmapOrigin(bitmap);
        if (b == null) return;
        if (EditorState.mode == CollageMode.PHOTO_COLLAGE) imageViewCollage.setImageBitmap(b);

        else {
            applyBitmap(b);
            if (addPhotoIcon != null) {
                removeView(addPhotoIcon);
                addPhotoIcon = null;
            }
        }
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
    }

    /**
     * Every tag must be a CollageItem or null, or the cast throws a ClassCastException; setting
     * the tag also replaces itemCollage.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        itemCollage = (CollageItem) tag;
    }

    @Override
    public void setX(float x) {
        realPx = x;
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        realPy = y;
        super.setY(y);
    }

    /**
     * Returns early when the mask is already in the requested state, so a fade animation is not
     * restarted on a view that is already shown or hidden.
     */
    public void setMaskVisible(boolean visible, boolean animate) {
        if (visible) {
            if (maskBlack.getVisibility() == View.VISIBLE) return;
            maskBlack.setVisibility(View.VISIBLE);
            if (animate)
                maskBlack.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage));
        } else {
            if (maskBlack.getVisibility() == View.GONE) return;
            maskBlack.setVisibility(View.GONE);
            if (animate) {
                maskBlack.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage));
            }
        }
    }

    /**
     * Frame-mode step of 0.02 capped at 8, so 7.99 becomes 8 rather than 8.01; zoomOut steps down
     * the same way with a floor of 0.1.
     */
    public void zoomIn() {
        if (imageViewCollage == null)
            return;

        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            scale += 0.02f;
            if (scale > 8) scale = 8;
            if (imageViewCollage.getScaleX() < 0) imageViewCollage.setScaleX(-scale);
            else imageViewCollage.setScaleX(scale);

            if (imageViewCollage.getScaleY() < 0) imageViewCollage.setScaleY(-scale);
            else imageViewCollage.setScaleY(scale);
        } else imageViewCollage.zoomIn();

    }

    public void zoomOut() {
        if (imageViewCollage == null)
            return;

        if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            scale -= 0.02f;
            if (scale < 0.1f) scale = 0.1f;
            if (imageViewCollage.getScaleX() < 0) imageViewCollage.setScaleX(-scale);
            else imageViewCollage.setScaleX(scale);

            if (imageViewCollage.getScaleY() < 0) imageViewCollage.setScaleY(-scale);
            else imageViewCollage.setScaleY(scale);
        } else imageViewCollage.zoomOut();

    }
}
