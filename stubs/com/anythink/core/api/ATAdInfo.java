// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.core.api;

public class ATAdInfo {
    /**
     * Every getter returns a fixed value in this stub, unlike the SDK, which fills them from the
     * shown ad.
     */
    public int getNetworkFirmId() {
        return 0;
    }

    public String getTopOnAdFormat() {
        return "";
    }

    public String getNetworkPlacementId() {
        return "";
    }

    public double getPublisherRevenue() {
        return 0.0d;
    }

    public String getCurrency() {
        return "";
    }
}
