// Stand-in for the ads SDK's internal request-parcel maker (shrunk name).
package I1;

import android.content.Context;

public final class t1_2 {
    public static Object a(Context context, R0_2 request) {
        return request;
    }
}
