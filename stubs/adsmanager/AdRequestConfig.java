// Stand-in: AdManagerAdRequest.Builder under a shrunk-build name (kind 0 = plain builder).
package adsmanager;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class AdRequestConfig extends AdManagerAdRequest.Builder {
    public AdRequestConfig(int kind) {
    }
}
