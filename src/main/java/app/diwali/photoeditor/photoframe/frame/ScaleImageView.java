/*
 * A plain AppCompatImageView subclass that adds no behaviour; both constructors only pass through,
 * and the AttributeSet one is what XML inflation uses.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** One image layer of the editor (main photo, filter, overlay, scratch and film layers). */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
