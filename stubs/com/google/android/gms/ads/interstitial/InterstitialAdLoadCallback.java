// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
// (play-services-ads is not served).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback extends A1.e {
}
