/*
 * One-method callback; the handler gets the badge ImageView itself, not a flag, along with the
 * position.
 */
package listener;

import android.view.View;
import android.widget.ImageView;

/** A tap on an effect list item: the item view, its position and its premium badge. */
public interface LayoutListClickListener {
    void onLayoutListClick(View view, int position, ImageView premiumIcon);
}
