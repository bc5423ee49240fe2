/*
 * Single-method callback that signals an operation has finished, carrying no result.
 */
package app.layout;

public interface DoneCallback {
    void onDone();
}
