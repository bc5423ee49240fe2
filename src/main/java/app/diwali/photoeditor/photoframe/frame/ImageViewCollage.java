/*
 * Shows one photo cell of a collage and lets the user pan, pinch-zoom and, when AppUtils.counter
 * is 2, rotate it by editing matrix2 and pushing it to the view with setImageMatrix. Two bitmaps
 * are kept: bitmapOrigin is the source that flips and rotations are applied to, and bitmap is
 * whatever setImageBitmap last displayed, which is used for size checks. setImageBitmap resets
 * matrix2, so a transform that swaps the bitmap must save and restore scale and offset around that
 * call. A touch-down first passes a point-in-polygon test against listPointOfPath, then drag or
 * zoom is rebuilt from savedMatrix, and every event that is not rejected ends in clampMatrix.
 * onLayout records the view size and arms autoFill, which refitBitmap consumes once.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.gesture.MotionMath;
import app.layout.Transform;
import app.layout.UiHelper;
import util.AppUtils;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener {

    public CollageItemContainer collageItemContainer;
    /**
     * Two-finger start coordinates stored as x0, x1, y0, y1; ACTION_MOVE can rotate only while
     * this is non-null, and it is cleared on an accepted touch-down and on any pointer lift.
     */
    public float[] pointerCoords = null;
    /**
     * Polygon outline of this cell in touch coordinates; when null every touch-down is accepted,
     * otherwise it must fall inside the polygon.
     */
    public PointF[] listPointOfPath = null;

    /**
     * Bitmap currently displayed, replaced on every setImageBitmap call and measured against the
     * view in zoomBy, refitBitmap and clampMatrix.
     */
    public Bitmap bitmap;
    /**
     * Source bitmap that flips and rotations change; fitOriginBitmap and refitBitmap always scale
     * from it rather than from an earlier scaled copy.
     */
    public Bitmap bitmapOrigin;
    /**
     * Live image matrix; gestures, zoomBy and clampMatrix edit it and then pass it to
     * setImageMatrix.
     */
    public Matrix matrix2 = new Matrix();

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    public PointF midPoint = new PointF();
    /**
     * DRAG after an accepted touch-down, ZOOM after a second finger lands more than 10 apart, NONE
     * after any pointer lifts.
     */
    public int mode = NONE;
    /**
     * Finger distance when the second pointer went down; ACTION_MOVE divides the current distance
     * by it to get the zoom factor.
     */
    public float startSpread = 1.0f;
    /**
     * Filled by saveScaleAndOffset before a flip and written back by restoreScaleAndOffset after
     * it.
     */
    public PointF savedScale = new PointF();
    public PointF savedOffset = new PointF();
    /**
     * Matrix at the start of the current gesture; each move rebuilds matrix2 from it, so deltas
     * are measured from the gesture start instead of piling up per event.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * Anchor point for drags; move deltas are the current position minus this point.
     */
    public PointF lastTouch = new PointF();

    /**
     * Angle of the two-finger line when the second finger went down; rotation applies the
     * difference from it.
     */
    public float _prevOrientation = 0;
    /**
     * One-shot flag: refitBitmap does work only while it is true and clears it on exit; onLayout,
     * rotations and setAutoFillBitmap set it.
     */
    public boolean autoFill = false;
    /**
     * Size from the last layout pass that reported a change; zero until the first such pass.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    public ImageViewCollage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Touch handling and the MATRIX scale type are installed only when AppUtils.counter
        // is 1 at construction time.
        if (AppUtils.counter == 1) {
            setOnTouchListener(this);
            setScaleType(ImageView.ScaleType.MATRIX);
        }
    }

    /**
     * Dispatches the public zoom, flip and rotate methods. Zoom steps add or subtract 0.02 on both
     * scale entries. Flips mirror both bitmaps and keep the current zoom and pan. Rotations drop
     * the current zoom instead: the turned source is refitted to the view and autoFill is armed so
     * refitBitmap can enlarge a result that no longer covers the view.
     */
    private void setBITMAP_TRANSFORM(Transform transform) {
        switch (transform) {
            case ZOOM_IN:
                zoomBy(0.02f);
                break;

            case ZOOM_OUT:
                zoomBy(-0.02f);
                break;

            case FLIP_H:
                // Captured before setImageBitmap, which resets matrix2 to identity.
                saveScaleAndOffset();

                bitmap = flipBitmap(bitmap, Transform.FLIP_H);
                // The source is mirrored too, so later rotations and refits match what is on
                // screen.
                bitmapOrigin = flipBitmap(bitmapOrigin, Transform.FLIP_H);
                setImageBitmap(bitmap);

                // Reapplies the captured scale and translation to the freshly reset matrix.
                restoreScaleAndOffset();
                break;

            case FLIP_V:
                saveScaleAndOffset();

                bitmap = flipBitmap(bitmap, Transform.FLIP_V);
                bitmapOrigin = flipBitmap(bitmapOrigin, Transform.FLIP_V);
                setImageBitmap(bitmap);

                restoreScaleAndOffset();
                break;

            case ROTATE_L:
                // Only the source is rotated; fitOriginBitmap rebuilds the displayed bitmap from
                // it and resets the matrix.
                bitmapOrigin = rotateBitmap(bitmapOrigin, Transform.ROTATE_L);
                fitOriginBitmap();
                // Arming the flag and calling refitBitmap right away enlarges the rotated image
                // now rather than on the next touch-down.
                autoFill = true;
                refitBitmap();
                break;

            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, Transform.ROTATE_R);
                fitOriginBitmap();
                autoFill = true;
                refitBitmap();
                break;
        }
    }

    /**
     * Enlarges the image to cover the view when the displayed size, matrix scale times bitmap
     * size, falls short in either dimension. It first matches the view width and scales height in
     * proportion; if that height is still short, it matches the view height instead. Example: view
     * 400x300, source 800x400: width 400 gives height 200, under 300, so height becomes 300 and
     * width 800*300/400 = 600, giving 600x300. The flag is cleared even when nothing was rescaled.
     */
    public final void refitBitmap() {
        if (autoFill) {
            float[] values = new float[9];
            matrix2.getValues(values);

            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                float scaleX = values[0] * bitmap.getWidth();
                float scaleY = values[4] * bitmap.getHeight();

                if (scaleX < viewWidth || scaleY < viewHeight) {
                    float newWidth = viewWidth;
                    float newHeight = bitmapOrigin.getHeight() * newWidth / bitmapOrigin.getWidth();

                    if (newHeight < viewHeight) {
                        newHeight = viewHeight;
                        newWidth = bitmapOrigin.getWidth() * newHeight / bitmapOrigin.getHeight();
                    }

                    // Passes height before width, as fitOriginBitmap does; showing the result also
                    // resets the matrix.
                    Bitmap bitmapScale = UiHelper.getInstance().scaleBitmap(bitmapOrigin, (int) newHeight, (int) newWidth);
                    setImageBitmap(bitmapScale);
                }
            }

            autoFill = false;
        }
    }

    /**
     * Shows bitmapOrigin, scaled by the same width-then-height rule as refitBitmap when it is
     * larger than the view in either dimension. Example: view 400x300, source 1200x600: width 400
     * gives height 200 < 300, so height 300 and width 600. A source that fits inside the view is
     * shown at its own size and may leave gaps, which is why rotations follow it with refitBitmap.
     * A null or zero-sized source leaves the display unchanged.
     */
    public final void fitOriginBitmap() {
        if (bitmapOrigin != null) {
            // set new size for image
            if (bitmapOrigin.getWidth() > 0 && bitmapOrigin.getHeight() > 0) {
                float bitmapHeight = bitmapOrigin.getHeight();
                float bitmapWidth = bitmapOrigin.getWidth();

                if (bitmapWidth > viewWidth || bitmapHeight > viewHeight) {
                    float newWidth = viewWidth;
                    float newHeight = bitmapOrigin.getHeight() * newWidth / bitmapOrigin.getWidth();

                    if (newHeight < viewHeight) {
                        newHeight = viewHeight;
                        newWidth = bitmapOrigin.getWidth() * newHeight / bitmapOrigin.getHeight();
                    }

                    Bitmap bitmapScale = UiHelper.getInstance().scaleBitmap(bitmapOrigin, (int) newHeight, (int) newWidth);
                    setImageBitmap(bitmapScale);
                }
                else {
                    setImageBitmap(bitmapOrigin);
                }
            }
        }
    }

    /**
     * Mirrors the whole bitmap through Bitmap.createBitmap with a matrix that scales one axis by
     * -1; any transform other than FLIP_H or FLIP_V passes an identity matrix.
     */
    public final Bitmap flipBitmap(Bitmap bitmap, Transform transform) {
        Matrix matrix = new Matrix();

        if (transform == Transform.FLIP_V) {
            matrix.postScale(1, -1); // vertical
        }

        if (transform == Transform.FLIP_H) {
            matrix.postScale(-1, 1); // horizontal
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Turns the whole bitmap a quarter turn, clockwise for ROTATE_R and counter-clockwise for
     * ROTATE_L, so width and height swap: 800x400 becomes 400x800.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, Transform transform) {
        Matrix matrix = new Matrix();

        if (transform == Transform.ROTATE_R) {
            matrix.postRotate(90);
        }

        if (transform == Transform.ROTATE_L) {
            matrix.postRotate(-90);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public final void flipHorizontal() {
        setBITMAP_TRANSFORM(Transform.FLIP_H);
    }

    public final void flipVertical() {
        setBITMAP_TRANSFORM(Transform.FLIP_V);
    }

    /**
     * Only the scale and translation entries are kept; skew and rotation entries are not saved.
     */
    public final void saveScaleAndOffset() {
        float[] values = new float[9];
        matrix2.getValues(values);
        savedScale.set(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
        savedOffset.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    /**
     * Starts from the current values, so entries other than scale and translation keep whatever
     * matrix2 holds now, identity right after setImageBitmap.
     */
    public final void restoreScaleAndOffset() {
        float[] values = new float[9];
        matrix2.getValues(values);
        values[Matrix.MTRANS_X] = savedOffset.x;
        values[Matrix.MTRANS_Y] = savedOffset.y;
        values[Matrix.MSCALE_X] = savedScale.x;
        values[Matrix.MSCALE_Y] = savedScale.y;
        matrix2.setValues(values);
        setImageMatrix(matrix2);
    }

    public final void zoomIn() {
        setBITMAP_TRANSFORM(Transform.ZOOM_IN);
    }

    public final void zoomOut() {
        setBITMAP_TRANSFORM(Transform.ZOOM_OUT);
    }

    public final void rotateLeft() {
        setBITMAP_TRANSFORM(Transform.ROTATE_L);
    }

    public final void rotateRight() {
        setBITMAP_TRANSFORM(Transform.ROTATE_R);
    }

    /**
     * Adds value to both scale entries directly, so zoom is about the image origin and the
     * translation is unchanged. When AppUtils.counter is 1, a result narrower or shorter than the
     * view snaps back to scale 1: a 400x300 bitmap in a 400x300 view at scale 1.0 zoomed out by
     * 0.02 becomes 392x294 and is reset. When it is 2, scale only has a floor of 0.1. Any other
     * counter value applies the change unchecked.
     */
    public final void zoomBy(float value) {
        float[] values = new float[9];
        matrix2.getValues(values);
        values[Matrix.MSCALE_X] += value;
        values[Matrix.MSCALE_Y] += value;

        if (AppUtils.counter == 1) {
            if (bitmap != null) {
                float bitmapWidth = values[Matrix.MSCALE_X] * bitmap.getWidth();
                float bitmapHeight = values[Matrix.MSCALE_Y] * bitmap.getHeight();

                if (bitmapWidth < viewWidth || bitmapHeight < viewHeight) {
                    values[Matrix.MSCALE_X] = 1;
                    values[Matrix.MSCALE_Y] = 1;
                }
            }
        }
        else if (AppUtils.counter == 2) {
            if (values[Matrix.MSCALE_X] < 0.1f) {
                values[Matrix.MSCALE_X] = 0.1f;
                values[Matrix.MSCALE_Y] = 0.1f;
            }
        }

        matrix2.setValues(values);
        setImageMatrix(matrix2);
    }

    /**
     * When AppUtils.counter is 1 and a bitmap is set, keeps the image covering the view:
     * translation on each axis is held between minus the overflow and 0, and a scale that leaves
     * the image smaller than the view resets to 1. Example: image 600 wide at scale 1 in a
     * 400-wide view gives overflowX 200, so a translation of -250 becomes -200 and +30 becomes 0.
     */
    public final void clampMatrix() {
        if (bitmap != null && AppUtils.counter == 1) {
            float[] values = new float[9];
            matrix2.getValues(values);

            float bitmapWidth = values[Matrix.MSCALE_X] * bitmap.getWidth();
            float bitmapHeight = values[Matrix.MSCALE_Y] * bitmap.getHeight();

            // Calculate how far the photo may be moved
            // The photo should always be filled inside
            float overflowX = bitmapWidth - getWidth();
            float overflowY = bitmapHeight - getHeight();

            // X validation
            if (values[Matrix.MTRANS_X] < 0) {
                if (Math.abs(values[Matrix.MTRANS_X]) > overflowX) {
                    values[Matrix.MTRANS_X] = -overflowX;
                }
            }

            if (values[Matrix.MTRANS_X] > 0) {
                values[Matrix.MTRANS_X] = 0;
            }

            // Y validation
            if (values[Matrix.MTRANS_Y] < 0) {
                if (Math.abs(values[Matrix.MTRANS_Y]) > overflowY) {
                    values[Matrix.MTRANS_Y] = -overflowY;
                }
            }

            if (values[Matrix.MTRANS_Y] > 0) {
                values[Matrix.MTRANS_Y] = 0;
            }

            // Scale validation, not zoom to smaller than window
            if (bitmapWidth < getWidth() || bitmapHeight < getHeight()) {
                values[Matrix.MSCALE_X] = 1;
                values[Matrix.MSCALE_Y] = 1;
            }

            matrix2.setValues(values);
        }

        // Set matrix
        setImageMatrix(matrix2);
    }

    /**
     * Size is recorded and autoFill armed only on a changed layout, so the next refitBitmap call,
     * on touch-down or rotation, fits against the new size.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            autoFill = true;
            viewWidth = right - left;
            viewHeight = bottom - top;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (AppUtils.collageTouchHandler != null) {
            // Forwarded before any filtering, so the handler sees every event, rejected
            // touch-downs included.
            AppUtils.collageTouchHandler.setFrameTouchAlpha(event);
        }

        // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match whichever finger caused them.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The spread is stored even when it is too small to zoom, but ZOOM mode, the only
                // place that divides by it, starts only above 10, so that divisor is never near
                // zero.
                startSpread = MotionMath.spacing(event);

                // Only check spacing > 10, can zoom image
                if (startSpread > 10f) {
                    savedMatrix.set(matrix2);
                    lastTouch.set(event.getX(), event.getY());
                    MotionMath.midPoint(midPoint, event);
                    mode = ZOOM;
                }

                // Get angle & points
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                // Rotation during ACTION_MOVE is the current angle minus this start angle.
                _prevOrientation = MotionMath.angle(event);
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                PointF[] pointOfPathTemp = listPointOfPath;
                PointF pointTouch = new PointF(event.getX(), event.getY());
                boolean touchMode;

                if (pointOfPathTemp == null) {
                    touchMode = true;
                }
                else {
                    // Ray casting: the touch is inside when it crosses the path an odd number of times
                    touchMode = false;
                    // j trails i by one and starts at the last vertex, so every edge including the
                    // closing one is tested. Example: square (0,0),(10,0),(10,10),(0,10) and touch
                    // (5,5): only the edges at x=0 and x=10 straddle y=5; the x=0 edge crosses at
                    // x 0, left of 5, and flips touchMode to true, while the x=10 edge is skipped
                    // because both its ends lie right of the touch, so the touch is inside.
                    for (int i = 0, j = pointOfPathTemp.length - 1; i < pointOfPathTemp.length; j = i++) {
                        // The half-open test, < at one end and >= at the other, counts a vertex at
                        // exactly the touch height for only one of its edges, and it ensures the
                        // two ends differ in y so the division below never divides by zero.
                        if (((pointOfPathTemp[i].y < pointTouch.y) && (pointOfPathTemp[j].y >= pointTouch.y))
                                || ((pointOfPathTemp[j].y < pointTouch.y) && (pointOfPathTemp[i].y >= pointTouch.y))) {
                            if ((pointOfPathTemp[i].x <= pointTouch.x) || (pointOfPathTemp[j].x <= pointTouch.x)) {
                                float x = pointOfPathTemp[i].x + (pointTouch.y - pointOfPathTemp[i].y)
                                        / (pointOfPathTemp[j].y - pointOfPathTemp[i].y)
                                        * (pointOfPathTemp[j].x - pointOfPathTemp[i].x);

                                if (x < pointTouch.x) {
                                    touchMode = !touchMode;
                                }
                            }
                        }
                    }
                }

                if (!touchMode) {
                    return false;
                }
                else {
                    if (AppUtils.collageTouchHandler != null) {
                        AppUtils.collageTouchHandler.selectItem(collageItemContainer);
                        AppUtils.collageTouchHandler.hideEditorPanels();
                    }
                    // Any pending autoFill runs before savedMatrix is captured, because refitting
                    // replaces the bitmap and resets matrix2.
                    refitBitmap();
                    float x = event.getX();
                    float y = event.getY();
                    savedMatrix.set(matrix2);
                    lastTouch.set(x, y);
                    mode = DRAG;
                }

                // Clears rotation state so a fresh single-finger gesture cannot rotate.
                pointerCoords = null;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // NONE also drags, so after one of two fingers lifts, the remaining finger keeps
                // panning from the anchor set in ACTION_POINTER_UP.
                if ((mode == DRAG) || (mode == NONE)) {
                    // ...Change matrix
                    matrix2.set(savedMatrix);
                    matrix2.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y); // create the transformation in the matrix of points
                }
                else if (mode == ZOOM) {
                    float distanceNew = MotionMath.spacing(event);

                    // Check distance > 10, can zoom
                    if (distanceNew > 10f) {
                        matrix2.set(savedMatrix);
                        // Ratio to the starting spread: fingers 100 apart at the start and 150 now
                        // give 1.5, applied about the start midpoint on top of savedMatrix.
                        float scale = distanceNew / startSpread;
                        matrix2.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                    // Rotate only with two fingers in free mode, otherwise drag
                    if ((pointerCoords != null) && (event.getPointerCount() >= 2) && (AppUtils.counter == 2)) {
                        float currentAngle = MotionMath.angle(event);
                        float deltaAngle = currentAngle - _prevOrientation;
                        float[] values = new float[9];
                        matrix2.getValues(values);
                        float xt = values[Matrix.MTRANS_X];
                        float yt = values[Matrix.MTRANS_Y];
                        float scalee = values[Matrix.MSCALE_X];
                        // The pivot is the translation plus half the view size times the x scale,
                        // used for both axes; getWidth() / 2 and getHeight() / 2 are integer
                        // divisions.
                        xt = xt + scalee * (getWidth() / 2);
                        yt = yt + scalee * (getHeight() / 2);

                        // Rotates by the total change in finger angle since the second finger went
                        // down.
                        matrix2.postRotate(deltaAngle, xt, yt);
                    }
                    else if (distanceNew <= 10f) {
                        matrix2.set(savedMatrix);
                        matrix2.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y); // create the transformation in the matrix of points
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                mode = NONE;
                pointerCoords = null;
                // getActionIndex is the lifting pointer; the other of the first two indices is
                // treated as the staying finger, and drag restarts from its position with the
                // current matrix as the new base.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                savedMatrix.set(matrix2);
                lastTouch.set(event.getX(remainingIndex), event.getY(remainingIndex));
                break;
            }
        }

        // Reached by every event that was not rejected, including ACTION_POINTER_UP and unlisted
        // actions.
        clampMatrix();
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        bitmap = bm;
        matrix2.reset();
        setImageMatrix(matrix2);

        if (AppUtils.counter == 1) {
            setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
        }
    }

    public CollageItemContainer getCollageItemContainer() {
        return collageItemContainer;
    }

    public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
        this.collageItemContainer = collageItemContainer;
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
    }

    /**
     * Setting true makes the next refitBitmap call, such as on the next touch-down, check whether
     * the image covers the view.
     */
    public void setAutoFillBitmap(boolean autoFill) {
        this.autoFill = autoFill;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    public void setListPointOfPath(PointF[] listPointOfPath) {
        this.listPointOfPath = listPointOfPath;
    }
}
