// Stand-in: AdRequest under a shrunk-build name (new BannerAdRequest(builder) = builder.build()).
package adsapi;

import com.google.android.gms.ads.AdRequest;

public class BannerAdRequest extends AdRequest {
    public BannerAdRequest(AdRequest.Builder builder) {
        super(builder);
    }
}
