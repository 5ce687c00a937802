/*
 * Stand-in for the mobile ads SDK's entry point (an ad service is not rebuilt here): initializing
 * it does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
