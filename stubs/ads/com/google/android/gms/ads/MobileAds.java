/*
 * Stand-in for the mobile ads SDK's entry point (an ad service is not rebuilt here): initializing
 * it does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initializes the SDK with the app id. */
    public static void a(Context context, String appId) {
    }
}
