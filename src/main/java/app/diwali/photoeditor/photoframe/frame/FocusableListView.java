/*
 * A ListView that reports itself as a text editor, so the input method can attach to it when it
 * has focus.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView {
    public FocusableListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Android asks this when deciding whether to connect an input method to the focused view.
     * Being final, subclasses cannot turn it off.
     */
    @Override
    public final boolean onCheckIsTextEditor() {
        return true;
    }
}
