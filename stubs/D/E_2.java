// Stands in for androidx.core.app.NotificationManagerCompat under its shrunk name: b is the manager
// that posts and cancels, f and g the lock and side-channel manager the shrunk code reads directly.
package D;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class E_2 {
    public static final Object f = new Object();
    public static SideChannelManager g;
    public final NotificationManagerCompat b;

    public E_2(Context context) { b = NotificationManagerCompat.from(context); }
}
