// Stand-in for the Mobile Ads SDK's flag holder (internal class zzbeq): zzd holds the ad query path.
package com.google.android.gms.internal.ads;

public class zzbeq {
    public static final zzbeq zzd = new zzbeq();

    public Object zze() { return ""; }
}
