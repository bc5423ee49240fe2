/*
 * ListView that reports itself as a text editor, so the system may show the soft keyboard for it.
 */
package app.diwali.photoeditor.photoframe.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView {

    public FocusableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
