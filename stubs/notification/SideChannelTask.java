// Stands in for NotificationManagerCompat's private NotifyTask (a notification queued for the side
// channel).
package notification;

import android.app.Notification;

public final class SideChannelTask {
    public final String packageName;
    public final Notification notification;

    public SideChannelTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
