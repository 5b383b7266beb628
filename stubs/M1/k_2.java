// Stand-in for the ads SDK's internal logger (shrunk name).
package M1;

import android.util.Log;

public final class k_2 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
