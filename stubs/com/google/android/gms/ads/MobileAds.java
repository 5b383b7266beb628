// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads is not served):
// initialisation completes at once; there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
    }

    /**
     * Calls back at once with null instead of the real SDK's InitializationStatus.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(null);
        }
    }
}
