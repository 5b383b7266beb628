// Stands in for NotificationManagerCompat's private SideChannelManager (side-channel notification
// listeners of API < 19); lock and instance stand in for NotificationManagerCompat's private sLock and
// sSideChannelManager, which the caller reads directly. Nothing listens on the side channel here:
// messages sent to the handler are dropped.
package notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SideChannelManager {
    public static final Object lock = new Object();
    public static SideChannelManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SideChannelManager(Context context) {
    }
}
