// Stand-in for the ads SDK's interstitial implementation class (zzbmz), used as a field type.
package com.google.android.gms.internal.ads;

public abstract class zzbmz extends B1.d_2 {
}
