// Stands in for NotificationManagerCompat's private SideChannelManager (side-channel notification
// listeners of API < 19). Nothing listens on the side channel here: messages sent to the handler are
// dropped.
package D;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SideChannelManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SideChannelManager(Context context) {
    }
}
