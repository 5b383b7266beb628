// Stand-in: AdSize under its shrunk-build name (a = getCurrentOrientationAnchoredAdaptiveBannerAdSize).
package A1;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class j_2 extends AdSize {
    public j_2(int width, int height) {
        super(width, height);
    }

    public static j_2 a(Context context, int width) {
        return new j_2(width, 50);
    }
}
