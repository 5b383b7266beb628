// Stand-in for the ads SDK's internal flag holder (zzbfc): zzc is the "load in background" switch.
package com.google.android.gms.internal.ads;

public final class zzbfc {
    public static final zzbcv zzc = new zzbcv();
}
