/*
 * Collects the effect list of FilterEffectsActivity as four parallel lists of title, filter type,
 * default adjustment and click action, appended together by addEffect so index i describes one
 * effect in all four.
 */
package app.diwali.photoeditor.photoframe.frame;

import java.util.ArrayList;
import java.util.List;

import app.layout.FilterType;

/**
 * The effect list of FilterEffectsActivity, filled by addEffect: the lists are read by the same
 * index. Every effect starts unlocked (ClickAction.NONE).
 */
public final class EffectsBuilder {
    public final List<String> titles = new ArrayList<>();
    public final List<FilterType> types = new ArrayList<>();
    public final List<Integer> defaults = new ArrayList<>();
    public final List<LayoutEffects.ClickAction> clickActions = new ArrayList<>();

    public final void addEffect(String title, FilterType type, int defaultAdjust) {
        titles.add(title);
        types.add(type);
        defaults.add(defaultAdjust);
        // Every effect is added unlocked; other code must change clickActions to lock one.
        clickActions.add(LayoutEffects.ClickAction.NONE);
    }
}
