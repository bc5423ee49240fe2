/*
 * Click listener whose onClick returns without doing anything for every action type. It provides
 * four shared instances with types 0 to 3, so callers can reuse one instead of creating a new
 * listener.
 */
package app.photoframe.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener collageTarget = new NoOpClickListener(0);
    public static final NoOpClickListener editorTarget = new NoOpClickListener(1);
    public static final NoOpClickListener mainTarget = new NoOpClickListener(2);
    public static final NoOpClickListener fallbackTarget = new NoOpClickListener(3);

    /**
     * Chooses a case in onClick, but every case, including the default, only returns.
     */
    public final int actionType;

    public NoOpClickListener(int type) {
        this.actionType = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
