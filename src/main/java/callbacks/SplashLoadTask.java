package callbacks;

import app.diwali.photoeditor.photoframe.editor.SplashView;
import app.diwali.photoeditor.photoframe.layout.SplashLayout;

/**
 * Rebuilds the splash canvas: a grayscale copy of the original, fresh view bitmaps, an unscaled
 * view, and no strokes.
 */
public final class SplashLoadTask implements Runnable {
    public final SplashLayout layout;

    @Override
    public final void run() {
        // The grayscale copy is always taken from originalBitmap, so earlier edits are not carried
        // over.
        SplashLayout.currentBitmap = this.layout.toGrayscale(SplashLayout.originalBitmap);
        SplashLayout.drawingView.initBitmaps();
        SplashView view = SplashLayout.drawingView;
        view.scaleFactor = 1.0F;
        view.applyScale();
        SplashLayout.drawingView.updateMask();
        SplashLayout.drawingView.refresh();
        // Strokes made before the reset are dropped.
        SplashLayout.brushStrokes.clear();
    }

    public SplashLoadTask(SplashLayout layout) {
        this.layout = layout;
    }
}
