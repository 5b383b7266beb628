/*
 * Robolectric tests that walk the app from the splash hand-off into the book list, open its
 * navigation drawer and pick items as a tap would, then check each started intent and open the
 * target screen. Every activity is built through start, which records its controller in the shared
 * static list. closeScreens then destroys them in reverse order and resets the night mode after
 * each test. No frames are drawn, so openDrawer and choose rely on slide to move the drawer by
 * hand. open and tapRow let the later tests step from lists into chapters, topics and lessons and
 * check that each screen carries on without an ad.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Drawer items, settings, about, the book list's prompts and the ad paths. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Every screen a test started; closed after it, so no later day/night change recreates them. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs the activity through setup (create, start, resume) with the given intent before
     * recording it. Screens built any other way escape closeScreens and can outlive the test.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    @After
    public void closeScreens() {
        // Walks the list backwards so the newest screen is destroyed first, as a back stack would
        // unwind. A controller whose activity is already finishing or destroyed may throw; that is
        // swallowed so the remaining screens still close.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        started.clear();
        // Puts the global default back to day mode so the switch made in nightShareAndRate does
        // not carry into the next test's screens.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Splash, its hand-off, then the book list it opens. */
    static MainActivity bookList() throws Exception {
        return bookListController().get();
    }

    /**
     * Returns the controller rather than the activity because a night-mode change recreates the
     * book list, and only controller.get() then yields the new instance.
     */
    static ActivityController<MainActivity> bookListController() throws Exception {
        Splash splash = start(Splash.class, new Intent(Intent.ACTION_MAIN)).get();
        // Two seconds of main-looper time let any delayed work queued by the splash run. The
        // intent it started is reused as is, so its extras reach the book list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = start(MainActivity.class, next);
        Start.settle();
        return main;
    }

    static void openDrawer(MainActivity main) throws Exception {
        main.drawerLayout.openDrawer(GravityCompat.START);
        slide(main);
        // Fails if the slide did not reach its end, for example if slide gave the drawer too
        // little looper time.
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide to its end, as the frames drawn while it moves would. */
    static void slide(MainActivity main) {
        // Twenty steps of 50 ms advance one second of looper time. After each step computeScroll
        // moves the drawer's scroller on, so an opening or closing drawer settles fully.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.drawerLayout.computeScroll();
        }
    }

    /** Chooses a drawer item as a tap does and returns the activity it started, if any. */
    static Intent choose(MainActivity main, int id) throws Exception {
        openDrawer(main);
        // Drops intents left over from earlier clicks, such as the header, so the intent returned
        // belongs to this item alone.
        shadowOf(main).clearNextStartedActivities();
        // Goes through the menu's item listener as a tap does. It returns true only when a handler
        // consumed the item, so an id with no handler fails here.
        assertTrue(main.navigationView.getMenu().performIdentifierAction(id, 0));
        slide(main);
        // Every item is expected to close the drawer. This also lets choose be called again, since
        // it reopens the drawer first.
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = bookList();
        // items and screens are parallel arrays: the menu id at index i must start the class at
        // index i. Adding a drawer item means adding both entries at the same position.
        int[] items = {R.id.nav_notes, R.id.nav_highlights, R.id.nav_bookmarks, R.id.nav_history, R.id.nav_topical,
                R.id.nav_names, R.id.nav_discipleship, R.id.bible_quiz, R.id.date_calender, R.id.nav_settings,
                R.id.nav_about};
        Class<?>[] screens = {NotesList.class, Highlights.class, BookMarkList.class, VerseHistory.class,
                ShortTopicalBible.class, BibleNames.class, DiscipleshipList.class,
                com.dalvitra.amharicbible.myquiz.MainActivity.class, VerseOfTheDay.class, Settings.class, About.class};
        for (int i = 0; i < items.length; i++) {
            Intent intent = choose(main, items[i]);
            assertNotNull(screens[i].getSimpleName(), intent);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass lets the generic open take a Class<?>. The target must survive its setup
            // without finishing itself.
            Activity screen = open(screens[i].asSubclass(Activity.class), intent);
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
        // Opening the quiz marks it seen, so the drawer stops marking it "[New]".
        assertTrue(main.preferences.getBoolean("quiz", false));
    }

    @Test
    public void drawerHeaderOpensLoginOrProfile() throws Exception {
        MainActivity main = bookList();
        openDrawer(main);
        TextView header = main.findViewById(R.id.headerTitle);
        // Signed out, the header reads "Login", and clicking txt1 starts LoginActivity.
        assertEquals("Login", header.getText().toString());
        main.findViewById(R.id.txt1).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        open(LoginActivity.class, login);

        // Signed in: the header opens the profile, which starts (and its ad fails quietly).
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Start.settle runs right after the account call. The sign-out in finally keeps this user
        // from reaching later tests that expect the "Login" header.
        auth.createUserWithEmailAndPassword("drawer@example.com", "secret12");
        Start.settle();
        try {
            main.drawerLayout.closeDrawer(GravityCompat.START);
            slide(main);
            openDrawer(main);
            // The header view found before is read again; its text now follows the signed-in
            // state.
            assertEquals("Bible", header.getText().toString());
            main.findViewById(R.id.txt1).performClick();
            Intent profile = shadowOf(main).getNextStartedActivity();
            assertEquals(UserProfile.class.getName(), profile.getComponent().getClassName());
            UserProfile screen = open(UserProfile.class, profile);
            // loadedAd staying null while the profile is open shows the screen runs on without an
            // ad.
            assertNull(screen.loadedAd);
        } finally {
            auth.signOut();
        }
    }

    @Test
    public void nightShareAndRate() throws Exception {
        ActivityController<MainActivity> controller = bookListController();
        MainActivity main = controller.get();
        openDrawer(main);
        assertEquals("Night mode", main.navigationView.getMenu().findItem(R.id.isnight1).getTitle().toString());
        // Toggling stores IS_NIGHT in the "day_night" preferences and sets the global default
        // night mode to MODE_NIGHT_YES.
        assertTrue(main.navigationView.getMenu().performIdentifierAction(R.id.isnight1, 0));
        slide(main);
        // The new mode recreates the book list; its drawer now offers the day mode.
        assertTrue(main.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The old main reference still points at the activity from before the recreation. Reading
        // the controller again gives the one whose menu now reads "Day mode".
        main = controller.get();
        Start.settle();
        openDrawer(main);
        assertEquals("Day mode", main.navigationView.getMenu().findItem(R.id.isnight1).getTitle().toString());

        Intent chooser = choose(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. Its text carries a store
        // link built from the package name, so a package rename changes it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));

        Intent rate = choose(main, R.id.nav_rate);
        // The first rate attempt uses the market scheme and records isAppRated in the "rated"
        // preferences.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
        assertTrue(main.getSharedPreferences("rated", 0).getBoolean("isAppRated", false));
        // With no store app, the store's web page opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), choose(main, R.id.nav_rate).getDataString());
    }

    @Test
    public void settingsStoresAReminderSwitch() throws Exception {
        MainActivity main = bookList();
        // Settings first shows a header list; header 0 must be the prayer reminders page.
        Settings settings = open(Settings.class, choose(main, R.id.nav_settings));
        ListView headers = settings.getListView();
        assertEquals("Prayer reminders", ((PreferenceActivity.Header) headers.getAdapter().getItem(0)).title.toString());
        headers.performItemClick(headers.getAdapter().getView(0, null, headers), 0, 0);
        Intent page = shadowOf(settings).getNextStartedActivity();
        // A header click may either start a new Settings with the page, or show the page in place
        // with nothing started. Both cases are handled, so only the fragment search below decides.
        if (page != null) {
            settings = open(Settings.class, page);
        }
        Start.settle();
        Settings.PrefFragment fragment = null;
        // PrefFragment is found by type among the attached fragments; if several are attached, the
        // last one wins.
        for (android.app.Fragment f : settings.getFragmentManager().getFragments()) {
            if (f instanceof Settings.PrefFragment) fragment = (Settings.PrefFragment) f;
        }
        assertNotNull(fragment);
        SwitchPreference morning = (SwitchPreference) fragment.findPreference("morning_prayer");
        // morning_prayer starts checked, so one click must turn it off.
        assertTrue(morning.isChecked());
        ListView list = fragment.getView().findViewById(android.R.id.list);
        int position = 0;
        while (list.getAdapter().getItem(position) != morning) position++;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertFalse(morning.isChecked());
        // Stored where the reminders read it: the morning alarm is left out, the other three are set.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("morning_prayer", true));
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        // Cancels every scheduled alarm first, so the alarms counted below are only those the new
        // AlarmScheduler sets.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        // Building an AlarmScheduler schedules the reminder alarms from the stored switches. Each
        // pending intent's saved intent carries an alarm_id, and with morning off three remain.
        new app.bible.ui.AlarmScheduler(settings);
        List<String> slots = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            slots.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarm_id"));
        }
        assertEquals(3, slots.size());
        assertFalse(slots.contains("morning"));
    }

    @Test
    public void searchIconOpensItsDialog() throws Exception {
        MainActivity main = bookList();
        // The search item has an action view, and clicking it shows the dialog at once; the dialog
        // is reached as the latest one shown.
        main.optionsMenu.findItem(R.id.search).getActionView().performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        assertNotNull(search.findViewById(R.id.search_book_et_ssl));
        search.findViewById(R.id.action_cancel).performClick();
        assertFalse(search.isShowing());
    }

    @Test
    public void promptsOnTheBookList() throws Exception {
        // The second launch asks for the notification permission.
        bookList();
        // The first launch only counts. The second launch requests POST_NOTIFICATIONS with request
        // code 1101.
        MainActivity main = bookList();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1101, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // The rate prompt comes on every sixth count; its close button only dismisses it.
        shadowOf(main).clearNextStartedActivities();
        // before records the last dialog so the test can tell whether showPrompt made a new one.
        // Calls one to five leave it unchanged; the sixth shows the rate dialog, and six more
        // calls show it again.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) MainActivity.showPrompt(main);
        assertSame(before, ShadowDialog.getLatestDialog());
        MainActivity.showPrompt(main);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotSame(before, rate);
        assertTrue(rate.isShowing());
        // The close button dismisses the dialog and starts nothing.
        rate.findViewById(R.id.button_close_bible_setting).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        for (int i = 0; i < 6; i++) MainActivity.showPrompt(main);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.button_rate_dailyBook).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Rated: no prompt any more.
        for (int i = 0; i < 6; i++) MainActivity.showPrompt(main);
        // After the rate button set the rated state, six more calls show no dialog, so the rate
        // dialog is still the latest.
        assertSame(rate, ShadowDialog.getLatestDialog());

        // The new-features (quiz) prompt: one run in three when today's verse was already shown.
        main.getSharedPreferences("vodDays", 0).edit()
                .putInt(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)), 1).apply();
        // Today's day of year in vodDays marks the verse as shown. Because the prompt comes on
        // only some runs, MainAsyncTask in mode 2 is rerun up to forty times until the latest
        // dialog differs from the rate one.
        Dialog quiz = rate;
        for (int i = 0; i < 40 && quiz == rate; i++) {
            new app.bible.ui.MainAsyncTask(main, 2).execute("");
            Start.settle();
            quiz = ShadowDialog.getLatestDialog();
        }
        assertNotSame(rate, quiz);
        quiz.findViewById(R.id.prompt_action_button).performClick();
        assertFalse(quiz.isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(com.dalvitra.amharicbible.myquiz.MainActivity.class.getName(), intent.getComponent().getClassName());
        // A quiz opened from the prompt carries randomise false.
        assertFalse(intent.getBooleanExtra("randomise", true));
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        MainActivity main = bookList();
        Intent intent = choose(main, R.id.nav_about);
        About about = open(About.class, intent);
        assertEquals(main.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        // Its content moves clear of the system bars (ListenerAdapter kind 6).
        View root = about.findViewById(R.id.about_root);
        // Status bar insets of 60 on top and navigation bar insets of 40 at the bottom are
        // dispatched to the root. The root's listener turns them into margins, so the top margin
        // is 60 and the bottom margin 40.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 40)).build());
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        assertEquals(60, margins.topMargin);
        assertEquals(40, margins.bottomMargin);
    }

    /** Taps the rows of the screen's list until one opens a screen; returns its intent. */
    static Intent tapRow(Activity activity) throws Exception {
        Start.settle();
        // Takes the first RecyclerView under the decor view. Only rows attached as children are
        // tried, in order. A null return makes the caller's open fail.
        RecyclerView list = Start.find(activity.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // start with its setup, then Start.settle before the screen is handed back.
        T activity = start(screen, intent).get();
        Start.settle();
        return activity;
    }

    @Test
    public void everyAdPathGoesOnWithoutAnAd() throws Exception {
        MainActivity main = bookList();
        // Interstitials are asked for on the third visit of a screen: this is the third.
        for (String screen : new String[]{"Highlights", "BookViewer", "DiscipleshipViewer", "TopicalBible"}) {
            // Each screen's count is kept in its own preferences, named "ShowInterstetialAd" plus
            // the screen. The spelling must match the name the screens build, or the count is set
            // where nothing reads it.
            main.getSharedPreferences("ShowInterstetialAd" + screen, 0).edit().putInt("count_tracker", 3).apply();
        }

        // Verse of the day: a banner that stays empty, no interstitial, back closes the screen.
        VerseOfTheDay votd = open(VerseOfTheDay.class, choose(main, R.id.date_calender));
        FrameLayout votdAds = votd.findViewById(R.id.ad_container);
        // The banner AdView is still added to ad_container though no ad arrives. interstitialAd
        // stays null.
        assertTrue(votdAds.getChildAt(0) instanceof AdView);
        assertNull(votd.interstitialAd);
        votd.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(votd.isFinishing());

        // Highlights: no interstitial, back goes back.
        Highlights highlights = open(Highlights.class, choose(main, R.id.nav_highlights));
        assertNull(highlights.interstitialAd);
        highlights.onBackPressed();
        assertTrue(highlights.isFinishing());

        // Chapters of a book from the list: the banner and the interstitial fail, home goes back.
        SelectChapter chapters = open(SelectChapter.class, tapRow(main));
        assertTrue(((FrameLayout) chapters.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        assertNull(chapters.interstitialAd);
        // The reader opened from a chapter starts with its banner logic and closes on back.
        ((GridView) chapters.findViewById(R.id.chapters_grid_layout)).getChildAt(0).performClick();
        BookViewer reader = open(BookViewer.class, shadowOf(chapters).getNextStartedActivity());
        reader.getOnBackPressedDispatcher().onBackPressed();
        Start.settle();
        assertTrue(reader.isFinishing());
        // clickMenuItem with android.R.id.home sends the up action that the screen's options
        // handler finishes on.
        shadowOf(chapters).clickMenuItem(android.R.id.home);
        assertTrue(chapters.isFinishing());

        // A topic: its native ad rows hide after the failed load, back goes back.
        ShortTopicalBible topics = open(ShortTopicalBible.class, choose(main, R.id.nav_topical));
        TopicalBibleViewer topic = open(TopicalBibleViewer.class, tapRow(topics));
        RecyclerView verses = topic.findViewById(R.id.topic_verses_list);
        // The first row of the verse list must hold the native ad template. After the load fails
        // it is GONE, not just empty.
        TemplateView adRow = verses.getChildAt(0).findViewById(R.id.my_template);
        assertEquals(View.GONE, adRow.getVisibility());
        assertNull(topic.interstitialAd);
        topic.onBackPressed();
        assertTrue(topic.isFinishing());

        // A discipleship lesson: no interstitial, home goes back.
        DiscipleshipList lessons = open(DiscipleshipList.class, choose(main, R.id.nav_discipleship));
        DiscipleshipViewer lesson = open(DiscipleshipViewer.class, tapRow(lessons));
        assertNull(lesson.interstitialAd);
        shadowOf(lesson).clickMenuItem(android.R.id.home);
        assertTrue(lesson.isFinishing());
    }
}
