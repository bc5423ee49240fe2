/*
 * Builds the editing state for the blur screen. It decodes the chosen image sized to the main
 * image view's measured size, blurs it with the blur view's current radius, and stores both
 * bitmaps in static fields of BlurLayout. The shared blur view is then set up again from those
 * bitmaps, reset to scale 1 and redrawn.
 */
package callbacks;

import app.diwali.photoeditor.photoframe.editor.BlurView;
import app.diwali.photoeditor.photoframe.layout.BlurLayout;
import imaging.BlurBitmapLoader;

import java.io.IOException;

public final class BlurLoadTask implements Runnable {
    public final BlurLayout layout;

    @Override
    public final void run() {
        try {
            BlurLayout layout = this.layout;
            BlurLayout.originalBitmap = BlurBitmapLoader.loadScaledBitmap(layout, layout.imageUri, layout.mainImage.getMeasuredWidth(), this.layout.mainImage.getMeasuredHeight());
            // Must follow the load, because it reads the originalBitmap assigned just above.
            BlurLayout.blurredBitmap = BlurLayout.blurBitmap(this.layout.getApplicationContext(), BlurLayout.originalBitmap, BlurLayout.blurView.blurRadius);
            BlurLayout.blurView.initBitmaps();
            BlurView view = BlurLayout.blurView;
            view.scaleFactor = 1.0F;
            view.applyScale();
            BlurLayout.blurView.updateMask();
            BlurLayout.blurView.refresh();
        } catch (IOException e) {
            // A failed decode is only printed, and the blur view is left as it was.
            e.printStackTrace();
        }
    }

    public BlurLoadTask(final BlurLayout layout) {
        this.layout = layout;
    }
}
