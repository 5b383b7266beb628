// Stand-in for com.google.android.gms.ads.ResponseInfo (play-services-ads is not served).
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
