// Stand-in: AdRequest under its shrunk-build name (new i_2(builder) = builder.build()).
package A1;

import com.google.android.gms.ads.AdRequest;

public class i_2 extends AdRequest {
    public i_2(AdRequest.Builder builder) {
        super(builder);
    }
}
