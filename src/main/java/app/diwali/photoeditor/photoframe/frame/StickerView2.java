/*
 * Interactive sticker: a RelativeLayout holding a border image, the sticker image and four corner
 * handles, which the user can drag, resize, rotate, mirror and delete. Touches on the body go to a
 * DragTouchListener that reports back through the DragStateListener methods here and is given a
 * GestureDetector for double taps. The rotate and scale handles have their own touch listeners,
 * which change the sticker's rotation or its layout params, while flip and delete react to clicks.
 * Each gesture is reported to an optional StickerListener. Size and position live in the sticker's
 * RelativeLayout.LayoutParams, which the scale handle casts to and edits directly.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import com.bumptech.glide.Glide;

import java.io.File;

public final class StickerView2 extends RelativeLayout implements DragTouchListener.DragStateListener {

    /**
     * Screen-space centre of the sticker, captured when a rotate drag starts.
     */
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    public String colorType = "colored";
    public Context context;
    /**
     * Angle in degrees of the vector from the finger to centerX and centerY during a rotate drag.
     */
    public double rotateAngle = 0.0;
    /**
     * Sticker rotation minus finger angle at rotate start; it is added to each new finger angle so
     * the sticker keeps its orientation instead of snapping to the finger.
     */
    public double rotationOffset = 0.0;
    /**
     * Last alpha applied through setAlphaProg, from 0 to 255.
     */
    public int alphaProgress = 255;
    public int color = Color.BLACK;
    /**
     * Whether the border and handles were last shown or hidden through setBorderVisibility.
     */
    public boolean borderVisible = false;
    public ImageView borderImage;
    public StickerListener listener = null;
    public ScaleTouchListener scaleTouchListener = new ScaleTouchListener();
    public String mainImageUri = null;
    public ImageView mainImage;
    public String stickerPath = "";
    public double rotateStartAngle = 0.0;
    public int lock;
    /**
     * Side of each corner handle in pixels (20 dp); the scale handle also keeps width and height
     * above this value.
     */
    public int handleSize;
    public GestureDetector gestureDetector = null;
    /**
     * Size and margins at scale-handle touch down; each move is measured from these values, so
     * rounding errors do not build up across moves.
     */
    public int startWidth;
    public int startHeight;
    public int touchStartX;
    public int touchStartY;
    public int startLeftMargin;
    public int startTopMargin;
    /**
     * Size as of construction or the last scale-handle release, returned by getWi and getHei; it
     * is not updated while a scale drag is in progress.
     */
    public int width;
    public int height;
    /**
     * Played on the main image before the delete handle removes the sticker.
     */
    public Animation zoomInAnimation;

    public ImageView scaleIcon;
    public ImageView flipIcon;

    public double startRotation = 0.0;

    public ImageView rotateIcon;

    public RotateTouchListener rotateTouchListener = new RotateTouchListener();

    public ImageView deleteIcon;


    public StickerView2(Context context) {
        super(context);
        this.context = context;

        this.mainImage = new ImageView(this.context);
        this.scaleIcon = new ImageView(this.context);
        this.borderImage = new ImageView(this.context);
        this.flipIcon = new ImageView(this.context);
        this.rotateIcon = new ImageView(this.context);
        this.deleteIcon = new ImageView(this.context);
        // dp values are converted with the system density: on a density of 2.0 the handles are 40
        // px and the sticker is 300 px square.
        this.handleSize = dpToPx(this.context, 20);
        this.width = dpToPx(this.context, 150);
        this.height = dpToPx(this.context, 150);

        this.scaleIcon.setImageResource(R.drawable.sticker_scale);
        this.borderImage.setImageResource(R.drawable.textlib_border_gray);
        this.flipIcon.setImageResource(R.drawable.sticker_flip);
        this.rotateIcon.setImageResource(R.drawable.sticker_rotate);
        this.deleteIcon.setImageResource(R.drawable.sticker_delete1);

        LayoutParams stickerViewLp = new LayoutParams(this.width, this.height);
        // -1 is MATCH_PARENT, and rule 13 is CENTER_IN_PARENT, which centres the image inside the
        // sticker.
        LayoutParams mainImageLp = new LayoutParams(-1, -1);

        mainImageLp.addRule(13);


        // These margins are raw pixels, not converted from dp.
        mainImageLp.setMargins(8, 8, 8, 8);

        LayoutParams scaleIconLp = new LayoutParams(this.handleSize, this.handleSize);
        // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT put the scale handle in the bottom-right
        // corner.
        scaleIconLp.addRule(12);
        scaleIconLp.addRule(11);

        LayoutParams flipIconLp = new LayoutParams(this.handleSize, this.handleSize);
        // ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT put the flip handle top-right.
        flipIconLp.addRule(10);
        flipIconLp.addRule(11);

        LayoutParams rotateIconLp = new LayoutParams(this.handleSize, this.handleSize);
        // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT put the rotate handle bottom-left.
        rotateIconLp.addRule(12);
        rotateIconLp.addRule(9);

        LayoutParams deleteIconLp = new LayoutParams(this.handleSize, this.handleSize);
        // ALIGN_PARENT_TOP and ALIGN_PARENT_LEFT put the delete handle top-left.
        deleteIconLp.addRule(10);
        deleteIconLp.addRule(9);

        ViewGroup.MarginLayoutParams marginLayoutParams = new LayoutParams(-1, -1);
        marginLayoutParams.setMargins(12, 12, 12, 12);

        setLayoutParams(stickerViewLp);
        // Children are drawn in the order added, so the border lies under the sticker image, the
        // handles sit on top, and the scale handle is topmost.
        addView(this.borderImage);
        this.borderImage.setLayoutParams(marginLayoutParams);
        // The tag lets this child be found by string, for example with findViewWithTag; the scale
        // handle gets one too.
        this.borderImage.setTag("border_iv");
        addView(this.mainImage);
        this.mainImage.setLayoutParams(mainImageLp);
        addView(this.flipIcon);
        this.flipIcon.setLayoutParams(flipIconLp);
        this.flipIcon.setOnClickListener(new FlipClickListener());
        addView(this.rotateIcon);
        this.rotateIcon.setLayoutParams(rotateIconLp);
        this.rotateIcon.setOnTouchListener(this.rotateTouchListener);
        addView(this.deleteIcon);
        this.deleteIcon.setLayoutParams(deleteIconLp);
        this.deleteIcon.setOnClickListener(new DeleteClickListener());
        addView(this.scaleIcon);
        this.scaleIcon.setLayoutParams(scaleIconLp);
        this.scaleIcon.setOnTouchListener(this.scaleTouchListener);
        this.scaleIcon.setTag("scale_iv");


        getRotation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_in);
        this.zoomInAnimation = animation;
        // This detector recognises double taps on the body; the drag listener receives it below,
        // since the sticker's own touch listener is the drag listener.
        this.gestureDetector = new GestureDetector(this.context, new DoubleTapListener());
        new GestureDetector(this.context, new GestureListener());
        // The drag listener reports touch-down, move and up to this view through the
        // DragStateListener methods; it reacts only while enabled.
        DragTouchListener dragTouchListener = new DragTouchListener();
        dragTouchListener.enabled = true;
        dragTouchListener.listener = this;
        dragTouchListener.gestureDetector = this.gestureDetector;
        setOnTouchListener(dragTouchListener);

    }

    /**
     * Gesture callbacks for the body's detector; onDown returns true so the detector keeps
     * receiving the rest of the gesture and can recognise a second tap.
     */
    public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener  {

        DoubleTapListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        /**
         * Reports every double tap on the body to the listener, passing this sticker.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(StickerView2.this);
            }
            return true;
        }

    }

    /**
     * Touch handler for the rotate handle: the finger's angle around the sticker's centre drives
     * the sticker's rotation.
     */
    public final class RotateTouchListener implements OnTouchListener {

        RotateTouchListener() {

        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {

            // The handle's parent is the sticker itself, and the cast fails if the handle is
            // placed in any other parent.
            ViewGroup parentStickerView = (StickerView2) view.getParent();
            switch (event.getAction()) {
                // getAction() keeps the pointer index bits, so extra-finger events fall to default.
                case MotionEvent.ACTION_DOWN:
                    if (parentStickerView != null) {
                        // Stops ancestors, such as scrolling containers, from taking over the
                        // gesture mid-rotation.
                        parentStickerView.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onRotateDown(StickerView2.this);
                    }
                    // The centre of the sticker's visible rectangle on screen is the pivot, in the
                    // same raw screen coordinates as the touch.
                    Rect rect = new Rect();
                    ((View) view.getParent()).getGlobalVisibleRect(rect);
                    centerX = rect.exactCenterX();
                    centerY = rect.exactCenterY();
                    startRotation = (double) ((View) view.getParent()).getRotation();
                    // atan2 of the vector from the touch to the centre, converted from radians to
                    // degrees.
                    rotateStartAngle = Math.atan2((double) (centerY - event.getRawY()), (double) (centerX - event.getRawX())) * 180.0d / Math.PI;
                    // Example: with rotation 0 and a touch at angle 135, the offset is -135;
                    // moving the finger to angle 180 then sets rotation 45, so the sticker turns
                    // the same 45 degrees as the finger.
                    rotationOffset = startRotation - rotateStartAngle;
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onRotateUp(StickerView2.this);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (parentStickerView != null) {
                        parentStickerView.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onRotateMove(StickerView2.this);
                    }
                    StickerView2.this.rotateAngle = Math.atan2((double) (centerY - event.getRawY()), (double) (centerX - event.getRawX())) * 180.0d / Math.PI;
                    // setRotation pivots around the view's centre by default, matching the pivot
                    // measured at touch down.
                    float f = (float) (StickerView2.this.rotateAngle + rotationOffset);
                    ((View) view.getParent()).setRotation(f);
                    ((View) view.getParent()).invalidate();
                    ((View) view.getParent()).requestLayout();
                    return true;
                default:
                    break;
            }
            // Every event is consumed, so the handle keeps receiving the gesture after
            // ACTION_DOWN.
            return true;
        }

    }

    /**
     * Touch handler for the scale handle: it resizes the sticker symmetrically about its centre,
     * measuring the drag along the sticker's own rotated axes.
     */
    public final class ScaleTouchListener implements OnTouchListener {

        ScaleTouchListener() {

        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {

            // As with rotation, the handle's parent must be the sticker for this cast to succeed.
            ViewGroup parentStickerView = (StickerView2) view.getParent();
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            // The sticker must hold RelativeLayout.LayoutParams; their margins are what place it,
            // and a different type fails the cast.
            LayoutParams lp = (LayoutParams) getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (parentStickerView != null) {
                        parentStickerView.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onScaleDown(StickerView2.this);
                    }
                    StickerView2.this.invalidate();
                    // Raw screen coordinates are used, so the measurement is not affected by the
                    // sticker moving or resizing under the finger.
                    touchStartX = rawX;
                    touchStartY = rawY;
                    startWidth = getWidth();
                    startHeight = getHeight();
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    startLeftMargin = lp.leftMargin;
                    startTopMargin = lp.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    // Commits the final size to width and height, the values getWi and getHei
                    // report.
                    width = StickerView2.this.getLayoutParams().width;
                    height = StickerView2.this.getLayoutParams().height;
                    int leftBeforeScale = ((LayoutParams) StickerView2.this.getLayoutParams()).leftMargin;
                    int topBeforeScale = ((LayoutParams) StickerView2.this.getLayoutParams()).topMargin;
                    if (listener != null) {
                        listener.onScaleUp(StickerView2.this);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (parentStickerView != null) {
                        parentStickerView.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onScaleMove(StickerView2.this);
                    }
                    // Direction of the drag in degrees, shifted into the range 0 to 360.
                    float currentAngle = (float) Math.toDegrees(Math.atan2((double) (rawY - touchStartY), (double) (rawX - touchStartX)));
                    if (currentAngle < 0.0f) {
                        currentAngle += 360.0f;
                    }
                    int nextX = rawX - touchStartX;
                    int nextY = rawY - touchStartY;
                    int nextYSquared = nextY * nextY;
                    // Example: a drag of (30, 40) px gives distance 50 at angle 53.13 degrees.
                    double distance = Math.sqrt((double) ((nextX * nextX) + nextYSquared));
                    // project the drag onto the sticker's rotated axes
                    int halfWidthDelta = (int) (Math.cos(Math.toRadians(currentAngle - StickerView2.this.getRotation())) * distance);
                    // The height part projects the full drag distance, like the width part.
                    double heightDistance = distance;
                    // At sticker rotation 0 that drag splits into 30 along the width and 40 along
                    // the height; at rotation 90 it becomes 40 and -30, so the sticker widens by
                    // 80 and shrinks by 60 in height. The int cast truncates toward zero.
                    int halfHeightDelta = (int) (Math.sin(Math.toRadians(currentAngle - StickerView2.this.getRotation())) * heightDistance);
                    // Both sides move by the delta, so the size changes by twice the delta: in the
                    // rotation-0 example width grows by 60 and height by 80.
                    int newWidth = halfWidthDelta * 2 + startWidth;
                    int newHeight = halfHeightDelta * 2 + startHeight;
                    // Each axis is checked separately: a new size at or below handleSize leaves
                    // that axis unchanged, while the other axis may still change.
                    if (newWidth > handleSize) {
                        lp.width = newWidth;
                        // Moving the margin back by the delta keeps the centre fixed, e.g. the
                        // left margin drops by 30 while width grows by 60.
                        lp.leftMargin = startLeftMargin - halfWidthDelta;
                    }
                    if (newHeight > handleSize) {
                        lp.height = newHeight;
                        lp.topMargin = startTopMargin - halfHeightDelta;
                    }
                    StickerView2.this.setLayoutParams(lp);
                    StickerView2.this.performLongClick();
                    break;
                default:
                    break;
            }
            return true;
        }

    }

    /**
     * Mirrors the sticker image by toggling its Y rotation between 0 and -180; any other value
     * also goes to -180, and the border and handles are not mirrored.
     */
    public final class FlipClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            StickerView2.this.mainImage.setRotationY(StickerView2.this.mainImage.getRotationY() == -180.0f ? 0.0f : -180.0f);
            StickerView2.this.mainImage.invalidate();
            StickerView2.this.requestLayout();
        }

    }

    public final class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The parent is captured now because it is needed after the animation ends.
            final ViewGroup parent = (ViewGroup) StickerView2.this.getParent();
            // The sticker leaves its parent only once the zoom animation on its image has
            // finished.
            StickerView2.this.zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationStart(Animation animation) {
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    parent.removeView(StickerView2.this);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }
            });
            StickerView2.this.mainImage.startAnimation(StickerView2.this.zoomInAnimation);
            // The border and handles disappear at once while the image animates.
            StickerView2.this.setBorderVisibility(false);
            if (StickerView2.this.listener != null) {
                 StickerView2.this.listener.getClass();
            }
        }
    }

    /**
     * Gesture callbacks for the body: onDown reports a touch-down, a single tap-up reports a
     * touch-up, and a double tap is reported but not consumed.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        GestureListener() {

        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (listener != null) {
                listener = StickerView2.this.listener;
                listener.onTouchDown(StickerView2.this);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (listener != null) {
                StickerView2.this.listener.getClass();
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (listener != null) {
                listener = StickerView2.this.listener;
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null) {
                listener.onTouchUp(StickerView2.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(StickerView2.this);
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (listener != null) {
                listener = StickerView2.this.listener;
            }
            return true;
        }
    }


    /**
     * DragStateListener callbacks from the drag listener; each forwards the view it receives to
     * the StickerListener, if one is set.
     */
    @Override
    public void onDragDown(View v) {
        if (listener != null) {
            listener.onTouchDown(v);
        }
    }

    @Override
    public void onDragUp(View v) {
        if (listener != null) {
            listener.onTouchUp(v);
        }
    }

    @Override
    public void onDragMove(View v) {
        if (listener != null) {
            listener.onTouchMove(v);
        }
    }


    /**
     * Uses the system display density rather than that of the given context; e.g. 150 dp at
     * density 2.625 is 393.75, truncated to 393 px.
     */
    public final int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * ((float) dp));
    }

    /**
     * ImageView.setAlpha(int) takes 0 to 255, and the value is stored only if applying it did not
     * throw.
     */
    public void setAlphaProg(int alpha) {

        try {
            this.mainImage.setAlpha(alpha);
            this.alphaProgress = alpha;
        } catch (Exception ex) {
        }
    }

    /**
     * Hiding clears the border and handles together; showing does nothing when the border is
     * already visible, so repeated calls are cheap.
     */
    public void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        if (!visible) {
            this.borderImage.setVisibility(View.GONE);
            this.scaleIcon.setVisibility(View.GONE);
            this.flipIcon.setVisibility(View.GONE);
            this.rotateIcon.setVisibility(View.GONE);
            this.deleteIcon.setVisibility(View.GONE);
            // Resource id 0 removes any background from the sticker.
            setBackgroundResource(0);
        } else if (this.borderImage.getVisibility() != View.VISIBLE) {
            this.borderImage.setVisibility(View.VISIBLE);
            this.scaleIcon.setVisibility(View.VISIBLE);
            this.flipIcon.setVisibility(View.VISIBLE);
            this.rotateIcon.setVisibility(View.VISIBLE);
            this.deleteIcon.setVisibility(View.VISIBLE);
            // Each time the handles reappear, the grey border drawable is set again.
            this.borderImage.setImageResource(R.drawable.textlib_border_gray);
        }
    }

    public void setColor(int mcolor) {
        try {
            // setColorFilter(int) tints the image in SRC_ATOP mode, so its transparent areas stay
            // transparent.
            this.mainImage.setColorFilter(mcolor);
            this.color = mcolor;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setStrPath(String str) {

        try {
            // Any path containing "gif", even only in a folder name, is decoded as an animated
            // GIF.
            if (str.contains("gif")) {
                // Loading with the application context ties the request to the app, not to an
                // activity's lifecycle.
                Glide.with(this.context.getApplicationContext()).asGif().load(Uri.fromFile(new File(str))).into(this.mainImage);
            } else {
                Glide.with(this.context.getApplicationContext()).load(Uri.fromFile(new File(str))).into(this.mainImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is stored even if starting the load threw.
        this.stickerPath = str;
    }

    public Bitmap getMainImageBitmap() {
        return null;
    }

    public int getAlphaProg() {
        return this.alphaProgress;
    }

    public boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    public int getColor() {
        return this.color;
    }

    public String getColorType() {
        return this.colorType;
    }

    public int getHueProgress() {
        return 0;
    }

    public float getMainHeight() {
        return 0.0f;
    }

    public String getMainImageUri() {
        return this.mainImageUri;
    }

    public float getMainWidth() {
        return 0.0f;
    }

    public String getStkr_path() {
        return this.stickerPath;
    }

    public int getHei() {
        return height;
    }

    public int getLock() {
        return lock;
    }

    public int getWi() {
        return width;
    }

    public float getxposition() {
        return 0.0f;
    }

    public float getyposition() {
        return 0.0f;
    }

    public void setColorType(String str) {
        this.colorType = str;
    }

    public void setLock(int i) {
        lock = i;
    }

    /**
     * Replaces whatever Glide loaded into the image; stickerPath is left unchanged.
     */
    public void setMainImageBitmap(Bitmap mainImageBitmap) {
        this.mainImage.setImageBitmap(mainImageBitmap);
    }

    public void setMainImageUri(String mainImageUri) {
        this.mainImageUri = mainImageUri;
    }

    public void setStkr_path(String stkr_path) {
        this.stickerPath = stkr_path;
    }

    /**
     * Callbacks for sticker gestures; for rotate, scale and double-tap events the view passed is
     * this sticker.
     */
    public interface StickerListener {
        void onDoubleTap(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);
    }
}
