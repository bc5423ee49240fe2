/*
 * Runnable that, when run, posts a second task to the given handler, which scrolls the fragment's
 * scrollView fully to the right, so the scroll runs on the handler's thread after anything already
 * queued there.
 */
package app.layout;

import android.os.Handler;
import android.view.View;

public final class ScrollPoster implements Runnable {
    public final Handler handler;
    public final GalleryFragment owner;

    public ScrollPoster(GalleryFragment owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ScrollRunnable());
    }

    public final class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            owner.scrollView.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
