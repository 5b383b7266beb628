// Stand-in: AdRequest under a shrunk-build name (new AdRequestConfig(builder) = builder.build()).
package ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequestConfig extends AdRequest {
    public AdRequestConfig(AdRequest.Builder builder) {
        super(builder);
    }
}
