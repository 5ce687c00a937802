/*
 * Stand-in for the mobile ads SDK's AdSize (an ad service is not rebuilt here): only the banner
 * size the app names.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
