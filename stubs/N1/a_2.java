// Stand-in: InterstitialAd under its shrunk-build name.
package N1;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class a_2 extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        InterstitialAd.load(context, adUnitId, request, callback);
    }

    @Override
    public abstract A1.v_2 getResponseInfo();
}
