/*
 * Completion hook with no arguments; success and failure look the same to the implementer.
 */
package app.layout;

/**
 * Told by ImageLoadTarget that an image load has ended, whether it succeeded or failed.
 */
public interface LoadCallback {
    void onLoadFinished();
}
