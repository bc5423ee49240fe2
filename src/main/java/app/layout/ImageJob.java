/*
 * Two-step work unit: execute() does the work, and finish() applies the result.
 */
package app.layout;

public interface ImageJob {
    void execute();

    void finish();
}
