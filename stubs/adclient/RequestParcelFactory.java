// Stand-in for the ads SDK's internal request-parcel maker.
package adclient;

import android.content.Context;

public final class RequestParcelFactory {
    public static Object create(Context context, RequestData request) {
        return request;
    }
}
