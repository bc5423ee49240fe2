/*
 * Holds, index by index, the click action and title of each effect, in the form
 * FilterEffectsActivity caches as JSON under "EFFECTS_LOCK".
 */
package app.diwali.photoeditor.photoframe.frame;

import java.util.List;

/**
 * What FilterEffectsActivity caches as JSON under "EFFECTS_LOCK": each effect's click action and
 * title, by index.
 */
public final class EffectsLockData {
    public List<LayoutEffects.ClickAction> items;
    public List<String> titles;

    public EffectsLockData(List<LayoutEffects.ClickAction> items, List<String> titles) {
        this.items = items;
        this.titles = titles;
    }
}
