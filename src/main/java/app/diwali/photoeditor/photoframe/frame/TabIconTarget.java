/*
 * Glide target that shows a downloaded tab icon above the text of a sticker tab. The bitmap is
 * wrapped in a drawable sized to a square half the indicator's layoutHeight and set as the tab
 * view's top compound drawable.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class TabIconTarget extends SimpleTarget {
    public final TabIconIndicatorLibSticker owner;
    public final TabIconIndicatorLibSticker.TabTextView tabView;

    public TabIconTarget(TabIconIndicatorLibSticker owner, TabIconIndicatorLibSticker.TabTextView tabView) {
        this.owner = owner;
        this.tabView = tabView;
    }

    @Override
    public final void onResourceReady(Object o, Transition transition) {
        // The cast requires the Glide request to be loaded as a Bitmap.
        Bitmap bitmap = (Bitmap)o;
        try {
            int half = this.owner.layoutHeight / 2;
            Drawable drawable = new BitmapDrawable(this.owner.getContext().getResources(), bitmap);
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be
            // set first; with layoutHeight 96 the icon is 48 by 48.
            drawable.setBounds(0, 0, half, half);
            this.tabView.setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
