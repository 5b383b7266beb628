// Stand-in: AdLoader.Builder under its shrunk-build name (b = forNativeAd, c = withAdListener,
// a = build).
package A1;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class f_2 extends AdLoader.Builder {
    public f_2(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public f_2 b(NativeAd.OnNativeAdLoadedListener listener) {
        forNativeAd(listener);
        return this;
    }

    public f_2 c(AdListener listener) {
        withAdListener(listener);
        return this;
    }

    public g_2 a() {
        return new g_2(context, adListener);
    }
}
