// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads is not served):
// a load never fills, so no instance is ever made.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class RewardedAd {
    /**
     * Never loads an ad; the callback always receives a no-fill error on the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        InterstitialAd.failLater(callback);
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
