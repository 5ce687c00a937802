/*
 * Stand-in for the mobile ads SDK's full-page ad (an ad service is not rebuilt here): it never
 * loads, so it never reports itself loaded and never shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Whether an ad is loaded: never, here. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void c() {
    }

    public void loadAd(AdRequest request) {
    }
}
