/*
 * Shows one photo inside a collage cell or frame, and lets the user drag it, pinch-zoom it and, in
 * frame mode, rotate it through an image matrix. A touch starts only inside the polygon held in
 * listPointOfPath. Each drag or pinch rebuilds imageMatrix from a snapshot taken when the gesture
 * starts, then constrainMatrix clamps it in collage mode and applies it. Two bitmaps are kept:
 * bitmapOrigin is the source used for every refit, and imageBitmap is the one on screen, recorded
 * by the overridden setImageBitmap, which also resets the matrix. Flip, rotate and zoom actions
 * all pass through setBITMAP_TRANSFORM, and refitting to cover the view runs once after each
 * layout change through the autoFillBitmap flag.
 */
package app.diwali.photoeditor.photoframe.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.diwali.photoeditor.photoframe.ui.EditorState;
import app.diwali.photoeditor.photoframe.ui.ManagerCollage;
import app.diwali.photoeditor.photoframe.ui.TouchUtils;
import app.diwali.photoeditor.photoframe.ui.model.CollageMode;
import app.diwali.photoeditor.photoframe.ui.model.ImageTransform;

import common.util.AppLog;
import common.util.AppUtils;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener {
    private CollageItemContainer collageItemContainer;
    /**
     * Finger positions stored when a second finger lands; the move handler only checks that this
     * is non-null before it allows rotation.
     */
    private float[] pointerCoords = null;
    /**
     * Outline of this cell in view coordinates, used by isTouchInsidePath to decide whether a
     * press belongs to this view.
     */
    public PointF[] listPointOfPath = null;
    /**
     * bitmapOrigin is the unscaled source that fitBitmap and autoFillBitmap scale from;
     * imageBitmap is whatever was last passed to setImageBitmap.
     */
    private Bitmap bitmapOrigin, imageBitmap;
    /*============DEFINE TOUCH==================*/
    private Matrix imageMatrix = new Matrix();
    private PointF midPoint = new PointF();
    /**
     * 0 means no gesture, 1 means a one-finger drag and 2 means a pinch.
     */
    private int touchMode = 0;
    private float currentAngle = 0;
    /**
     * oldScale holds the finger spacing in pixels when the pinch began, not a scale factor;
     * startAngle is the finger angle at that moment.
     */
    private float oldScale = 1f, startAngle = 0;
    private PointF savedTranslate = new PointF();
    private PointF touchStart = new PointF();
    private float lastRotation = 0;
    /**
     * Snapshot of imageMatrix at the start of a gesture; moves are applied to this snapshot rather
     * than added step by step.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Scale and translation saved by saveMatrixState so a flip can keep the user's pan and zoom.
     */
    private PointF savedScale = new PointF();
    /*==========SIZE CUA IMAGE VIEW BITMAP==============*/
    private int viewWidth = 0, viewHeight = 0;
    /**
     * One-shot request to refit; onLayout sets it, autoFillBitmap consumes it and clears it.
     */
    private boolean autoFillBitmap = false;

    public ImageViewCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // EditorState.mode is read only here, so it must be set before the view is created;
        // changing it later does not attach the touch listener.
        setupCollageTouch();
    }


    // scale bitmap to fill the view
    private void fitBitmap() {
        if (bitmapOrigin != null) {
            if (bitmapOrigin.getWidth() > 0 && bitmapOrigin.getHeight() > 0) {

                float heightBitmap = bitmapOrigin.getHeight();
                float widthBitmap = bitmapOrigin.getWidth();

                // Only bitmaps larger than the view are rescaled. For a 500x400 view and a
                // 1000x600 bitmap, w = 500 gives h = 300, which is under 400, so h becomes 400 and
                // w = 400*1000/600 ≈ 666, so the result covers both sides.
                if (widthBitmap > viewWidth || heightBitmap > viewHeight) {
                    float w = viewWidth;
                    float h = ((w * bitmapOrigin.getHeight()) / bitmapOrigin.getWidth());
                    if (h < viewHeight) {
                        h = viewHeight;
                        w = ((h * bitmapOrigin.getWidth()) / bitmapOrigin.getHeight());
                    }
                    // The size is passed as height first, then width.
                    setImageBitmap(AppUtils.getInstance().scaleBitmap(bitmapOrigin, (int) h, (int) w));
                } else {
                    setImageBitmap(bitmapOrigin);
                }
            }
        }
    }

    // flip image
    private Bitmap flipBitmap(Bitmap bitmap, ImageTransform imageTransform) {
        Matrix matrix = new Matrix();
        if (ImageTransform.FLIP_V == imageTransform)
            matrix.postScale(1, -1);
        if (ImageTransform.FLIP_H == imageTransform)
            matrix.postScale(-1, 1);

        // Scaling by -1 on one axis mirrors the pixels, and the new bitmap keeps the source size.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private void setupCollageTouch() {
        // In PHOTO_COLLAGE mode the view handles its own touches and draws through the matrix;
        // MATRIX scale type is what lets setImageMatrix take effect.
        if (EditorState.mode == CollageMode.PHOTO_COLLAGE) {
            setOnTouchListener(this);
            setScaleType(ScaleType.MATRIX);
        }

    }

    private boolean isTouchInsidePath(MotionEvent event) {
        return ManagerCollage.isPointInPolygon(listPointOfPath, new PointF(event.getX(), event.getY()));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener sees every event, even ones that land outside the cell.
        if (EditorState.collageListener != null) {
            EditorState.collageListener.onItemTouch(view, motionEvent);
        }

        switch (motionEvent.getAction() & (MotionEvent.ACTION_MASK)) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the polygon returns false, so the event is not consumed and no
                // gesture starts.
                if (!isTouchInsidePath(motionEvent)) {
                    AppLog.debug("CLICK", "Click ngoai vung");
                    return false;
                }
                if (EditorState.collageListener != null) {
                    EditorState.collageListener.onItemSelected(collageItemContainer);
                    EditorState.collageListener.setControlsVisible(false);
                }
                // The first press after a layout change refits the bitmap before the matrix
                // snapshot is taken.
                autoFillBitmap();
                savedMatrix.set(imageMatrix);
                touchStart.set(motionEvent.getX(), motionEvent.getY());
                touchMode = 1;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldScale = TouchUtils.spacing(motionEvent);
                // Pinches with fingers 10 px apart or less are ignored; this keeps the later
                // division by oldScale away from near-zero values.
                if (oldScale > 10f) {
                    savedMatrix.set(imageMatrix);
                    touchStart.set(motionEvent.getX(), motionEvent.getY());
                    TouchUtils.midPoint(midPoint, motionEvent);
                    touchMode = 2;
                }
                pointerCoords = new float[4];
                pointerCoords[0] = motionEvent.getX(0);
                pointerCoords[1] = motionEvent.getX(1);
                pointerCoords[2] = motionEvent.getY(0);
                pointerCoords[3] = motionEvent.getY(1);

                startAngle = TouchUtils.rotation(motionEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                pointerCoords = null;
                // With two fingers down, lifting index 0 leaves index 1, and the reverse. The drag
                // anchor moves to the finger that stays, so the next move continues from there
                // without a jump.
                int remainingIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
                savedMatrix.set(imageMatrix);
                touchStart.set(motionEvent.getX(remainingIndex), motionEvent.getY(remainingIndex));
                break;
            case MotionEvent.ACTION_MOVE:
                // Any mode other than 2, including 0 after a finger lifts, is treated as a drag.
                // The total offset from touchStart is applied to savedMatrix; from (100,100) to
                // (130,90) this gives a translation of (30,-10).
                if (touchMode == 1 || touchMode != 2) {
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(motionEvent.getX() - touchStart.x, motionEvent.getY() - touchStart.y);
                } else {
                    float newScale = TouchUtils.spacing(motionEvent);
                    if (newScale > 10f) {
                        imageMatrix.set(savedMatrix);
                        // A ratio of current to starting spacing, so fingers moving from 100 px to
                        // 200 px apart double the size around their midpoint.
                        float scale = newScale / oldScale;
                        AppLog.debug("ImageViewCollage", " scale = " + scale);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    // Rotation applies only in PHOTO_FRAME mode. Otherwise the pinch keeps its scale;
                    // a spacing of 10 px or less falls back to a translation from savedMatrix.
                    if (pointerCoords != null && motionEvent.getPointerCount() >= 2 && EditorState.mode == CollageMode.PHOTO_FRAME) {
                        currentAngle = TouchUtils.rotation(motionEvent);
                        float average = currentAngle - startAngle;
                        float[] matrix = new float[9];
                        imageMatrix.getValues(matrix);
                        float x = matrix[2];
                        float y = matrix[5];
                        float scale = matrix[Matrix.MSCALE_X];
                        // The pivot is the matrix translation plus half the view size times the
                        // current x-scale, and the x-scale is used for both axes.
                        imageMatrix.postRotate(average, x + ((getWidth() / 2) * scale), y + ((getHeight() / 2) * scale));
                        lastRotation = average;
                        AppLog.debug("ImageViewCollage", "rotateOld : " + lastRotation);
                    } else if (newScale <= 10f) {
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postTranslate(motionEvent.getX() - touchStart.x, motionEvent.getY() - touchStart.y);
                    }
                }
                break;
            default:
                break;
        }

        // Runs after every event, so the clamped matrix is also what the next gesture snapshots.
        constrainMatrix();

        return true;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, ImageTransform imageTransform) {
        Matrix matrix = new Matrix();
        if (ImageTransform.ROTATE_R == imageTransform)
            matrix.postRotate(90);
        if (ImageTransform.ROTATE_L == imageTransform)
            matrix.postRotate(-90);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private void setBITMAP_TRANSFORM(ImageTransform bITMAP_TRANSFORM) {
        switch (bITMAP_TRANSFORM) {
            case ROTATE_L:
                // Rotating changes the aspect ratio, so the source is refitted and then checked
                // again by forcing autoFillBitmap to run at once.
                bitmapOrigin = rotateBitmap(bitmapOrigin, ImageTransform.ROTATE_L);
                fitBitmap();
                autoFillBitmap = true;
                autoFillBitmap();
                break;
            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, ImageTransform.ROTATE_R);
                fitBitmap();
                autoFillBitmap = true;
                autoFillBitmap();
                break;
            case FLIP_H:
                // setImageBitmap resets the matrix, so scale and translation are saved first and
                // written back afterwards. Both bitmaps are flipped so that later refits from
                // bitmapOrigin stay mirrored.
                saveMatrixState();
                // FLIP BITMAP
                imageBitmap = flipBitmap(imageBitmap, ImageTransform.FLIP_H);
                bitmapOrigin = flipBitmap(bitmapOrigin, ImageTransform.FLIP_H);
                // SET IMAGE BITMAP
                setImageBitmap(imageBitmap);
                // RESTORE MATRIX
                restoreMatrixState();
                break;
            case FLIP_V:
                saveMatrixState();
                // FLIP BITMAP
                imageBitmap = flipBitmap(imageBitmap, ImageTransform.FLIP_V);
                bitmapOrigin = flipBitmap(bitmapOrigin, ImageTransform.FLIP_V);
                // SET IMAGE BITMAP
                setImageBitmap(imageBitmap);
                // RESTORE MATRIX
                restoreMatrixState();
                break;
            case ZOOM_IN:
                // Each step adds 0.02 to the scale entries, with no pivot, so the image grows or
                // shrinks from its current translation.
                zoomBy(0.02f);
                break;
            case ZOOM_OUT:
                zoomBy(-0.02f);
                break;
            default:
                break;
        }
    }

    // for Flip
    private void saveMatrixState() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Only scale and translation are kept; restoreMatrixState writes them into the matrix that
        // setImageBitmap has just reset to identity.
        savedScale.set(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
        savedTranslate.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    // for Flip
    private void restoreMatrixState() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        values[Matrix.MTRANS_X] = savedTranslate.x;
        values[Matrix.MTRANS_Y] = savedTranslate.y;
        values[Matrix.MSCALE_X] = savedScale.x;
        values[Matrix.MSCALE_Y] = savedScale.y;
        imageMatrix.setValues(values);
        setImageMatrix(imageMatrix);
    }

    // for Zoom
    private void zoomBy(float scale) {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        values[Matrix.MSCALE_X] += scale;
        values[Matrix.MSCALE_Y] += scale;
        // In collage mode a zoom that would leave the image smaller than the view returns it to
        // scale 1. For a 500 px wide bitmap in a 500 px view, zooming out from 1 gives 490 px, so
        // the scale goes back to 1.
        if (EditorState.mode == CollageMode.PHOTO_COLLAGE) {
            if (imageBitmap != null) {
                float scaledImageHeight = values[Matrix.MSCALE_Y] * imageBitmap.getHeight();
                if (values[Matrix.MSCALE_X] * imageBitmap.getWidth() < viewWidth || scaledImageHeight < viewHeight) {
                    values[Matrix.MSCALE_X] = 1;
                    values[Matrix.MSCALE_Y] = 1;
                }
            }

        } else if (EditorState.mode == CollageMode.PHOTO_FRAME) {
            // Frame mode has no coverage rule; it only keeps the scale from dropping below 0.1.
            if (values[Matrix.MSCALE_X] < 0.1f) {
                values[Matrix.MSCALE_X] = 0.1f;
                values[Matrix.MSCALE_Y] = 0.1f;
            }
        }
        AppLog.debug("TEST_ZOOM", "values[Matrix.MSCALE_X]   = " + values[Matrix.MSCALE_X]);
        imageMatrix.setValues(values);
        setImageMatrix(imageMatrix);
    }

    // for Move
    public void constrainMatrix() {

        // Clamping happens only in collage mode with EditorState.constrainMove set; otherwise the
        // matrix is applied unchanged.
        if ((imageBitmap != null) && (EditorState.mode == CollageMode.PHOTO_COLLAGE) && (EditorState.constrainMove)) {

            float[] values = new float[9];
            imageMatrix.getValues(values);

            float imageWidth = values[Matrix.MSCALE_X] * imageBitmap.getWidth();
            float imageHeight = values[Matrix.MSCALE_Y] * imageBitmap.getHeight();

            // diffX and diffY are how far the scaled image is larger than the view, which is the
            // most it may shift left or up.
            float diffX = imageWidth - getWidth();
            float diffY = imageHeight - getHeight();

            // With an image 600 px wide in a 500 px view, diffX is 100, so a translation of -150
            // becomes -100 and a translation of +20 becomes 0; the image edge never comes inside
            // the view edge.
            if (values[Matrix.MTRANS_X] < 0f && Math.abs(values[Matrix.MTRANS_X]) > diffX) {
                values[Matrix.MTRANS_X] = -diffX;
            }
            if (values[Matrix.MTRANS_X] > 0f) {
                values[Matrix.MTRANS_X] = 0f;
            }
            if (values[Matrix.MTRANS_Y] < 0f && Math.abs(values[Matrix.MTRANS_Y]) > diffY) {
                values[Matrix.MTRANS_Y] = -diffY;
            }
            if (values[Matrix.MTRANS_Y] > 0f) {
                values[Matrix.MTRANS_Y] = 0f;
            }

            // if the image no longer covers the view, reset the scale
            if (imageWidth < getWidth() || imageHeight < getHeight()) {
                values[Matrix.MSCALE_X] = 1f;
                values[Matrix.MSCALE_Y] = 1f;
            }

            imageMatrix.setValues(values);
        }

        setImageMatrix(imageMatrix);
    }

    public void autoFillBitmap() {
        // Does nothing unless the flag was set by onLayout, a rotation or setAutoFillBitmap.
        if (autoFillBitmap) {
            float[] values = new float[9];
            imageMatrix.getValues(values);

            if (imageBitmap != null) {
                if (imageBitmap.getWidth() > 0 && imageBitmap.getHeight() > 0) {
                    float w = values[Matrix.MSCALE_X] * imageBitmap.getWidth();
                    float h = values[Matrix.MSCALE_Y] * imageBitmap.getHeight();

                    AppLog.debug("ImageViewCollage", "autoFillBitmap width = " + w);
                    AppLog.debug("ImageViewCollage", "autoFillBitmap height = " + h);
                    AppLog.debug("ImageViewCollage", " ");

                    // A refit happens only when the currently scaled image fails to cover the
                    // view. It uses the same cover math as fitBitmap, but always from
                    // bitmapOrigin, so earlier zoom and pan are dropped when setImageBitmap resets
                    // the matrix.
                    if (w < viewWidth || h < viewHeight) {
                        w = viewWidth;
                        h = ((w * bitmapOrigin.getHeight()) / bitmapOrigin.getWidth());
                        if (h < viewHeight) {
                            h = viewHeight;
                            w = ((h * bitmapOrigin.getWidth()) / bitmapOrigin.getHeight());
                        }
                        AppLog.debug("ImageViewCollage", "autoFillBitmap w = " + w);
                        AppLog.debug("ImageViewCollage", "autoFillBitmap h = " + h);
                        AppLog.debug("ImageViewCollage", " ");

                        setImageBitmap(AppUtils.getInstance().scaleBitmap(bitmapOrigin, (int) h, (int) w));
                    }
                }
            }
            // Cleared even when nothing was resized, so each request is acted on once.
            autoFillBitmap = false;

        }
    }

    @Override
    protected void onLayout(boolean arg0, int left, int top, int right, int bottom) {
        super.onLayout(arg0, left, top, right, bottom);
        // Runs only when the layout changed. The right and bottom coordinates are stored as the
        // size that the fit methods compare against.
        if (arg0) {
            autoFillBitmap = true;
            viewWidth = right;
            viewHeight = bottom;
            AppLog.debug("ImageViewCollage", "ImageViewCollage onLayout widthImageView = " + viewWidth);
            AppLog.debug("ImageViewCollage", "ImageViewCollage onLayout heightImageView = " + viewHeight);
            AppLog.debug("ImageViewCollage", " ");

        }
    }


    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        imageBitmap = null;
        imageBitmap = bitmap;
        // Any new bitmap starts at the identity matrix; callers that need to keep the pan and zoom
        // must save and restore them, as the flip path does.
        imageMatrix.reset();
        setImageMatrix(imageMatrix);
        if (EditorState.mode == CollageMode.PHOTO_COLLAGE) {
            // In collage mode the same bitmap is also set as the background drawable.
            setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        }
        AppLog.debug("ImageViewCollage", "setImageBitmap");
    }


    public void flipVertical() {
        setBITMAP_TRANSFORM(ImageTransform.FLIP_V);
    }


    public void flipHorizontal() {
        setBITMAP_TRANSFORM(ImageTransform.FLIP_H);
    }


    public void zoomIn() {
        setBITMAP_TRANSFORM(ImageTransform.ZOOM_IN);
    }


    public void zoomOut() {
        setBITMAP_TRANSFORM(ImageTransform.ZOOM_OUT);
    }


    public void rotateLeft() {
        setBITMAP_TRANSFORM(ImageTransform.ROTATE_L);
    }


    public void rotateRight() {
        setBITMAP_TRANSFORM(ImageTransform.ROTATE_R);
    }

    public void setAutoFillBitmap(boolean autoFillBitmap) {
        this.autoFillBitmap = autoFillBitmap;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    public void setListPointOfPath(PointF[] listPointOfPath) {
        this.listPointOfPath = listPointOfPath;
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
        // Only stores the source; nothing is shown until fitBitmap runs through a rotation or
        // autoFillBitmap rescales it.
        this.bitmapOrigin = bitmapOrigin;
    }

}
