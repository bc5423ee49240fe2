package app.layout;

import app.diwali.photoeditor.photoframe.frame.LayoutEffects;

/**
 * The effect screen as seen by each effect cell: a cell's click is handed to it
 * (FilterEffectsActivity implements it; LayoutEffects casts its click listener back to it).
 */
public interface ProgressListener extends LayoutEffects.ClickListener {
}
