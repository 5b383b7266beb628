/*
 * Builds the notification channel for the daily verse reminders; it must be registered with
 * NotificationManager before anything is posted on it.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel the daily greeting notifications are posted on (id "1241224", the id
 * NotificationService builds its notifications with).
 */
public final class ChannelHelper {

    public static NotificationChannel createChannel() {
        // Default importance plays a sound but shows no heads-up pop-up.
        NotificationChannel channel = new NotificationChannel("1241224", "Daily Inspiration",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Morning, afternoon, evening and night verse reminders");
        return channel;
    }
}
