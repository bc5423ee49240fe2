/*
 * Click handler that runs the wing layout's onBackPressed, as if the back key had been pressed.
 */
package callbacks;

import android.view.View;

import app.diwali.photoeditor.photoframe.layout.WingLayout;

public final class WingBackClickListener implements View.OnClickListener {
    public final WingLayout layout;

    public WingBackClickListener(final WingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        this.layout.onBackPressed();
    }
}
