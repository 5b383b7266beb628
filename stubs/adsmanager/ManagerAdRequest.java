// Stand-in: AdManagerAdRequest under a shrunk-build name (new ManagerAdRequest(builder) =
// builder.build()).
package adsmanager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class ManagerAdRequest extends AdManagerAdRequest {
    public ManagerAdRequest(AdRequest.Builder builder) {
        super(builder);
    }
}
