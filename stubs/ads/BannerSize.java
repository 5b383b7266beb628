// Stand-in: AdSize under a shrunk-build name (forWidth =
// getCurrentOrientationAnchoredAdaptiveBannerAdSize).
package ads;

import android.content.Context;

public class BannerSize extends com.google.android.gms.ads.AdSize {
    public BannerSize(int width, int height) {
        super(width, height);
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width, 50);
    }
}
