/*
 * Application subclass that starts the ads SDK at launch and owns one interstitial shared by every
 * caller. loadBanner and loadBannerAndInterstitial put a banner into the view with id adView
 * inside the given host view, or inside the activity when the host is null. Each load builds a
 * fresh request.
 */
package algo.application;

import algo.utils.AppSettings;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.selravo.rajasthan.rto.vehicle.info.R;

public class MyApplication extends Application {
    /**
     * Created on the first loadInterstitial call and kept for the life of the process. Its unit id
     * is fixed at that point, so placement ids passed in later calls are ignored.
     */
    InterstitialAd interstitialAd;
    private final String[] testDeviceIds = {"", "", ""};

    /**
     * Registers each entry of testDeviceIds as a test device on a new request.
     */
    private AdRequest buildAdRequest() {
        AdRequest.Builder testDeviceBuilder = new AdRequest.Builder();
        for (int n = 0; n < testDeviceIds.length; n++) {
            testDeviceBuilder.addTestDevice(testDeviceIds[n]);
        }
        return testDeviceBuilder.build();
    }

    public void loadBanner(Activity owner, View adHostView, String placementId) {
        AdView adView = new AdView(owner);
        if (placementId != null) {
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(placementId);
            ViewGroup adContainer = (adHostView != null)
                    ? (ViewGroup) adHostView.findViewById(R.id.adView)
                    : (ViewGroup) owner.findViewById(R.id.adView);
            adContainer.addView(adView);
            adView.loadAd(buildAdRequest());
        }
    }

    public void loadBannerAndInterstitial(Activity owner, View adHostView, String placementId, String interstitialPlacementId) {
        AdView adView = new AdView(owner);
        if (placementId != null) {
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(placementId);
            ViewGroup adContainer = (adHostView != null)
                    ? (ViewGroup) adHostView.findViewById(R.id.adView)
                    : (ViewGroup) owner.findViewById(R.id.adView);
            adContainer.addView(adView);
            adView.loadAd(buildAdRequest());
        }
        loadInterstitial(interstitialPlacementId);
    }

    /**
     * If an earlier load has finished, the ad is shown at once and then another load starts. So
     * onCreate only preloads, and a later call, such as the one from showRateDialog, shows the ad
     * once it is ready.
     */
    public void loadInterstitial(String placementId) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(placementId);
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.loadAd(buildAdRequest());
    }

    @Override
    public void onCreate() {
        AppSettings.setContext(this);
        MobileAds.initialize(this, getString(R.string.admob_id));
        loadInterstitial(getString(R.string.test_fullpage_id));
        super.onCreate();
    }
}
