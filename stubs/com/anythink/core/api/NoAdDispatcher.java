// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Delivers the SDK callbacks on the main thread after the load call returns, as the SDK does. */
public final class NoAdDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAdDispatcher() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
