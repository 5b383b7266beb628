// Stand-in: AdSize under a shrunk-build name (a = getCurrentOrientationAnchoredAdaptiveBannerAdSize).
package ads;

import android.content.Context;

public class AdSize extends com.google.android.gms.ads.AdSize {
    public AdSize(int width, int height) {
        super(width, height);
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }
}
