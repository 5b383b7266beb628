package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.quicksettings.TileService;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.bible.BibleRepository;
import app.bible.ui.AlarmScheduler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Verse of the day, the daily banner on the book list, the prayer reminders and the quick-settings tile. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    /**
     * Reads the whole resource into a buffer and decodes it as UTF-8 in one go, so multi-byte
     * characters are never split, then parses it as a JSON array with one object per day.
     */
    private static JSONArray days(Context context) throws Exception {
        InputStream in = context.getResources().openRawResource(R.raw.verse_of_the_day);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) out.write(b);
        return new JSONArray(out.toString("UTF-8"));
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Splash, its hand-off and the book list, as the launcher starts them. */
    private static MainActivity openBookList() throws InterruptedException {
        // Starts the app the same way as BookListTest: the splash, a two-second idle so its
        // hand-off runs, then the book list built from the intent the splash started.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Start.settle();
        return main;
    }

    /**
     * The latest dialog has to be the verse banner; the check on prompt_verse_text fails fast if
     * some other dialog was shown last.
     */
    private static Dialog versePrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.prompt_verse_text));
        return dialog;
    }

    @Test
    public void verseOfTheDayShowsTodaysEntrySharesItAndGoesBack() throws Exception {
        // With randomise false the screen shows today's entry rather than a random one, so it can
        // be checked against the JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerseOfTheDay.class).putExtra("randomise", false);
        VerseOfTheDay vod = Robolectric.buildActivity(VerseOfTheDay.class, intent).setup().get();
        Start.settle();
        // DAY_OF_YEAR starts at 1, so for example 1 February is day 32 and reads entry 31.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        JSONObject entry = days(vod).getJSONObject(day - 1);
        View root = vod.getWindow().getDecorView();
        assertEquals("Verse of the Day ( " + day + " )", vod.getTitle().toString());
        assertEquals(entry.getString("verse"), text(root, R.id.vod_verse_reference));
        assertEquals(entry.getString("verseText"), text(root, R.id.vod_verse_text));
        assertEquals(entry.getString("thought"), text(root, R.id.vod_thought));
        assertEquals(entry.getString("prayer"), text(root, R.id.vod_prayer));
        // The pattern yields text such as "Mon , Jan 6", with a space on each side of the comma.
        assertEquals(new SimpleDateFormat("E , MMM d").format(Calendar.getInstance().getTime()), text(root, R.id.vod_date));
        assertFalse(text(root, R.id.vod_greeting_text).isEmpty());
        // The vodDays file stores each visited day under its own number as the key, so day 32 is
        // saved as "32" → 32.
        assertEquals(day, vod.getSharedPreferences("vodDays", Context.MODE_PRIVATE).getInt(String.valueOf(day), 0));

        // Share starts a chooser that wraps a send intent, and the shared text is built as
        // reference, verse, "Inspiration" and then "Prayer", separated by blank lines.
        shadowOf(vod).clickMenuItem(R.id.vod_action_share);
        Intent chooser = shadowOf(vod).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(entry.getString("verse") + "\n\n" + entry.getString("verseText") + "\n\nInspiration\n\n"));
        assertTrue(shared.contains("Prayer\n\n" + entry.getString("prayer")));

        vod.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(vod.isFinishing());
    }

    @Test
    public void bookListShowsTodaysVerseBanner() throws Exception {
        MainActivity main = openBookList();
        // Calendar is read once here, so the verse index, the date text and the holiday checks all
        // use the same moment.
        Calendar now = Calendar.getInstance();
        View prompt = versePrompt().getWindow().getDecorView();
        assertEquals(days(main).getJSONObject(now.get(Calendar.DAY_OF_YEAR) - 1).getString("verse"), text(prompt, R.id.prompt_verse_text));
        assertEquals(new SimpleDateFormat("E , MMM d").format(now.getTime()), text(prompt, R.id.prompt_date_text));
        // Holidays: images from 1 to 3 January, all December and Easter week; the greeting on the day itself.
        int month = now.get(Calendar.MONTH) + 1, date = now.get(Calendar.DATE);
        if (month == 12) {
            assertEquals(View.VISIBLE, prompt.findViewById(R.id.prompt_image_start).getVisibility());
            if (date == 25) assertEquals("Merry Christmas", text(prompt, R.id.prompt_greeting_text));
        }
        if (month == 1 && date <= 3) assertEquals("Happy New Year", text(prompt, R.id.prompt_greeting_text));
        // Known Easter dates stored as {day, month}; the check on getEasterDate only runs in those
        // years and is skipped in any other year.
        Map<Integer, int[]> easter = new HashMap<>();
        easter.put(2025, new int[] {20, 4});
        easter.put(2026, new int[] {5, 4});
        easter.put(2027, new int[] {28, 3});
        easter.put(2028, new int[] {16, 4});
        int[] computed = BibleRepository.getEasterDate();
        int[] known = easter.get(now.get(Calendar.YEAR));
        if (known != null) {
            assertEquals(known[0], computed[0]);
            assertEquals(known[1], computed[1]);
        }
    }

    @Test
    public void remindersScheduleTheSwitchedOnAlarmsAndPostTheGreeting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The evening reminder is switched off before scheduling, so exactly the other three
        // alarms are expected.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("evening_prayer", false).commit();
        new AlarmScheduler(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Map<String, ShadowAlarmManager.ScheduledAlarm> byId = new HashMap<>();
        // Alarms are keyed by the alarm_id extra in their saved PendingIntent; if two alarms had
        // the same id, the later one would replace the earlier in the map.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            byId.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarm_id"), alarm);
        }
        // A TreeSet sorts the ids, so the comparison does not depend on the order in which the
        // alarms were scheduled.
        assertEquals("[afternoon, morning, night]", new java.util.TreeSet<>(byId.keySet()).toString());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(byId.get("morning").getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        at.setTimeInMillis(byId.get("night").getTriggerAtMs());
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
        // The morning alarm repeats once a day; the trigger hours checked above are 6 for morning
        // and 22 for night.
        assertEquals(AlarmManager.INTERVAL_DAY, byId.get("morning").getIntervalMs());

        // The alarm goes off: the receiver hands it to NotificationService, which posts the greeting.
        Intent fired = shadowOf(byId.get("morning").operation).getSavedIntent();
        // The receiver is called directly with the fired intent, and the service it starts is then
        // read back from the application shadow.
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new AlarmReceiver().onReceive(app, fired);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        // startCommand is given flags 0 and start id 1.
        Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = null;
        // Checks up to 200 times, 25 ms apart (about five seconds), sleeping in real time and
        // idling the main looper each round, until the notification appears under id 12489763.
        for (int i = 0; i < 200 && posted == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            posted = shadowOf(manager).getNotification(12489763);
        }
        assertNotNull(posted);
        assertEquals("1241224", posted.getChannelId());
        // The custom content view is inflated into a FrameLayout parent so its text can be read
        // like any other view.
        View banner = posted.contentView.apply(app, new FrameLayout(app));
        assertEquals("Morning Inspiration", text(banner, R.id.morning_inspiration_copy));

        // Tapping it opens a random verse of the day titled with the greeting.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(VerseOfTheDay.class.getName(), tap.getComponent().getClassName());
        VerseOfTheDay vod = Robolectric.buildActivity(VerseOfTheDay.class, tap).setup().get();
        // When opened from the reminder, the screen uses the greeting as its title instead of the
        // day number.
        assertEquals("Good morning", vod.getTitle().toString());
        assertFalse(text(vod.getWindow().getDecorView(), R.id.vod_verse_text).isEmpty());
    }

    @Test
    public void tileClickStartsSplashInANewTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the manifest entry for the tile action, which must name MyTileService and require
        // the bind-tile permission.
        List<ResolveInfo> tiles = app.getPackageManager().queryIntentServices(
                new Intent(TileService.ACTION_QS_TILE).setPackage(app.getPackageName()), 0);
        assertEquals(MyTileService.class.getName(), tiles.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_QUICK_SETTINGS_TILE",
                app.getPackageManager().getServiceInfo(new ComponentName(app, MyTileService.class), PackageManager.GET_META_DATA).permission);

        MyTileService tile = Robolectric.buildService(MyTileService.class).create().get();
        // The system's tile host: it collapses the panel and starts what the tile hands it.
        List<PendingIntent> handed = new ArrayList<>();
        // A dynamic proxy for IQSService is put into TileService's private mService field; it
        // keeps the PendingIntent passed as the second argument of startActivity and returns null
        // for every call.
        Class<?> hostType = Class.forName("android.service.quicksettings.IQSService");
        Field host = TileService.class.getDeclaredField("mService");
        host.setAccessible(true);
        host.set(tile, Proxy.newProxyInstance(hostType.getClassLoader(), new Class<?>[] {hostType}, (proxy, method, args) -> {
            if (method.getName().equals("startActivity")) handed.add((PendingIntent) args[1]);
            return null;
        }));
        tile.onClick();
        Intent started = shadowOf(handed.get(0)).getSavedIntent();
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        // The splash intent has to carry FLAG_ACTIVITY_NEW_TASK, tested as a single bit so that
        // other flags may also be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void mainMenuDialogOpensTheVerseOfTheDay() throws Exception {
        MainActivity main = openBookList();
        Dialog prompt = versePrompt();
        String banner = text(prompt.getWindow().getDecorView(), R.id.prompt_verse_text);
        // The action button has to both dismiss the banner and start VerseOfTheDay, whose
        // reference must match the banner's verse.
        prompt.findViewById(R.id.prompt_action_button).performClick();
        assertFalse(prompt.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VerseOfTheDay.class.getName(), next.getComponent().getClassName());
        VerseOfTheDay vod = Robolectric.buildActivity(VerseOfTheDay.class, next).setup().get();
        assertEquals(banner, text(vod.getWindow().getDecorView(), R.id.vod_verse_reference));
    }
}
