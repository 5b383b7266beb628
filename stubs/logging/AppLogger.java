// Stands in for the Mobile Ads SDK's internal logger.
package logging;

import android.util.Log;

public final class AppLogger {
    public static void logError(String message, Exception e) { Log.e("Ads", message, e); }
}
