// Stand-in: AdRequest.Builder under its shrunk-build name (kind 0 = plain builder).
package A1;

import com.google.android.gms.ads.AdRequest;

public class h extends AdRequest.Builder {
    public h(int kind) {
    }
}
