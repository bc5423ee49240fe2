/*
 * A single app-wide instance guards filter work with a reentrant lock. Every acquire needs a
 * matching release on the same thread, and a thread already holding the lock may acquire again
 * without blocking.
 */
package filter;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The one CGE filter context of the app. CGE work runs between acquire() and release(), so two
 * threads never filter through it at the same time.
 */
public final class CgeEngine {
    private static final CgeEngine instance = new CgeEngine();
    private final ReentrantLock lock = new ReentrantLock();

    private CgeEngine() {
    }

    public static CgeEngine getInstance() {
        return instance;
    }

    public void acquire() {
        lock.lock();
    }

    public void release() {
        lock.unlock();
    }
}
