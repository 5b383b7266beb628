// Stand-in: AdLoadCallback under its shrunk-build name.
package A1;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class e extends AdLoadCallback {
}
