/*
 * Draws a collage template in a square view. Photos added with addBitmap fill the template's cells
 * in order, and each cell's area comes from template.getCellRect for the view's padded bounds.
 * onSizeChanged sets those bounds and lays out every piece again, so photos added before the first
 * layout are placed then. onDraw draws the pieces with the template's corner value, then the
 * optional cell outlines and the outer outline in linePaint.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.collage.CollageGridView;
import app.collage.CollageTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a collage template filled with photos, one per cell in order, with optional cell lines and
 * an outer line. Square unless a subclass measures otherwise.
 */
public class SquareView extends View {
    public CollageTemplate template;
    /**
     * Index i holds the photo of cell i. The list never grows past template.getCellCount().
     */
    public final List<CollageGridView> pieces = new ArrayList<>();
    /**
     * The view minus its padding. It stays empty until the first onSizeChanged, and layoutPiece
     * waits for it.
     */
    public final RectF bounds = new RectF();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean needDrawLine;
    public boolean needDrawOuterLine;
    public boolean touchEnable = true;

    public SquareView(Context context) {
        this(context, null);
    }

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(4f);
    }

    /**
     * Shows the template with no photos yet; addBitmap fills its cells in order.
     */
    public void setQueShotLayout(CollageTemplate template) {
        this.template = template;
        // Photos of the previous template are dropped, so the new template starts filling from
        // cell 0.
        pieces.clear();
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setLineSize(int lineSize) {
        // Width in pixels. The same paint draws both cell and outer lines.
        linePaint.setStrokeWidth(lineSize);
        invalidate();
    }

    /**
     * Puts the photo into the next empty cell; a photo beyond the last cell is dropped.
     */
    public void addBitmap(Bitmap bitmap) {
        // Returns with nothing added when there is no template or every cell is taken. Example: a
        // 4-cell template keeps the first four photos of setBitmaps.
        if (template == null || pieces.size() >= template.getCellCount()) {
            return;
        }
        CollageGridView piece = new CollageGridView(new BitmapDrawable(getResources(), bitmap));
        pieces.add(piece);
        // The new piece is placed at once if the view already has bounds; otherwise onSizeChanged
        // places it.
        layoutPiece(pieces.size() - 1);
        invalidate();
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            addBitmap(bitmap);
        }
    }

    /**
     * Places the cell's area from the template and the view's bounds, and fits its photo.
     */
    public void layoutPiece(int index) {
        if (bounds.isEmpty()) {
            return;
        }
        CollageGridView piece = pieces.get(index);
        piece.area.set(template.getCellRect(index, bounds));
        // fill is called after area is set, so the photo is fitted to the new cell.
        piece.fill();
    }

    public void layoutPieces() {
        for (int i = 0; i < pieces.size(); i++) {
            layoutPiece(i);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height always equals the offered width, whatever the height spec says.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted here, so cell rects and the outer line sit inside it.
        bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        layoutPieces();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (template == null) {
            return;
        }
        for (CollageGridView piece : pieces) {
            // Photos are drawn first, so the lines below are drawn over them.
            piece.draw(canvas, template.getCollageRadian());
        }
        if (needDrawLine) {
            for (int i = 0; i < template.getCellCount(); i++) {
                // Lines follow every cell of the template, including cells that have no photo yet.
                canvas.drawRect(template.getCellRect(i, bounds), linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(bounds, linePaint);
        }
    }
}
