/*
 * Stand-in for the mobile ads SDK's banner view (an ad service is not rebuilt here): an empty view
 * that can sit in layouts, ignores its size, unit id and requests, and never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad server is reached: the request is dropped and the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
