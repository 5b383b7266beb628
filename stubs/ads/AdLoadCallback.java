// Stand-in: AdRequest under a shrunk-build name (new AdLoadCallback(builder) = builder.build()).
package ads;

import com.google.android.gms.ads.AdRequest;

public class AdLoadCallback extends AdRequest {
    public AdLoadCallback(AdRequest.Builder builder) {
        super(builder);
    }
}
