// Stand-in for com.google.android.gms.ads.ResponseInfo (play-services-ads is not served); delegate
// is the SDK's internal response-info object, which the shrunk code reads directly.
package com.google.android.gms.ads;

import android.os.RemoteException;

import adclient.ResponseInfoDelegate;

public class ResponseInfo {
    public ResponseInfoDelegate delegate;

    public String getMediationAdapterClassName() {
        try {
            return delegate == null ? null : delegate.getMediationAdapterClassName();
        } catch (RemoteException e) {
            return null;
        }
    }
}
