/*
 * A movable text sticker built as a relative layout: a border image, the text view and three
 * corner handles, with the text's size deciding the size of the whole box. Touches on the box
 * itself go to a DragTouchListener, which also feeds a GestureDetector for double taps and reports
 * drag steps back through the DragStateListener methods; these are passed on to stickerListener as
 * onTouch* calls. The rotate and scale handles have their own listeners, which store the gesture's
 * start state in the sticker's fields on the down event and read it back on each move, so a move
 * is only meaningful after its down. setTextInfo applies a style, setBorderVisibility shows or
 * hides the frame and handles together, and the delete handle detaches the sticker from its
 * parent.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;
import app.layout.TextStyle;

/**
 * A text sticker on the photo (DialogInputText also called it FrameResources): the text of a
 * TextStyle in a bordered box that can be dragged, rotated and resized with its handles, deleted,
 * and edited again by double tap (the listener opens the text dialog). The TextStyle slots are the
 * ones DialogInputText fills: fontName = text, color = alignment code (0 centre, 1 left, 2 right),
 * style = text colour, size = style code (1 bold, 2 italic, 3 underline, 4 strike), shadow =
 * background colour, typeface = font.
 */
public class TextStickerView extends RelativeLayout implements DragTouchListener.DragStateListener {

    /**
     * Callbacks for the host: every one is called only when stickerListener is set; the rotate,
     * scale and double-tap calls pass this sticker, the onTouch* calls pass on whatever view
     * DragTouchListener reports.
     */
    public interface ViewActionListener {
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

    /**
     * May stay null; every call site checks it before calling.
     */
    public ViewActionListener stickerListener;
    public TextStyle textInfo;
    /**
     * Mirrors the last setBorderVisibility call; the constructor leaves it false.
     */
    public boolean borderVisible = false;
    public final TextView textView;
    public final ImageView borderImage;
    public final ImageView rotateIcon;
    public final ImageView scaleIcon;
    public final ImageView deleteIcon;
    /**
     * Side of each square handle in pixels; it also sets the text's margins and padding and the
     * smallest width the scale handle accepts.
     */
    public final int handleSize;
    /**
     * Screen-space centre of the sticker, captured once on a rotate down and kept for the whole
     * gesture.
     */
    private float centerX;
    private float centerY;
    /**
     * Degrees added to the finger's angle so that the sticker does not jump when the rotation
     * starts.
     */
    private double rotationOffset;
    /**
     * Scale gesture start state: raw finger position, box size and margins, all captured on the
     * scale handle's down event.
     */
    private int touchStartX;
    private int touchStartY;
    private int startWidth;
    private int startHeight;
    private int startLeftMargin;
    private int startTopMargin;

    public TextStickerView(Context context) {
        super(context);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // 20 dp in pixels, truncated; at a density of 2 this gives 40.
        handleSize = (int) (20 * density);
        textView = new TextView(context);
        borderImage = new ImageView(context);
        rotateIcon = new ImageView(context);
        scaleIcon = new ImageView(context);
        deleteIcon = new ImageView(context);
        borderImage.setImageResource(R.drawable.textlib_border_gray);
        borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        rotateIcon.setImageResource(R.drawable.sticker_rotate);
        scaleIcon.setImageResource(R.drawable.sticker_scale);
        deleteIcon.setImageResource(R.drawable.sticker_delete1);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The box wraps the text: the border and the lower handles are placed against the text
        // (a handle aligned to the parent's bottom would stretch a wrap-content box to its parent).
        textView.setId(View.generateViewId());
        LayoutParams textLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half a handle of margin on every side lets the handles overhang the text's corners while
        // still lying inside the box; with handleSize 40 the text starts 20 px in.
        textLp.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        // Horizontal padding is half a handle and vertical padding a quarter, so at handleSize 40
        // that is 20 px at the sides and 10 px above and below.
        textView.setPadding(handleSize / 2, handleSize / 4, handleSize / 2, handleSize / 4);
        // Default of 24 sp, used until setTextInfo sets the style's size.
        textView.setTextSize(24);
        // The box's top-left corner lies half a handle outside the text, so a handle placed there
        // has its centre on the text's corner; at 40 px it spans 0 to 40, centred on 20.
        LayoutParams deleteLp = new LayoutParams(handleSize, handleSize);
        deleteLp.addRule(ALIGN_PARENT_TOP);
        deleteLp.addRule(ALIGN_PARENT_LEFT);
        LayoutParams rotateLp = new LayoutParams(handleSize, handleSize);
        rotateLp.addRule(ALIGN_BOTTOM, textView.getId());
        rotateLp.addRule(ALIGN_PARENT_LEFT);
        // The negative margin pushes the handle half its size below the text's bottom, centring it
        // on the bottom-left corner.
        rotateLp.bottomMargin = -handleSize / 2;
        LayoutParams scaleLp = new LayoutParams(handleSize, handleSize);
        scaleLp.addRule(ALIGN_BOTTOM, textView.getId());
        scaleLp.addRule(ALIGN_RIGHT, textView.getId());
        scaleLp.bottomMargin = -handleSize / 2;
        // Both negative margins move the handle half its size right and down, centring it on the
        // text's bottom-right corner.
        scaleLp.rightMargin = -handleSize / 2;
        // All four edges are tied to the text view, so the border covers exactly the text plus its
        // padding and background.
        LayoutParams borderLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        borderLp.addRule(ALIGN_LEFT, textView.getId());
        borderLp.addRule(ALIGN_TOP, textView.getId());
        borderLp.addRule(ALIGN_RIGHT, textView.getId());
        borderLp.addRule(ALIGN_BOTTOM, textView.getId());

        // The border frames the text, whose size decides the box; the handles sit on its corners.
        addView(borderImage, borderLp);
        addView(textView, textLp);
        addView(deleteIcon, deleteLp);
        addView(rotateIcon, rotateLp);
        addView(scaleIcon, scaleLp);

        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only this sticker; when it is already detached nothing happens, and no
                // listener call is made.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(TextStickerView.this);
                }
            }
        });
        // Each handle gets its own listener, but both listeners write the sticker's shared
        // start-state fields.
        rotateIcon.setOnTouchListener(new RotateTouchListener());
        scaleIcon.setOnTouchListener(new ScaleTouchListener());

        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (stickerListener != null) {
                    stickerListener.onDoubleTap(TextStickerView.this);
                }
                return true;
            }
        });
        // The drag listener's fields are set before it is installed: enabled turns it on, listener
        // routes drag steps to onDragDown/Move/Up below, and the detector receives the same events
        // for double taps.
        DragTouchListener dragTouchListener = new DragTouchListener();
        dragTouchListener.enabled = true;
        dragTouchListener.listener = this;
        dragTouchListener.gestureDetector = gestureDetector;
        setOnTouchListener(dragTouchListener);
        // A new sticker shows only its text until the host calls setBorderVisibility(true).
        setBorderVisibility(false);
    }

    /** Shows the text of the style with its font, colours, decoration and alignment. */
    public void setTextInfo(TextStyle textStyle) {
        // Keeps the caller's object itself, which getTextInfo hands back.
        this.textInfo = textStyle;
        textView.setText(textStyle.fontName);
        textView.setTextColor(textStyle.style);
        textView.setBackgroundColor(textStyle.shadow);
        // The single-argument setTextSize takes scaled pixels (sp), so a restyle replaces any size
        // set by the scale handle, which works in raw pixels.
        textView.setTextSize(textStyle.textSize);
        // Both decoration flags are cleared first, so a switch from underline to strike does not
        // keep both; all other paint flags are kept.
        int flags = textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG & ~Paint.STRIKE_THRU_TEXT_FLAG;
        if (textStyle.size == 3) {
            flags |= Paint.UNDERLINE_TEXT_FLAG;
        } else if (textStyle.size == 4) {
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        textView.setPaintFlags(flags);
        // Codes 1 and 2 equal Typeface.BOLD and Typeface.ITALIC and are passed straight through;
        // any other code gives normal weight, so code 3 is underlined but not bold.
        int typefaceStyle = (textStyle.size == 1 || textStyle.size == 2) ? textStyle.size : 0;
        textView.setTypeface(textStyle.typeface, typefaceStyle);
        // Any alignment code other than 1 or 2 falls back to centred.
        if (textStyle.color == 1) {
            textView.setGravity(Gravity.LEFT);
        } else if (textStyle.color == 2) {
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
        // The box wraps its content, so it must be measured again for the new text and size.
        requestLayout();
    }

    public TextStyle getTextInfo() {
        return textInfo;
    }

    public void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        // GONE rather than INVISIBLE is fine here because the border is aligned to the text and
        // not the other way round; the text's margins still keep the room for the handles.
        int visibility = visible ? VISIBLE : GONE;
        borderImage.setVisibility(visibility);
        rotateIcon.setVisibility(visibility);
        scaleIcon.setVisibility(visibility);
        deleteIcon.setVisibility(visibility);
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    /**
     * The three drag callbacks are renamed onto the listener's touch calls without changing
     * anything else.
     */
    @Override
    public void onDragDown(View v) {
        if (stickerListener != null) {
            stickerListener.onTouchDown(v);
        }
    }

    @Override
    public void onDragMove(View v) {
        if (stickerListener != null) {
            stickerListener.onTouchMove(v);
        }
    }

    @Override
    public void onDragUp(View v) {
        if (stickerListener != null) {
            stickerListener.onTouchUp(v);
        }
    }

    /** Turns the sticker about its centre by the angle of the finger around it. */
    public final class RotateTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    requestParentDisallow();
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    centerX = rect.exactCenterX();
                    centerY = rect.exactCenterY();
                    // atan2 of the vector from the finger to the centre, in degrees from -180 to
                    // 180; the offset is the present rotation minus this angle, so a move to the
                    // same point keeps the rotation. With a rotation of 10 and a finger angle of
                    // 45 the offset is -35; a later finger angle of 90 sets the rotation to 55.
                    double angle = Math.toDegrees(Math.atan2(centerY - event.getRawY(), centerX - event.getRawX()));
                    rotationOffset = getRotation() - angle;
                    if (stickerListener != null) {
                        stickerListener.onRotateDown(TextStickerView.this);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    double angle = Math.toDegrees(Math.atan2(centerY - event.getRawY(), centerX - event.getRawX()));
                    // When the finger crosses the -180/180 line the value jumps by 360, but the
                    // drawn angle does not change.
                    setRotation((float) (angle + rotationOffset));
                    if (stickerListener != null) {
                        stickerListener.onRotateMove(TextStickerView.this);
                    }
                    break;
                }
                // ACTION_CANCEL falls to the default branch, so it gives no onRotateUp.
                case MotionEvent.ACTION_UP:
                    if (stickerListener != null) {
                        stickerListener.onRotateUp(TextStickerView.this);
                    }
                    break;
                default:
                    break;
            }
            // Returning true for every event keeps the rest of the gesture on this handle.
            return true;
        }
    }

    /** Grows or shrinks the box (and the text with it) by the finger's drag, about its centre. */
    public final class ScaleTouchListener implements OnTouchListener {
        private float startTextSize;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The cast works while the sticker keeps RelativeLayout.LayoutParams, as the
            // constructor sets them.
            LayoutParams lp = (LayoutParams) getLayoutParams();
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    requestParentDisallow();
                    touchStartX = rawX;
                    touchStartY = rawY;
                    startWidth = getWidth();
                    startHeight = getHeight();
                    startLeftMargin = lp.leftMargin;
                    startTopMargin = lp.topMargin;
                    // Pixel size; the move step scales from this value, not from the size of the
                    // step before.
                    startTextSize = textView.getTextSize();
                    if (stickerListener != null) {
                        stickerListener.onScaleDown(TextStickerView.this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int dx = rawX - touchStartX;
                    // Only horizontal travel counts, and it counts twice because the box grows on
                    // both sides about its centre. With startWidth 200 and dx 30, newWidth is 260
                    // and the factor is 1.3, so a 40 px text becomes 52 px, the left margin moves
                    // back 30 and, at startHeight 100, the top margin moves up 15.
                    int newWidth = startWidth + dx * 2;
                    // Sizes of two handles or less are ignored, and startWidth > 0 avoids dividing
                    // by zero before the first layout; in either case onScaleMove is still sent.
                    if (newWidth > handleSize * 2 && startWidth > 0) {
                        float factor = newWidth / (float) startWidth;
                        // Only the text size is set; the box follows by wrap-content, so with its
                        // fixed padding and margins its real width only approaches newWidth.
                        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, startTextSize * factor);
                        lp.leftMargin = startLeftMargin - dx;
                        // The height is assumed to grow by the same factor; half of that growth is
                        // taken off the top margin, keeping the centre in place vertically.
                        lp.topMargin = startTopMargin - (int) ((factor - 1) * startHeight / 2);
                        setLayoutParams(lp);
                    }
                    if (stickerListener != null) {
                        stickerListener.onScaleMove(TextStickerView.this);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (stickerListener != null) {
                        stickerListener.onScaleUp(TextStickerView.this);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    private void requestParentDisallow() {
        // Stops the parent chain from intercepting the rest of this handle's gesture; the request
        // is passed upward from the direct parent.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
