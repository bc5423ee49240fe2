// Stand-in for the private ads-timer library (com.technozer.customadstimer, not served): the Gson models of the stored ad config lists.
package com.technozer.customadstimer.models;

/** One entry of the show list: a placement name ("Banner_Crop", ...) and its network switch ("Google" shows an ad). */
public class AdsShowModel {
    private String placementName;
    private String show;

    public String getPlacementName() {
        return placementName;
    }

    public String getShow() {
        return show;
    }
}
