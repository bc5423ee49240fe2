/*
 * Single-method callback; apply holds the work to be run.
 */
package app.layout;

/**
 * A piece of work that UiHelper.post runs on the main thread. Also called PanelCallback in the
 * panels: the two names were one interface, joined here under the name UiHelper uses.
 */
public interface CollageTask {
    /**
     * Takes no arguments and returns nothing, so the work must carry its own state.
     */
    void apply();
}
