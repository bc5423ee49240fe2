/*
 * Callback handed the view that was clicked.
 */
package app.layout;

import android.view.View;

public interface ViewClickCallback {

    void onViewClicked(View view);
}
