// Stands in for androidx.core.app.NotificationCompat.Builder under its shrunk name, whose callers
// write the builder's fields directly (notification.icon, notification.contentView, contentIntent);
// build() hands them on to the served builder.
package D;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) { builder = new NotificationCompat.Builder(context, channelId); }

    /** The setter the shrunk code calls before build(): the notification cancels itself when tapped. */
    public void prepare() { builder.setAutoCancel(true); }

    public Notification build() {
        return builder.setSmallIcon(notification.icon).setContent(notification.contentView).setContentIntent(contentIntent).build();
    }
}
