/*
 * Click listener whose handler does nothing, so clicking its view changes no state.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.view.View;

public final class SplashLayout$RedoClickListener implements View.OnClickListener {

    SplashLayout$RedoClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
