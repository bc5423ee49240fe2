// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * Does nothing in this stub, unlike the SDK, which initialises itself with the app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}
