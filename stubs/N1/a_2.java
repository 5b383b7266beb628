// Stand-in: InterstitialAd under its shrunk-build name.
package N1;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class a_2 extends InterstitialAd {
    @Override
    public abstract A1.v_2 getResponseInfo();
}
