package callbacks;

import android.widget.Toast;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.WingLayout;

/**
 * Runs on the UI thread after cropping. It warns when the check fails but shows the cutout either
 * way.
 */
public final class HumanDetectTask implements Runnable {
    public final WingBitmapCallback owner;

    @Override
    public final void run() {
        // A null in this result field triggers the not-detected toast.
        if (new h1.b_2.b_3(this.owner.layout.cutoutBitmap).a().e == null) {
            WingLayout wingLayout = this.owner.layout;
            Toast.makeText(wingLayout, wingLayout.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        WingLayout wingLayout2 = this.owner.layout;
        // Shown whether or not a person was found.
        wingLayout2.cutoutImage.setImageBitmap(wingLayout2.cutoutBitmap);
    }

    public HumanDetectTask(WingBitmapCallback wingBitmapCallback) {
        this.owner = wingBitmapCallback;
    }
}
