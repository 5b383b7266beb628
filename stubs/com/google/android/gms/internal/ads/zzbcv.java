// Stand-in for the ads SDK's internal feature-flag type (zzbcv): every flag here is off.
package com.google.android.gms.internal.ads;

public final class zzbcv {
    public Object zze() {
        return Boolean.FALSE;
    }
}
