// Stand-in for the ads SDK's internal MobileAds client (shrunk name):
// getInstance().initialize(context, listener) = MobileAds.initialize(context, listener).
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsClient {
    private static final MobileAdsClient INSTANCE = new MobileAdsClient();

    public static MobileAdsClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
