// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads is not served);
// never made, since native loads never fill.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
