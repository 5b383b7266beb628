/*
 * Schedules up to four daily repeating alarms that broadcast to AlarmReceiver, and also serves as
 * a factory and resource opener for loading drawables. Only the one-argument constructor schedules
 * alarms. For each of the morning, afternoon, evening and night preferences that is on, it builds
 * a broadcast PendingIntent with its own request code, finds the next 06:00, 12:00, 18:00 or
 * 22:00, and registers an inexact daily repeat. The two-argument constructor only stores its
 * fields, and its mode then decides which loader build creates.
 */
package app.bible.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;

import com.dalvitra.amharicbible.AlarmReceiver;

import java.util.Calendar;

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import loader.DefaultResourceRequest;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import loader.ResourceOpener;
import loader.ModelLoaderFactory;
import loader.ModelLoader;
import loader.DirectResourceLoader;

/**
 * In mode 1, build returns a loader backed by this object's drawable loading; other modes
 * get a default request. The single-argument constructor also schedules the prayer alarms.
 */
public final class AlarmScheduler implements ModelLoaderFactory, ResourceOpener {

    /**
     * Chooses the loader that build returns; the one-argument constructor fixes it at 0.
     */
    public final int mode;
    /**
     * Used for the preferences, the alarm service, the broadcast intents and drawable decoding.
     */
    public final Context context;

    /**
     * Creates a loader factory without scheduling any alarms.
     */
    public AlarmScheduler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * Schedules each prayer alarm whose preference is on. Every key defaults to true, so with no
     * stored settings all four alarms are set.
     */
    public AlarmScheduler(Context context) {
        mode = 0;
        this.context = context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean("morning_prayer", true)) {
            try {
                // A failure inside any one block is caught and printed, so the later alarms are
                // still attempted.
                AlarmManager am = (AlarmManager) context.getSystemService("alarm");
                Intent i = new Intent(context, AlarmReceiver.class);
                // The extra labels which alarm fired; one receiver class serves all four alarms.
                i.putExtra("alarm_id", "morning");
                PendingIntent pi;
                if (Build.VERSION.SDK_INT >= 31) {
                    // Request code 1 keeps this PendingIntent distinct from the other three (codes
                    // 2, 3 and 4), so scheduling one alarm does not replace another.
                    pi = PendingIntent.getBroadcast(context, 1, i, 335544320);
                } else {
                    pi = PendingIntent.getBroadcast(context, 1, i, 335544320);
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.set(Calendar.HOUR_OF_DAY, 6);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                // If the target time has passed or is exactly now, the alarm moves to tomorrow.
                // For example, at 07:30 the first run is tomorrow at 06:00, while at 05:00 it is
                // today at 06:00. The lenient Calendar rolls day 31 + 1 into the next month.
                if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // Repeats about every 86,400,000 ms (24 hours); because it is inexact, the system
                // may shift delivery to batch alarms.
                am.setInexactRepeating(0, cal.getTimeInMillis(), 86400000, pi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (prefs.getBoolean("afternoon_prayer", true)) {
            try {
                AlarmManager am = (AlarmManager) context.getSystemService("alarm");
                Intent i = new Intent(context, AlarmReceiver.class);
                i.putExtra("alarm_id", "afternoon");
                PendingIntent pi;
                if (Build.VERSION.SDK_INT >= 31) {
                    pi = PendingIntent.getBroadcast(context, 2, i, 335544320);
                } else {
                    pi = PendingIntent.getBroadcast(context, 2, i, 335544320);
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // Same steps as the morning block, with request code 2 and 12:00.
                cal.set(Calendar.HOUR_OF_DAY, 12);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                }
                am.setInexactRepeating(0, cal.getTimeInMillis(), 86400000, pi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (prefs.getBoolean("evening_prayer", true)) {
            try {
                AlarmManager am = (AlarmManager) context.getSystemService("alarm");
                Intent i = new Intent(context, AlarmReceiver.class);
                i.putExtra("alarm_id", "evening");
                PendingIntent pi;
                if (Build.VERSION.SDK_INT >= 31) {
                    pi = PendingIntent.getBroadcast(context, 3, i, 335544320);
                } else {
                    pi = PendingIntent.getBroadcast(context, 3, i, 335544320);
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // Same steps, with request code 3 and 18:00.
                cal.set(Calendar.HOUR_OF_DAY, 18);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                }
                am.setInexactRepeating(0, cal.getTimeInMillis(), 86400000, pi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (prefs.getBoolean("night_prayer", true)) {
            try {
                AlarmManager am = (AlarmManager) context.getSystemService("alarm");
                Intent i = new Intent(context, AlarmReceiver.class);
                i.putExtra("alarm_id", "night");
                PendingIntent pi;
                if (Build.VERSION.SDK_INT >= 31) {
                    pi = PendingIntent.getBroadcast(context, 4, i, 335544320);
                } else {
                    pi = PendingIntent.getBroadcast(context, 4, i, 335544320);
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // Same steps, with request code 4 and 22:00.
                cal.set(Calendar.HOUR_OF_DAY, 22);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                }
                am.setInexactRepeating(0, cal.getTimeInMillis(), 86400000, pi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Class getDataClass() {
        // Declares Drawable as the type that open returns.
        return Drawable.class;
    }

    /**
     * Loads the drawable for id with the given theme through DrawableDecoderCompat.
     */
    @Override
    public Object open(Resources res, int id, Resources.Theme theme) {
        // Resolves id through the stored context with the given theme; the res argument is not
        // consulted.
        return DrawableDecoderCompat.getDrawable(this.context, id, theme);
    }

    @Override
    public void close(Object obj) {
        // Nothing is released here; the cast throws ClassCastException if obj is not a Drawable.
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Mode 1 passes this object as the ResourceOpener, which ties the loader to the open and
        // close methods above.
        switch (mode) {
            case 1:
                return new DirectResourceLoader(this.context, this);
            default:
                return new DefaultResourceRequest(this.context, 1);
        }
    }
}
