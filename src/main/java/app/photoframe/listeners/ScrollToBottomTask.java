/*
 * Scrolls the picker's selected-items strip to its right end. The scroll is posted to the given
 * handler, so it runs as a later message after views added in the current pass rather than inside
 * run itself.
 */
package app.photoframe.listeners;

import android.os.Handler;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;

public final class ScrollToBottomTask implements Runnable
{
    public final GridPickerActivity activity;
    public final Handler handler;

    public ScrollToBottomTask(final GridPickerActivity activity, final Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.post((Runnable)new Runnable() {
            @Override
            public final void run() {
                // 66 is View.FOCUS_RIGHT
                ScrollToBottomTask.this.activity.selectedScrollView.fullScroll(66);
            }
        });
    }
}
