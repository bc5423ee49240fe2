/*
 * Keeps StickerItems in drawing order, the last added on top, and one handlingSticker that
 * receives gestures. Drawing runs after the child views: every sticker first, then, for the
 * handled one, a border through its four mapped corners and the icons placed on those corners.
 * Touches are taken from children only when they land on an icon or a sticker. onTouchEvent then
 * runs a small mode machine: drag with one finger, scale and rotate with two, or forward to the
 * touched icon's own handlers. Every move rebuilds the sticker's matrix from the one saved when
 * the gesture started.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.layout.DrawableSticker;
import app.layout.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's sticker canvas: draws its stickers and lets the user drag, pinch-zoom and rotate
 * the sticker being handled. The handled sticker gets a border and corner icons (delete, zoom,
 * flip); a touch on an icon goes to the icon's event.
 */
public class StickerView extends FrameLayout {
    /**
     * Gesture state, set on the first or second finger down and reset when any finger lifts; it
     * decides what ACTION_MOVE does.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;

    /**
     * findSticker walks this list from the end, so on overlapping stickers the last added wins the
     * touch.
     */
    public final List<StickerItem> stickers = new ArrayList<>();
    /**
     * Each icon's centre and radius are written during drawing and read by findIcon, so
     * hit-testing uses the positions from the last frame drawn.
     */
    public final List<DrawableSticker> icons = new ArrayList<>();
    /**
     * Becomes null when a touch lands on empty space or the sticker is removed.
     */
    public StickerItem handlingSticker;
    public DrawableSticker currentIcon;
    /**
     * When true, touches get FrameLayout's default handling and no border or icons are drawn.
     */
    public boolean locked;
    public boolean constrained;
    public boolean showIcons = true;
    public boolean showBorder = true;
    public StickerActionListener stickerActionListener;

    /**
     * Scratch matrix rebuilt on every move from initialMatrix, so changes never build up across
     * move events.
     */
    public final Matrix currentMatrix = new Matrix();
    /**
     * Copy of the handled sticker's matrix taken when a gesture, or its second finger, starts.
     */
    public final Matrix initialMatrix = new Matrix();
    /**
     * Pivot for two-finger scaling and rotation; after a plain touch down it is the sticker's
     * centre.
     */
    public PointF midPoint = new PointF();
    public float oldDistance;
    public float oldRotation;
    public float lastScaleX;
    public float lastScaleY;
    public float minWidth;
    public float minHeight;
    /**
     * Dividing by this keeps icons the same on-screen size; at 2.0, icons are drawn half size
     * inside this view.
     */
    public float zoomLayoutScale = 1.0f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Buffers reused on every draw, so drawing allocates no arrays.
     */
    private final float[] bitmapPoints = new float[8];
    private final float[] bounds = new float[8];
    private final float[] point = new float[2];
    private final float[] tmp = new float[2];
    private float downX;
    private float downY;
    private int mode = MODE_NONE;

    /** What happens to the stickers, for the editor. */
    public interface OnStickerOperationListener {
        void onStickerTouchedDown(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);
    }

    public interface StickerActionListener extends OnStickerOperationListener {
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        // One 2 px white stroke serves both the border lines and the icon circles.
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return stickerActionListener;
    }

    /**
     * Copies the entries, so later changes to the caller's list leave these icons as they are.
     */
    public void setIcons(List<DrawableSticker> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * One value sets both the minimum width and the minimum height.
     */
    public void setMinScaleWidth(float width) {
        this.minWidth = width;
        this.minHeight = width;
    }

    /**
     * Takes effect at the next redraw; nothing is invalidated here.
     */
    public void setShowIcons(boolean show) {
        this.showIcons = show;
    }

    public void setShowBorder(boolean show) {
        this.showBorder = show;
    }

    /** The zoom of the frame around this view; icons are drawn at the inverse so they keep their size. */
    public void setZoomLayoutScale(float scale) {
        this.zoomLayoutScale = scale;
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    public boolean isEmpty() {
        return stickers.isEmpty();
    }

    /** Adds a sticker fitted to half the view and centred, and makes it the handled one. */
    public void addSticker(StickerItem sticker) {
        // Fits the sticker to half the view on the tighter axis: for a 1000x800 view and a 400x200
        // sticker, min(500/400, 400/200) = 1.25, so the sticker becomes 500x250.
        float scale = Math.min(getWidth() / 2.0f / sticker.getWidth(), getHeight() / 2.0f / sticker.getHeight());
        // Before layout the view is 0 wide, which makes the scale 0; 1.0 is used instead.
        if (scale <= 0) {
            scale = 1.0f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The translation is applied after scaling, so it centres the scaled size: (1000-500)/2 =
        // 250 and (800-250)/2 = 275.
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2.0f, (getHeight() - sticker.getHeight() * scale) / 2.0f);
        sticker.setMatrix(matrix);
        // Appended last, so it draws on top and findSticker finds it first.
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        StickerItem sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        // The sticker is removed and released before the listener hears of the deletion.
        stickers.remove(sticker);
        sticker.release();
        handlingSticker = null;
        if (stickerActionListener != null) {
            stickerActionListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) {
            return;
        }
        // preScale mirrors in the sticker's own coordinates about its centre, so it flips in place
        // whatever rotation or position the matrix already holds; flipped toggles with each call.
        handlingSticker.matrix.preScale(-1.0f, 1.0f, handlingSticker.getWidth() / 2.0f, handlingSticker.getHeight() / 2.0f);
        handlingSticker.flipped = !handlingSticker.flipped;
        invalidate();
    }

    /**
     * Euclidean distance computed in doubles; for example, (3,4) and (0,0) give 5.
     */
    public float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the vector from the second point to the first, in (-180, 180]. A first
     * point directly right of the second gives 0; directly below gives 90, since screen y grows
     * downward.
     */
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the stickers and their handles cover them.
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        // Nothing more is drawn without a handled sticker, when locked, or when both the border
        // and the icons are off.
        if (handlingSticker == null || locked || (!showBorder && !showIcons)) {
            return;
        }
        // The four corners are mapped into view coordinates. The lines and icon indices take them
        // in the order left-top, right-top, left-bottom, right-bottom.
        handlingSticker.fillCorners(bounds);
        handlingSticker.mapPoints(bitmapPoints, bounds);
        float x1 = bitmapPoints[0], y1 = bitmapPoints[1], x2 = bitmapPoints[2], y2 = bitmapPoints[3];
        float x3 = bitmapPoints[4], y3 = bitmapPoints[5], x4 = bitmapPoints[6], y4 = bitmapPoints[7];
        if (showBorder) {
            canvas.drawLine(x1, y1, x2, y2, borderPaint);
            canvas.drawLine(x1, y1, x3, y3, borderPaint);
            canvas.drawLine(x2, y2, x4, y4, borderPaint);
            canvas.drawLine(x4, y4, x3, y3, borderPaint);
        }
        if (showIcons) {
            for (DrawableSticker icon : icons) {
                // index: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom
                float x = icon.index == 1 || icon.index == 3 ? (icon.index == 1 ? x2 : x4) : (icon.index == 0 ? x1 : x3);
                float y = icon.index == 1 || icon.index == 3 ? (icon.index == 1 ? y2 : y4) : (icon.index == 0 ? y1 : y3);
                icon.centerX = x;
                icon.centerY = y;
                // At zoom 2.0 the scale is 0.5, so a 60 px icon is drawn 30 px wide, centred on
                // its corner, with a hit radius of 15.
                float scale = 1.0f / zoomLayoutScale;
                icon.matrix.reset();
                icon.matrix.postScale(scale, scale);
                icon.matrix.postTranslate(x - icon.getWidth() * scale / 2.0f, y - icon.getHeight() * scale / 2.0f);
                icon.radius = icon.getWidth() * scale / 2.0f;
                icon.drawWithCircle(canvas, borderPaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // The gesture is taken from children only when it starts on an icon or a sticker; any
            // other touch falls through to the child views.
            return findIcon() != null || findSticker() != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are checked first, so an icon overlapping a sticker gets the touch;
                // findIcon only looks when a sticker is already handled.
                currentIcon = findIcon();
                if (currentIcon == null) {
                    handlingSticker = findSticker();
                    if (handlingSticker == null) {
                        // A touch on empty space clears the handled sticker, redraws without a
                        // border, and returns false, so this view gets no more of the gesture.
                        invalidate();
                        return false;
                    }
                    mode = MODE_DRAG;
                } else {
                    mode = MODE_ICON;
                }
                PointF center = new PointF();
                // Gives the sticker's centre in view coordinates; the distance and angle from it
                // to the finger are kept as the starting values.
                handlingSticker.mapCenterPoint(center, point, tmp);
                midPoint = center;
                oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
                oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
                // Every move is applied to this snapshot, not to the previous move's result.
                initialMatrix.set(handlingSticker.matrix);
                if (currentIcon != null) {
                    currentIcon.onStickerTouchDown(this, event);
                }
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerTouchedDown(handlingSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger resets the reference span, angle and midpoint, so from that
                // moment scaling starts at 1 and rotation at 0.
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    oldDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    initialMatrix.set(handlingSticker.matrix);
                    mode = MODE_ZOOM_WITH_TWO_FINGER;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return true;
                }
                if (mode == MODE_DRAG) {
                    currentMatrix.set(initialMatrix);
                    // The offset is measured from the down point: down at (100,100) and a move to
                    // (130,90) shifts the starting matrix by (30,-10).
                    currentMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(currentMatrix);
                } else if (mode == MODE_ZOOM_WITH_TWO_FINGER && event.getPointerCount() >= 2) {
                    float newDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float newRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    currentMatrix.set(initialMatrix);
                    // A span growing from 200 to 300 px scales by 1.5 about the midpoint; the
                    // rotation adds the change in the angle between the two fingers.
                    currentMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
                    currentMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
                    handlingSticker.setMatrix(currentMatrix);
                } else if (mode == MODE_ICON && currentIcon != null) {
                    currentIcon.onStickerTouchMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_ICON && currentIcon != null && handlingSticker != null) {
                    currentIcon.onStickerTouchUp(this, event);
                }
                // Mode and icon are cleared, but the sticker stays handled, so its border remains
                // after the gesture.
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture; the finger left down does not drag
                // until a new down.
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private DrawableSticker findIcon() {
        if (handlingSticker == null || !showIcons) {
            return null;
        }
        for (DrawableSticker icon : icons) {
            // The hit area is 1.5 times the drawn radius, so radius 15 accepts touches within 22.5
            // px of the icon's centre; the first icon in list order wins.
            if (calculateDistance(icon.centerX, icon.centerY, downX, downY) <= icon.radius * 1.5f) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the touch. */
    private StickerItem findSticker() {
        // Walks from the top, so overlaps resolve to the sticker drawn last.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            // A matrix that cannot be inverted, such as one with zero scale, cannot be hit, so
            // that sticker is skipped.
            if (!sticker.matrix.invert(inverse)) {
                continue;
            }
            float[] p = {downX, downY};
            inverse.mapPoints(p);
            // The touch is mapped back into the sticker's unscaled space and compared with its
            // rectangle, so rotated and flipped stickers hit correctly; points on the edges count.
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= sticker.getWidth() && p[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }
}
