// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served); the request never runs.
package adclient;

import android.content.Context;

public class AdRequestTask {
    public AdRequestTask(Context context, String a, String b, Object extra) {}

    public void zzb() {}
}
