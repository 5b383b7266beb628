// Stand-in: LoadAdError under its shrunk-build name.
package A1;

import com.google.android.gms.ads.LoadAdError;

public class n_2 extends LoadAdError {
    public n_2(int code, String message) {
        super(code, message);
    }
}
