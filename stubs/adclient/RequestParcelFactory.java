// Stand-in for the ads SDK's internal request-parcel maker (I1.t1_2 in the shrunk build).
package adclient;

import android.content.Context;

public final class RequestParcelFactory {
    public static Object create(Context context, RequestData request) {
        return request;
    }
}
