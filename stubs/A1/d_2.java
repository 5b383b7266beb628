// Stand-in: AdListener under its shrunk-build name; its onAdFailedToLoad takes the shrunk error
// type.
package A1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class d_2 extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((n_2) error);
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
