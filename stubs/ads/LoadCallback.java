// Stand-in: RewardedAdLoadCallback under a shrunk-build name; its onAdFailedToLoad takes the
// shrunk error type.
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adcore.AdLoadFailure;

public abstract class LoadCallback extends RewardedAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((AdLoadFailure) error);
    }

    public void onAdFailedToLoad(AdLoadFailure error) {
    }
}
