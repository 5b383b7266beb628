// Stand-in: AdManagerInterstitialAdLoadCallback under its shrunk-build name; its
// onAdFailedToLoad takes the shrunk error type.
package B1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public abstract class e extends AdManagerInterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((A1.n_2) error);
    }

    public void onAdFailedToLoad(A1.n_2 error) {
    }
}
