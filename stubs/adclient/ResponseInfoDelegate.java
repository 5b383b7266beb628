// Stand-in for the ads SDK's internal response-info delegate, which
// ResponseInfo asks for the mediation adapter class name.
package adclient;

import android.os.RemoteException;

public class ResponseInfoDelegate {
    public String getMediationAdapterClassName() throws RemoteException {
        return null;
    }
}
