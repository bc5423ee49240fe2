/*
 * Keeps a public target reference; start, stop and reset have empty bodies.
 */
package app.layout;

public class EmptyTaskListener {

    public Object target = null;

    public void start() {
    }

    public void stop() {
    }

    public void reset() {
    }
}
