/*
 * Shows a collage that fills the cells of a CollageTemplate with photos and sizes itself to the
 * chosen aspect ratio. Stickers are drawn over the cells, and the selected cell gets an outline.
 * Touch down first looks for the top sticker under the finger; if there is none, it picks a cell
 * and, in edit mode, reports it to pieceListener. A following move drags whichever was picked.
 * updateLayout swaps the template and reuses the photos, and createBitmap renders the collage
 * without selection marks.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.collage.CollageGridView;
import app.collage.CollageTemplate;
import app.layout.StickerItem;
import app.model.AspectRatio;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage being edited: a template with the user's photos, sized to the chosen aspect ratio,
 * with text and stickers on top. Tapping a cell selects it (the cell tools then act on it);
 * dragging moves its photo inside the cell or moves the selected sticker.
 */
public class CustomGridView extends SquareView {
    /**
     * Called on touch down in edit mode: with the cell touched, or with no argument when the touch
     * hit no cell.
     */
    public interface OnPieceSelectedListener {
        void onPieceSelected(CollageGridView piece);

        void onPieceUnselected();
    }

    /**
     * The target of replaceBitmap and of drags, and the cell that gets the outline in onDraw.
     */
    public CollageGridView selectedPiece;
    public OnPieceSelectedListener pieceListener;
    public AspectRatio aspectRatio;
    /** 0: a plain colour background; 1: a drawable (gradient); 2: a picture (blurred photo). */
    public int backgroundResourceMode = 0;
    /**
     * When false, touches neither change the selected cell nor call the listener.
     */
    public boolean editing = true;
    public final List<StickerItem> stickers = new ArrayList<>();
    /**
     * The sticker added or tapped most recently. It is cleared by a touch down that misses every
     * sticker.
     */
    public StickerItem handlingSticker;
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    /**
     * Set when touch down hit a sticker, so the following moves drag that sticker instead of the
     * cell's photo.
     */
    private boolean movingSticker;

    public CustomGridView(Context context) {
        this(context, null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(Color.parseColor("#FFB43A"));
        selectedPaint.setStrokeWidth(6f);
        setBackgroundColor(Color.WHITE);
    }

    /** The selected cell. */
    public CollageGridView getQueShotGrid() {
        return selectedPiece;
    }

    public List<CollageGridView> getQueShotGrids() {
        return pieces;
    }

    public CollageTemplate getQueShotLayout() {
        return template;
    }

    /**
     * Puts the photo into the selected cell only.
     */
    public void replaceBitmap(Bitmap bitmap) {
        if (selectedPiece == null) {
            return;
        }
        // The new photo replaces only the selected cell's drawable; the other cells keep theirs.
        selectedPiece.setDrawable(new BitmapDrawable(getResources(), bitmap));
        selectedPiece.fill();
        invalidate();
    }

    /**
     * Lets cells and stickers be selected; leaving edit mode drops both selections.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        if (!editing) {
            // Both selections are cleared so no outline or cell tool stays on the hidden
            // selection.
            selectedPiece = null;
            handlingSticker = null;
        }
        invalidate();
    }

    /**
     * Changes the template and keeps the photos: they fill the new cells in order, repeating
     * when the new template has more cells than there are photos.
     */
    public void updateLayout(CollageTemplate newTemplate) {
        if (newTemplate == null) {
            return;
        }
        // The photos are collected before pieces is cleared, since the old cells are the only
        // place they are held.
        List<Drawable> drawables = new ArrayList<>();
        for (CollageGridView piece : pieces) {
            drawables.add(piece.drawable);
        }
        template = newTemplate;
        pieces.clear();
        // The old selected cell is no longer in pieces, so the selection is dropped.
        selectedPiece = null;
        // Example: two photos and a five-cell template give photos 0,1,0,1,0. Three photos in a
        // two-cell template drop the third. With no photos, no cells are made.
        for (int i = 0; i < newTemplate.getCellCount() && !drawables.isEmpty(); i++) {
            pieces.add(new CollageGridView(drawables.get(i % drawables.size())));
        }
        layoutPieces();
    }

    public float getCollagePadding() {
        return template == null ? 0f : template.getCollagePadding();
    }

    public void setCollagePadding(float padding) {
        if (template != null) {
            template.setCollagePadding(padding);
            // Padding changes the cell areas, so the cells are laid out again; the corner radius
            // at 444 only needs a redraw.
            layoutPieces();
        }
    }

    public float getCollageRadian() {
        return template == null ? 0f : template.getCollageRadian();
    }

    public void setCollageRadian(float radian) {
        if (template != null) {
            template.setCollageRadian(radian);
            invalidate();
        }
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        // The measured size depends on the ratio, so a new layout pass is requested.
        requestLayout();
    }

    public int getBackgroundResourceMode() {
        return backgroundResourceMode;
    }

    public void setBackgroundResourceMode(int backgroundResourceMode) {
        // Stored only; nothing is redrawn here.
        this.backgroundResourceMode = backgroundResourceMode;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    /**
     * Adds the sticker in the middle of the collage and selects it.
     */
    public void addSticker(StickerItem sticker) {
        // Limits the sticker to half the collage's width and never enlarges it. Example: in a 1080
        // px view an 800 px sticker gets min(1, 540/800) = 0.675, while a 300 px sticker stays at
        // 1. The Math.max guards against a zero width.
        float scale = Math.min(1f, getWidth() / 2f / Math.max(1, sticker.getWidth()));
        // Any earlier transform on the sticker is discarded before it is placed.
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public void setHandlingSticker(StickerItem sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    /**
     * The collage as it will be saved: background, photos and stickers, without selection marks.
     */
    public Bitmap createBitmap() {
        CollageGridView selected = selectedPiece;
        StickerItem handling = handlingSticker;
        // Both selections are cleared for the draw below, so no outline is saved, and they are
        // restored afterwards. The view must already have a non-zero size for the bitmap.
        selectedPiece = null;
        handlingSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        selectedPiece = selected;
        handlingSticker = handling;
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Width divided by height; a missing ratio or a zero height falls back to square.
        float ratio = aspectRatio == null || aspectRatio.getHeight() == 0 ? 1f : (float) aspectRatio.getWidth() / aspectRatio.getHeight();
        // Fits the largest box of that ratio inside the offered size. Example: 1080x1500 at 4:5
        // gives 1080/0.8 = 1350, so the box is 1080x1350. At 9:16, 1080/0.5625 = 1920 > 1500, so
        // width becomes round(1500 x 0.5625) = 844. A zero height always takes the width.
        if (height == 0 || width / ratio <= height) {
            height = Math.round(width / ratio);
        } else {
            width = Math.round(height * ratio);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedPiece != null) {
            // Drawn after super.onDraw so the outline lies over what the parent draws.
            canvas.drawRect(selectedPiece.area, selectedPaint);
        }
        // Drawn in list order, so later stickers are on top; hit tests walk the list backwards to
        // match.
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    private boolean stickerContains(StickerItem sticker, float x, float y) {
        // Tests against the axis-aligned bounds of the transformed sticker, so a rotated sticker
        // is hit across its whole bounding box.
        RectF rect = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.matrix.mapRect(rect);
        return rect.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                movingSticker = false;
                // Searches from the top-most sticker and returns early, so tapping a sticker never
                // changes the cell selection.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickerContains(stickers.get(i), x, y)) {
                        handlingSticker = stickers.get(i);
                        movingSticker = true;
                        invalidate();
                        return true;
                    }
                }
                handlingSticker = null;
                CollageGridView touched = null;
                // Does not stop at the first hit, so where cells overlap the last one in pieces
                // wins.
                for (CollageGridView piece : pieces) {
                    if (piece.contains(x, y)) {
                        touched = piece;
                    }
                }
                // Outside edit mode the selection and listener are left alone, though the sticker
                // selection was already cleared above.
                if (editing) {
                    selectedPiece = touched;
                    if (pieceListener != null) {
                        if (touched != null) {
                            pieceListener.onPieceSelected(touched);
                        } else {
                            pieceListener.onPieceUnselected();
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas from the previous event, so movement follows the finger without jumps.
                if (movingSticker && handlingSticker != null) {
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                } else if (selectedPiece != null) {
                    selectedPiece.translate(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedPiece != null) {
                    // Runs when a drag of the cell's photo ends.
                    selectedPiece.record();
                }
                return true;
            default:
                return true;
        }
    }
}
