// Stand-in: AdManagerInterstitialAd under its shrunk-build name.
package B1;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public abstract class d_2 extends AdManagerInterstitialAd {
}
