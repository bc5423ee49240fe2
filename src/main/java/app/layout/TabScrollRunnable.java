/*
 * Scrolls a tab strip so one tab view is centred, then clears the strip's scrollRunnable field.
 * Widths are read when it runs, so it needs both views laid out.
 */
package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.TabIconIndicatorLibSticker;

public final class TabScrollRunnable implements Runnable {
    public final TabIconIndicatorLibSticker sticker;
    public final View tabView;

    public TabScrollRunnable(TabIconIndicatorLibSticker tabIconIndicatorLibSticker, View view) {
        this.sticker = tabIconIndicatorLibSticker;
        this.tabView = view;
    }

    @Override
    public final void run() {
        TabIconIndicatorLibSticker tabIconIndicatorLibSticker = this.sticker;
        View view = this.tabView;
        int width = tabIconIndicatorLibSticker.getWidth();
        int width2 = view.getWidth();
        // scrolls so that the tab sits in the middle of the strip
        tabIconIndicatorLibSticker.smoothScrollTo(view.getLeft() - ((width - width2) / 2), 0);
        tabIconIndicatorLibSticker.scrollRunnable = null;
    }
}
