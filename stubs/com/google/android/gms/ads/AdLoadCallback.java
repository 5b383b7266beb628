// Stand-in for com.google.android.gms.ads.AdLoadCallback (play-services-ads is not served), kept
// without its type parameter as the shrunk code overrides onAdLoaded(Object).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
