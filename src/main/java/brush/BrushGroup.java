/*
 * At construction, loads every frame resource of a brush into a bitmap, in list order, keeping the
 * resource ids and the icon id alongside.
 */
package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One magic brush: its list icon and the frames it stamps along a stroke, in order.
 */
public class BrushGroup {
    public int iconRes;
    public List<Integer> frameRes;
    public List<Bitmap> frames = new ArrayList<>();

    public BrushGroup(int iconRes, List<Integer> frameRes, Context context) {
        this.iconRes = iconRes;
        this.frameRes = frameRes;
        for (Integer res : frameRes) {
            // All frames are decoded up front on the calling thread, so a long list costs its
            // memory and time here.
            frames.add(BitmapFactory.decodeResource(context.getResources(), res));
        }
    }
}
