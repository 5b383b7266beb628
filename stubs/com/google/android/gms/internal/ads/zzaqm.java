// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served).
package com.google.android.gms.internal.ads;

public class zzaqm {}
