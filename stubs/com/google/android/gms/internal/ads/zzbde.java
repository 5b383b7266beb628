// Stand-in for the ads SDK's internal flag holder (zzbde): zza(context) loads the flags (nothing
// to load here), zzlE is the background-load flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbde {
    public static final zzbcv zzlE = new zzbcv();

    public static void zza(Context context) {
    }
}
