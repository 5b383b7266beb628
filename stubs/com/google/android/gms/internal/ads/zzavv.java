// Stand-in for the Mobile Ads SDK's ad-data processing exception (internal class zzavv).
package com.google.android.gms.internal.ads;

public class zzavv extends Exception {
}
