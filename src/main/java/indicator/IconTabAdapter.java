/*
 * One contract method: the drawable resource id that an adapter supplies as its tab's icon.
 */
package indicator;

/**
 * A sticker-store pager adapter that also gives an icon for its tabs (read by
 * TabIconIndicatorLibSticker, as ViewPagerIndicator's icon pager adapter).
 */
public interface IconTabAdapter {
    int getIconResId();
}
