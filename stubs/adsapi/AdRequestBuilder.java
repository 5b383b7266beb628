// Stand-in: AdRequest.Builder under a shrunk-build name (kind 0 = plain builder).
package adsapi;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilder extends AdRequest.Builder {
    public AdRequestBuilder(int kind) {
    }
}
