/*
 * Shows one cell of a photo collage: a FrameLayout that clips its drawing to a shape and holds the
 * photo in an ImageViewCollage, with an add-photo icon and a mask view. Bitmaps are scaled to
 * cover the cell by scaleBitmapToContainer, then set directly or sized and centred by applyBitmap,
 * while the unscaled original is kept for later refreshes. When AppUtils.counter is 2 the cell
 * handles touch itself, dragging, rotating and pinch-scaling the photo; otherwise rotate and zoom
 * go to ImageViewCollage. bindViews must run before any method that uses imageViewCollage.
 */
package app.diwali.photoeditor.photoframe.frame;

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

import app.layout.CollageHost;
import app.layout.CollageItem;
import app.layout.CollageTask;
import app.layout.ToolsBottomRunnable;
import app.layout.UiHelper;

import app.gesture.MotionMath;

import util.AppUtils;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    public ImageViewCollage imageViewCollage;
    public CollageItem itemCollage;
    public ImageView maskView;
    /**
     * Clip shapes for onDraw: pathDefine wins, then pathOneShape, and pathDefault is rebuilt on
     * every draw when both are null. pathDefineWithCorner is only stored and returned here.
     */
    public Path pathDefault;
    public Path pathDefine;
    public Path pathDefineWithCorner;
    public Path pathOneShape;
    public ImageView iconAddPhotoView = null;
    /**
     * Background colours put on the image view while the add-photo icon is pressed and after it is
     * released.
     */
    public int highlightColor = -65536;
    public int normalColor = -1;
    public float startAngle = 0.0f;
    /**
     * Right and bottom bounds from the last onLayout; onDraw uses them as the extent of the
     * default rounded clip.
     */
    public int height = 0;
    /**
     * Previous pinch factor; 0 means there is no reference yet, as after applyBitmap.
     */
    public float lastScaleFactor = 0.0f;
    public PointF startMidPoint = new PointF();
    // 1 = idle, 2 = dragging, 3 = rotating with two fingers
    public int touchMode = 1;
    public PointF startTranslation = new PointF();
    public float radius = 0.0f;
    /**
     * Last x and y given to setX or setY; the overrides below keep them in step with the view.
     */
    public float realPx = 0.0f;
    public float realPy = 0.0f;
    public float startRotation = 0.0f;
    /**
     * Photo zoom shared by the pinch, the zoom buttons and rotate moves; each writer here keeps it
     * within 0.1 to 8.
     */
    public float scale = 1.0f;
    public float space = 0.0f;
    public PointF startTouch = new PointF();
    public int width = 0;
    /**
     * Created only when AppUtils.counter is 2, the same condition under which onTouch is
     * registered.
     */
    public ScaleGestureDetector scaleDetector;

    public CollageItemContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A software layer keeps clipPath in onDraw working where hardware drawing does not support
        // arbitrary clip paths.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Only in this mode does the cell listen to its own touches; otherwise no listener is set
        // here.
        if (AppUtils.counter == 2) {
            setOnTouchListener(this);
            this.scaleDetector = new ScaleGestureDetector(context, this);
        }
    }

    /**
     * Fits the width first and, if the height then falls short of the cell, fits the height
     * instead, so the result covers the cell. A 200x400 bitmap in a 300x300 cell gives height 600
     * and width 300; a 400x200 bitmap gives height 150, too short, so height becomes 300 and width
     * 600. Reads the cell's layout params, so they must hold pixel sizes. Height is passed to
     * scaleBitmap before width.
     */
    public final Bitmap scaleBitmapToContainer(Bitmap bitmap, CollageItemContainer collageItemContainer) {
        if (bitmap == null || collageItemContainer == null) {
            return null;
        }
        float height = bitmap.getHeight();
        float width = bitmap.getWidth();
        float f = collageItemContainer.getLayoutParams().width;
        float f2 = (height * f) / width;
        // Scale so the bitmap covers the whole container
        if (f2 < collageItemContainer.getLayoutParams().height) {
            f2 = collageItemContainer.getLayoutParams().height;
            f = (bitmap.getWidth() * f2) / bitmap.getHeight();
        }
        return UiHelper.getInstance().scaleBitmap(bitmap, (int) f2, (int) f);
    }

    /**
     * Resets rotation and scale, sizes the image view to the bitmap and centres it using integer
     * halves, so a larger bitmap overhangs evenly: 600x300 in a 300x300 cell lands at x -150, y 0.
     * Clearing scale and lastScaleFactor makes the next pinch or zoom start from 1.
     */
    public final void applyBitmap(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        this.imageViewCollage.setScaleX(1.0f);
        this.imageViewCollage.setScaleY(1.0f);
        this.imageViewCollage.setRotation(0.0f);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        this.imageViewCollage.getLayoutParams().width = width;
        this.imageViewCollage.getLayoutParams().height = height;
        this.imageViewCollage.setX((getLayoutParams().width / 2) - (width / 2));
        this.imageViewCollage.setY((getLayoutParams().height / 2) - (height / 2));
        this.imageViewCollage.setBackgroundDrawable(bitmapDrawable);
        this.scale = 1.0f;
        this.lastScaleFactor = 0.0f;
    }

    public final void bindViews() {
        this.imageViewCollage = (ImageViewCollage) findViewById(R.id.imageViewCollage);
        this.iconAddPhotoView = (ImageView) findViewById(R.id.iconAddPhoto);
        this.maskView = (ImageView) findViewById(R.id.maskBlack);
        // In this mode the add-photo icon is removed for good; onTouch and setImageBitmap skip it
        // once the field is null.
        if (AppUtils.counter == 1) {
            removeView(this.iconAddPhotoView);
            this.iconAddPhotoView = null;
        }
        // Gives the image view a link back to this cell.
        this.imageViewCollage.setCollageItemContainer(this);
    }

    /**
     * Scaling runs on the calling thread; only the image update is posted through UiHelper, and
     * nothing is posted when there is no original bitmap.
     */
    public final void loadBitmapAsync() {
        final Bitmap scaleBitmapToContainer = scaleBitmapToContainer(this.imageViewCollage.getBitmapOrigin(), this);
        if (scaleBitmapToContainer != null) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override // app.layout.CollageTask
                public void apply() {
                    CollageItemContainer.this.imageViewCollage.setImageBitmap(scaleBitmapToContainer);
                    CollageItemContainer.this.imageViewCollage.requestLayout();
                }
            });
        }
    }

    public final void refreshBitmap() {
        // Does nothing until the image view has a non-zero laid-out size and an original bitmap to
        // rescale from.
        if (this.imageViewCollage.getWidth() <= 0 || this.imageViewCollage.getHeight() <= 0 || this.imageViewCollage.getBitmapOrigin() == null) {
            return;
        }
        applyBitmap(scaleBitmapToContainer(this.imageViewCollage.getBitmapOrigin(), this));
    }

    /**
     * Layout and redraw are posted to this view's queue, so they run after the current touch
     * event.
     */
    public final void requestRedraw() {
        post(new LayoutRefreshTask());
    }

    public final void rotateLeft() {
        if (this.imageViewCollage == null) {
            return;
        }
        // In this mode the photo turns by 2 degrees per call and restarts at 0 once it passes
        // -360: from -359 the next value, -361, becomes 0.
        if (AppUtils.counter == 2) {
            ImageViewCollage imageViewCollage = this.imageViewCollage;
            float rotation = imageViewCollage.getRotation();
            float f2 = (rotation - 2.0f);
            if (f2 < -360.0f) {
                f2 = 0.0f;
            }
            imageViewCollage.setRotation(f2);
            return;
        }
        this.imageViewCollage.rotateLeft();
    }

    public final void rotateRight() {
        float f;
        if (this.imageViewCollage == null) {
            return;
        }
        // Mirrors rotateLeft: +2 degrees per call, restarting at 0 after 360, so 359 becomes 361
        // and then 0.
        if (AppUtils.counter != 2) {
            this.imageViewCollage.rotateRight();
            return;
        }
        ImageViewCollage imageViewCollage = this.imageViewCollage;
        float rotation = imageViewCollage.getRotation();
        f = (rotation + 2.0f);
        if (f > 360.0f) {
            f = 0.0f;
        }
        imageViewCollage.setRotation(f);
    }

    /**
     * z chooses shown or hidden and z2 whether to fade; 0 and 8 are VISIBLE and GONE. A mask
     * already in the wanted state is left alone, so the fade does not replay.
     */
    public final void setMaskVisible(boolean z, boolean z2) {
        if (z) {
            if (this.maskView.getVisibility() != 0) {
                this.maskView.setVisibility(View.VISIBLE);
                if (z2) {
                    this.maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage));
                    return;
                }
                return;
            }
            return;
        }
        if (this.maskView.getVisibility() != 8) {
            this.maskView.setVisibility(View.GONE);
            if (z2) {
                this.maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage));
            }
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The clip is set before super.onDraw so whatever super draws is cut to the chosen shape.
        Path path = this.pathDefine;
        if (path != null) {
            canvas.clipPath(path);
        } else {
            Path path2 = this.pathOneShape;
            if (path2 != null) {
                canvas.clipPath(path2);
            } else {
                // Default shape: a rectangle from 0,0 to the stored width and height with corners
                // of the given radius; radius 0 gives a plain rectangle.
                this.pathDefault = new Path();
                RectF rectF = new RectF(0.0f, 0.0f, this.width, this.height);
                Path path3 = this.pathDefault;
                float f = this.radius;
                path3.addRoundRect(rectF, f, f, Path.Direction.CW);
                this.pathDefault.close();
                canvas.clipPath(this.pathDefault);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        this.width = i3;
        this.height = i4;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Multiplies scale by the factor and clamps it to 0.1..8: scale 2 with factor 1.5 gives 3,
        // scale 6 with 1.5 gives 9, held at 8. A factor whose sign differs from the last one only
        // clears lastScaleFactor. The new scale is not applied here but on rotate moves and zoom
        // calls. Returning true makes each factor relative to the previous event.
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        float f = this.lastScaleFactor;
        if (f == 0.0f || Math.signum(scaleFactor) == Math.signum(f)) {
            this.scale *= scaleFactor;
            this.scale = Math.max(0.1f, Math.min(this.scale, 8.0f));
            this.lastScaleFactor = scaleFactor;
            return true;
        }
        this.lastScaleFactor = 0.0f;
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the detector go on to report onScale for this gesture.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // When the shared handler exists, every event adjusts frame alpha and turns scrolling off
        // on the shared lockScrollView.
        ManagerCollage.CollageTouchHandler collageTouchHandler = AppUtils.collageTouchHandler;
        if (collageTouchHandler != null) {
            collageTouchHandler.setFrameTouchAlpha(motionEvent);
            PhotoEditorActivity.lockScrollView.setScrollingEnabled(false);
        }
        ImageView imageView = this.iconAddPhotoView;
        // While the add-photo icon shows, down shrinks it and highlights the image, and up
        // restores both, runs ToolsBottomRunnable with false on the UI thread and opens the image
        // picker in the host activity.
        if (imageView != null && imageView.isShown()) {
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                AppUtils.collageTouchHandler.selectItem(this);
                this.iconAddPhotoView.setScaleX(0.8f);
                this.iconAddPhotoView.setScaleY(0.8f);
                this.imageViewCollage.setBackgroundColor(this.highlightColor);
            } else if (action == MotionEvent.ACTION_UP) {
                this.iconAddPhotoView.setScaleX(1.0f);
                this.iconAddPhotoView.setScaleY(1.0f);
                this.imageViewCollage.setBackgroundColor(this.normalColor);
                ManagerCollage.CollageTouchHandler collageTouchHandler2 = AppUtils.collageTouchHandler;
                if (collageTouchHandler2 != null && collageTouchHandler2.manager.collageCallback != null) {
                    CollageHost collageHost = collageTouchHandler2.manager.collageCallback;
                    PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) collageHost;
                    photoEditorActivity.runOnUiThread(new ToolsBottomRunnable(photoEditorActivity, false));
                    photoEditorActivity.openImagePicker();
                }
            }
        }
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Down begins a drag: it hides editor panels, selects this cell and records the touch
        // point, image position and rotation as the base for later moves. This branch relies on
        // AppUtils.collageTouchHandler being set.
        if (action == MotionEvent.ACTION_DOWN) {
            AppUtils.collageTouchHandler.hideEditorPanels();
            AppUtils.collageTouchHandler.selectItem(this);
            this.startTouch.set(motionEvent.getX(), motionEvent.getY());
            this.startTranslation.set(this.imageViewCollage.getX(), this.imageViewCollage.getY());
            this.startRotation = this.imageViewCollage.getRotation();
            this.touchMode = 2;
        } else if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_POINTER_DOWN) {
                    // Lifting one of two fingers returns to idle, so the remaining finger does not
                    // drag until a new down.
                    if (action == MotionEvent.ACTION_POINTER_UP) {
                        this.touchMode = 1;
                    }
                } else {
                    // Rotation mode starts only when the fingers are more than 10 apart; the start
                    // angle and rotation are recorded in either case.
                    if (MotionMath.spacing(motionEvent) > 10.0f) {
                        MotionMath.midPoint(this.startMidPoint, motionEvent);
                        this.touchMode = 3;
                    }
                    this.startAngle = MotionMath.rotation(motionEvent);
                    this.startRotation = this.imageViewCollage.getRotation();
                }
            } else {
                int i = this.touchMode;
                if (i == 2) {
                    // Translation is the start position plus the finger's offset: start x 10,
                    // touch at 100, finger now at 130 gives translationX 40.
                    float y = motionEvent.getY() - this.startTouch.y;
                    ImageViewCollage imageViewCollage = this.imageViewCollage;
                    PointF pointF = this.startTranslation;
                    imageViewCollage.setTranslationX((pointF.x + motionEvent.getX()) - this.startTouch.x);
                    this.imageViewCollage.setTranslationY(this.startTranslation.y + y);
                } else if (i == 3) {
                    // Adds the change in finger angle to the start rotation: start 30, start angle
                    // 10, angle now 25 gives 45. The pinch scale is applied with each axis keeping
                    // its current sign, so a mirrored photo stays mirrored.
                    float angle = MotionMath.rotation(motionEvent);
                    this.imageViewCollage.setRotation((this.startRotation + angle) - this.startAngle);
                    if (this.imageViewCollage.getScaleX() < 0.0f) {
                        this.imageViewCollage.setScaleX(-this.scale);
                    } else {
                        this.imageViewCollage.setScaleX(this.scale);
                    }
                    if (this.imageViewCollage.getScaleY() < 0.0f) {
                        this.imageViewCollage.setScaleY(-this.scale);
                    } else {
                        this.imageViewCollage.setScaleY(this.scale);
                    }
                }
                // Every move, in any mode, queues a layout and redraw of the cell and of the image
                // view.
                requestRedraw();
                this.imageViewCollage.requestLayout();
                this.imageViewCollage.invalidate();
            }
        } else {
            // Last finger up ends any drag or rotation.
            this.touchMode = 1;
        }
        // Every event also feeds the pinch detector, which exists whenever onTouch is registered.
        // Returning true consumes the whole gesture.
        this.scaleDetector.onTouchEvent(motionEvent);
        return true;
    }

    public void setImageBitmap(Bitmap bitmap) {
        Bitmap scaleBitmapToContainer = scaleBitmapToContainer(bitmap, this);
        // The unscaled bitmap is stored before the null check, so a null bitmap also clears the
        // original that refreshBitmap rescales from.
        this.imageViewCollage.setBitmapOrigin(bitmap);
        if (scaleBitmapToContainer == null) {
            return;
        }
        if (AppUtils.counter == 1) {
            this.imageViewCollage.setImageBitmap(scaleBitmapToContainer);
            return;
        }
        // Once a photo is placed the add-photo icon is removed, which also switches off the icon
        // branch in onTouch.
        applyBitmap(scaleBitmapToContainer);
        ImageView imageView = this.iconAddPhotoView;
        if (imageView != null) {
            removeView(imageView);
            this.iconAddPhotoView = null;
        }
    }

    public void setRadius(float f) {
        this.radius = f;
        // Invalidating makes onDraw rebuild the default clip with the new radius.
        invalidate();
    }

    public void setRealPx(final float f) {
        // The value is stored at once, but the view moves on a later frame; the posted setX stores
        // it again through the override.
        this.realPx = f;
        post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                CollageItemContainer.this.setX(f);
            }
        });
    }

    public void setRealPy(final float f) {
        this.realPy = f;
        post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                CollageItemContainer.this.setY(f);
            }
        });
    }

    @Override // android.view.View
    public void setTag(Object obj) {
        super.setTag(obj);
        // Tags must be CollageItem or null. Any other type throws ClassCastException.
        this.itemCollage = (CollageItem) obj;
    }

    /**
     * Every position change, including the posted ones above, records its value in realPx or
     * realPy.
     */
    @Override // android.view.View
    public void setX(float f) {
        this.realPx = f;
        super.setX(f);
    }

    @Override // android.view.View
    public void setY(float f) {
        this.realPy = f;
        super.setY(f);
    }

    public final class LayoutRefreshTask implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            CollageItemContainer.this.requestLayout();
            CollageItemContainer.this.invalidate();
        }
    }

    public ImageViewCollage getImageViewCollage() {
        return this.imageViewCollage;
    }

    public CollageItem getItemCollage() {
        return this.itemCollage;
    }

    public Path getPathDefault() {
        return this.pathDefault;
    }

    public Path getPathDefine() {
        return this.pathDefine;
    }

    public Path getPathDefineWithCorner() {
        return this.pathDefineWithCorner;
    }

    public Path getPathOneShape() {
        return this.pathOneShape;
    }

    public float getRadius() {
        return this.radius;
    }

    public float getRealPx() {
        return this.realPx;
    }

    public float getRealPy() {
        return this.realPy;
    }

    public float getSpace() {
        return this.space;
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public void setItemCollage(CollageItem itemsCollage) {
        this.itemCollage = itemsCollage;
    }

    public void setPathDefault(Path path) {
        this.pathDefault = path;
    }

    public void setPathDefine(Path path) {
        this.pathDefine = path;
    }

    public void setPathDefineWithCorner(Path path) {
        this.pathDefineWithCorner = path;
    }

    public void setPathOneShape(Path path) {
        this.pathOneShape = path;
    }

    public void setSpace(float f) {
        this.space = f;
    }

    public void zoomIn() {
        if (imageViewCollage == null)
            return;

        // Raises scale by 0.02 with a cap of 8, so 7.99 gives 8.01, held at 8, and keeps each
        // axis's sign so mirroring survives; other modes delegate to ImageViewCollage.
        if (AppUtils.counter == 2) {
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

        // Like zoomIn but downward with a floor of 0.1: 0.11 gives 0.09, raised to 0.1.
        if (AppUtils.counter == 2) {
            scale -= 0.02f;
            if (scale < 0.1f) scale = 0.1f;
            if (imageViewCollage.getScaleX() < 0) imageViewCollage.setScaleX(-scale);
            else imageViewCollage.setScaleX(scale);

            if (imageViewCollage.getScaleY() < 0) imageViewCollage.setScaleY(-scale);
            else imageViewCollage.setScaleY(scale);
        } else imageViewCollage.zoomOut();

    }
}
