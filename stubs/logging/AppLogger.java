// Stands in for the Mobile Ads SDK's internal logger (shrunk as logging.AppLogger and M1.k_2).
package logging;

import android.util.Log;

public final class AppLogger {
    public static void logError(String message, Exception e) { Log.e("Ads", message, e); }
}
