/*
 * Stand-in for the mobile ads SDK's full-page ad (an ad service is not rebuilt here): it never
 * loads, so it never reports itself loaded and never shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** There is no loaded ad to show. */
    public void show() {
    }

    public void loadAd(AdRequest request) {
    }
}
