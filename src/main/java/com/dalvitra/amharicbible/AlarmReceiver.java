/*
 * Forwards each alarm broadcast to NotificationService.
 */
package com.dalvitra.amharicbible;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily prayer alarms AlarmScheduler sets and hands them to NotificationService with
 * the same extras, so its "alarm_id" picks the greeting.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, NotificationService.class);
        // Every extra is copied, not only alarm_id.
        service.putExtras(intent);
        // Each alarm starts the service once.
        context.startService(service);
    }
}
