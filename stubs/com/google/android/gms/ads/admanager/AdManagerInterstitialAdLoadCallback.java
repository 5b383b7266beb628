// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
// (play-services-ads is not served).
package com.google.android.gms.ads.admanager;

public abstract class AdManagerInterstitialAdLoadCallback extends A1.e {
}
