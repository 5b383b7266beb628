// Stand-in: RewardedAd under its shrunk-build name.
package U1;

import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class c_2 extends RewardedAd {
}
