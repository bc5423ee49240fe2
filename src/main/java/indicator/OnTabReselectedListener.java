/*
 * One callback with no arguments, so implementers receive no tab position or page index.
 */
package indicator;

/**
 * Told when the tab of the page already shown is tapped again (TabIconIndicatorLibSticker).
 */
public interface OnTabReselectedListener {
    void onTabReselected();
}
