/*
 * Shows a greeting notification chosen by the "alarm_id" extra of each incoming intent.
 * onHandleIntent constructs an AlarmScheduler, then passes the extra to showGreetingNotification.
 * That method builds a tap intent for VerseOfTheDay, creates the channel on API 26 and later, and
 * fills a custom banner. It then either hands the notification to SideChannelManager or posts it
 * directly. The two steps have separate try blocks, so a failure in the first does not stop the
 * second.
 */
package com.dalvitra.amharicbible;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import notification.SideChannelManager;
import notification.SideChannelTask;

import channels.ChannelHelper;

import app.bible.ui.AlarmScheduler;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.RemoteViews;

public class NotificationService extends IntentService {

    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            // Only the constructor runs; the object is discarded and any exception from it is
            // ignored.
            new AlarmScheduler(this);
        } catch (Exception e) {
        }

        try {
            // Missing extras throw here. A missing key gives a null timeOfDay, whose first equals
            // call then throws. Either way the catch below ends the call with no notification.
            String timeOfDay = intent.getExtras().getString("alarm_id");
            showGreetingNotification(timeOfDay);
        } catch (Exception e) {
        }
    }

    public NotificationService() {
        // IntentService uses this name for its worker thread.
        super("BootService");
    }

    public final void showGreetingNotification(String timeOfDay) {

        Intent resultDayIntent = new Intent(this, VerseOfTheDay.class);
        resultDayIntent.putExtra("randomise", true);
        // The four checks are independent; any other value leaves the greeting unset but still
        // posts the notification.
        if (timeOfDay.equals("morning")) {
            resultDayIntent.putExtra("greeting", "Good morning");
        }
        if (timeOfDay.equals("afternoon")) {
            resultDayIntent.putExtra("greeting", "Good afternoon");
        }
        if (timeOfDay.equals("evening")) {
            resultDayIntent.putExtra("greeting", "Good evening");
        }
        if (timeOfDay.equals("night")) {
            resultDayIntent.putExtra("greeting", "Good night");
        }
        PendingIntent resultDayPendingIntent;
        // API 31 and later require a mutability flag. FLAG_UPDATE_CURRENT lets a later alarm
        // overwrite the extras of the existing pending intent, so a morning alarm followed by an
        // evening one opens with "Good evening".
        if (Build.VERSION.SDK_INT >= 31) {
            resultDayPendingIntent = PendingIntent.getActivity(this, 12489763, resultDayIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultDayPendingIntent = PendingIntent.getActivity(this, 12489763, resultDayIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with the same id is harmless. The builder below posts to
            // channel "1241224", which must exist by then on these versions.
            NotificationChannel channel = ChannelHelper.createChannel();
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        }

        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.daily_inspiration_banner);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1241224");
        notificationBuilder.setSmallIcon(R.drawable.notification_small);

        if (timeOfDay.equals("morning")) {
            remoteView.setTextViewText(R.id.morning_inspiration_copy, "Morning Inspiration");
        }
        if (timeOfDay.equals("afternoon")) {
            remoteView.setTextViewText(R.id.morning_inspiration_copy, "Afternoon Inspiration");
        }
        if (timeOfDay.equals("evening")) {
            remoteView.setTextViewText(R.id.morning_inspiration_copy, "Evening Inspiration");
        }
        if (timeOfDay.equals("night")) {
            remoteView.setTextViewText(R.id.morning_inspiration_copy, "Night Inspiration");
        }
       remoteView.setImageViewResource(R.id.banner_image, R.drawable.illustration);
        notificationBuilder.setContent(remoteView);
        notificationBuilder.setContentIntent(resultDayPendingIntent);
        notificationBuilder.setAutoCancel(true);

        Context context = getApplicationContext();
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        Notification notification = notificationBuilder.build();

        BaseBundle bundle = notification.extras;
        boolean useSideChannel = bundle != null && bundle.getBoolean("android.support.useSideChannel");

        // Side-channel delivery hands the notification to the shared manager instead of posting it directly
        if (useSideChannel) {
            SideChannelTask sideChannelNotification = new SideChannelTask(context.getPackageName(), notification);
            synchronized (SideChannelManager.lock) {
                if (SideChannelManager.instance == null) {
                    SideChannelManager.instance = new SideChannelManager(context.getApplicationContext());
                }
                SideChannelManager.instance.handler.obtainMessage(0, sideChannelNotification).sendToTarget();
            }
            // Any copy posted directly under the same id is removed, since the side channel now
            // delivers it.
            managerCompat.cancel(null, 12489763);
        } else {
            // A fixed id with a null tag means each greeting replaces the previous one instead of
            // stacking.
            managerCompat.notify(null, 12489763, notification);
        }
    }

}
