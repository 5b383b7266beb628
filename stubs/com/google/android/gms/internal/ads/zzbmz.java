// Stand-in for the ads SDK's interstitial implementation class (zzbmz), used as a field type.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public abstract class zzbmz extends AdManagerInterstitialAd {
}
