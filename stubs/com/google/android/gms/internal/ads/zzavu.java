// Stand-in for the Mobile Ads SDK's ad-data processor (internal class zzavu); only reached by ad code that never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class zzavu {
    public Uri zzb(Uri uri, Context context) throws zzavv { return uri; }
}
