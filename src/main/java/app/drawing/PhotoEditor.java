package app.drawing;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

import app.diwali.photoeditor.photoframe.editor.CustomView;

/**
 * Drives the editor view: brush drawing, filters and the mosaic layer.
 */
public class PhotoEditor {
    public final CustomView photoEditorView;
    public final BrushDrawingView brushDrawingView;
    public final ImageGLSurfaceView glSurfaceView;
    public final MagicLayer magicLayer;
    /** Mosaic cell size in pixels of the photo. */
    public int level = 20;

    public PhotoEditor(CustomView photoEditorView) {
        this.photoEditorView = photoEditorView;
        this.brushDrawingView = photoEditorView.getBrushDrawingView();
        this.glSurfaceView = photoEditorView.getGLSurfaceView();
        this.magicLayer = brushDrawingView.brushLayer;
    }

    public void setBrushDrawingMode(boolean enabled) {
        brushDrawingView.setBrushDrawingMode(enabled);
    }

    public void setDrawingEnabled(boolean enabled) {
        brushDrawingView.setBrushDrawingMode(enabled);
    }

    public void setBrushType(int type) {
        brushDrawingView.setBrushType(type);
    }

    public void applyFilter(String config) {
        glSurfaceView.setFilterWithConfig(config);
    }

    public void setSize(int size) {
        brushDrawingView.setBrushSize(size);
    }

    public void updateLevel(int level) {
        this.level = Math.max(1, level);
    }

    /** Rebuilds the mosaic copy of the current photo at the current level. */
    public void refresh() {
        Bitmap bitmap = photoEditorView.getCurrentBitmap();
        if (bitmap != null) {
            brushDrawingView.mosaicBitmap = mosaic(bitmap, level);
        }
        brushDrawingView.refresh();
    }

    /** The bitmap in cells of level x level pixels. */
    public static Bitmap mosaic(Bitmap bitmap, int level) {
        int w = Math.max(1, bitmap.getWidth() / level), h = Math.max(1, bitmap.getHeight() / level);
        return Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(bitmap, w, h, false), bitmap.getWidth(), bitmap.getHeight(), false);
    }
}
