/*
 * Runs on the UI thread after a wing cutout is built. If Palette finds no dominant swatch in the
 * cutout, it shows a short "not detect human" toast; either way the cutout is then shown in the
 * cutout image view.
 */
package callbacks;

import android.widget.Toast;

import androidx.palette.graphics.Palette;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.WingLayout;

public final class HumanDetectTask implements Runnable {
    public final WingBitmapCallback owner;

    @Override
    public final void run() {
        // A null dominant swatch means palette generation produced no swatches for this bitmap.
        if (Palette.from(this.owner.layout.cutoutBitmap).generate().getDominantSwatch() == null) {
            WingLayout wingLayout = this.owner.layout;
            Toast.makeText(wingLayout, wingLayout.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        WingLayout wingLayout2 = this.owner.layout;
        wingLayout2.cutoutImage.setImageBitmap(wingLayout2.cutoutBitmap);
    }

    public HumanDetectTask(WingBitmapCallback wingBitmapCallback) {
        this.owner = wingBitmapCallback;
    }
}
