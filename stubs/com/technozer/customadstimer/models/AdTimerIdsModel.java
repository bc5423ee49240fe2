// Stand-in for the private ads-timer library (com.technozer.customadstimer, not served): the Gson models of the stored ad config lists.
package com.technozer.customadstimer.models;

/** One entry of the placement-id list: a placement name ("Interstitial", "Banner", ...), three ad unit ids and the interstitial timer. */
public class AdTimerIdsModel {
    private String placementName;
    private String googleId1;
    private String googleId2;
    private String googleId3;
    private String timer;

    public String getPlacementName() {
        return placementName;
    }

    public String getGoogleId1() {
        return googleId1;
    }

    public String getGoogleId2() {
        return googleId2;
    }

    public String getGoogleId3() {
        return googleId3;
    }

    public String getTimer() {
        return timer;
    }
}
