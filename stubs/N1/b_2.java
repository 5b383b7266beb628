// Stand-in: InterstitialAdLoadCallback under its shrunk-build name; its onAdFailedToLoad takes
// the shrunk error type.
package N1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class b_2 extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((A1.n_2) error);
    }

    public void onAdFailedToLoad(A1.n_2 error) {
    }
}
