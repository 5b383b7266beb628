// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd (play-services-ads is
// not served): loads never fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    /**
     * Never loads; the callback always gets a no-fill error.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        InterstitialAd.failLater(callback);
    }
}
