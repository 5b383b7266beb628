/*
 * Tests the launch path from the splash screen into the book list, then drives the list's tabs,
 * its testament picker, its version menu, the book rows, the drawer and the back button. Every
 * test that needs the list goes through openBookList, which builds the book list from the very
 * intent the splash started, so anything the splash passes on is included. Start.settle is called
 * after each action and before the list or title is read. Books are counted from the adapter and
 * rows are read from the RecyclerView's children.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launch screen and the book list, started as the launcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class BookListTest {

    /**
     * Idling the main looper for two seconds of clock time runs whatever the splash posted with a
     * delay, which is what fires the hand-off to the book list.
     */
    private Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private MainActivity openBookList() throws InterruptedException {
        // Uses the intent the splash actually started rather than a new one, so the book list sees
        // the same extras it gets on a real launch.
        Intent next = shadowOf(launch()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Start.settle();
        return main;
    }

    /** Row 0 is the ad slot the list keeps before every ten books. */
    private static String firstRow(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycle_list_main);
        return Start.text(list.getChildAt(1));
    }

    /**
     * Only non-null entries count, so the result is the number of books whatever else the
     * adapter's list holds: 66 on the all-books tab.
     */
    private static int books(MainActivity main) {
        int count = 0;
        for (Object book : main.bookAdapter.books) if (book != null) count++;
        return count;
    }

    @Test
    public void launchWritesDefaultsCopiesBiblesAndOpensTheBookList() {
        // Built without the idle so the splash message can be checked while the splash is still
        // showing, before its hand-off runs.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertFalse(((TextView) splash.findViewById(R.id.messageText)).getText().toString().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Each default lives in its own preferences file under its own key, and all of them are
        // written during that two-second idle.
        assertEquals("amh", splash.getSharedPreferences("bookVersion", Context.MODE_PRIVATE).getString("version", null));
        assertEquals("kjv", splash.getSharedPreferences("bookVersion2", Context.MODE_PRIVATE).getString("version", null));
        assertTrue(splash.getSharedPreferences("showParallel", Context.MODE_PRIVATE).getBoolean("isParallel", false));
        assertEquals("all", splash.getSharedPreferences("testament", Context.MODE_PRIVATE).getString("oldOrNew", null));
        assertEquals("1", splash.getSharedPreferences("def", Context.MODE_PRIVATE).getString("default", null));
        // The three database files have to exist in the app's database directory once the splash
        // has finished.
        assertTrue(splash.getDatabasePath("bible_kjv").exists());
        assertTrue(splash.getDatabasePath("bible_amh").exists());
        assertTrue(splash.getDatabasePath("tp_bible").exists());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsChangeTheListAndTitle() throws Exception {
        MainActivity main = openBookList();
        assertEquals("All Books", main.toolbar.getTitle().toString());
        assertEquals(66, books(main));
        assertTrue(firstRow(main).contains("Genesis"));

        // Tab 2 is the New Testament (27 books) and tab 1 is the Old (39 books), which together
        // make the 66 shown on tab 0.
        main.tabLayout.getTabAt(2).select();
        Start.settle();
        assertEquals("New Testament", main.toolbar.getTitle().toString());
        assertEquals(27, books(main));
        assertTrue(firstRow(main).contains("Matthew"));

        main.tabLayout.getTabAt(1).select();
        Start.settle();
        assertEquals(39, books(main));
    }

    @Test
    public void testamentPickerOnTheToolbarSwitchesTheList() throws Exception {
        MainActivity main = openBookList();
        // A click on the toolbar title opens the testament picker dialog, and that dialog is then
        // read from ShadowDialog.
        main.toolbar.performClick();
        View newTestamentRow = ShadowDialog.getLatestDialog().findViewById(R.id.testament_row_new);
        newTestamentRow.performClick();
        Start.settle();
        assertEquals("New Testament", main.toolbar.getTitle().toString());
        assertEquals(27, books(main));
    }

    @Test
    public void versionMenuSwitchesVersionTitleAndList() throws Exception {
        MainActivity main = openBookList();
        String before = firstRow(main);
        // The title and first row are recorded first, so the test can show that both changed after
        // the switch and that the first row comes back once the default version is restored.
        String titleBefore = main.optionsMenu.findItem(R.id.like_button).getTitle().toString();
        shadowOf(main).clickMenuItem(R.id.like_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.version_row_kjv).performClick();
        Start.settle();
        assertEquals("kjv", main.getSharedPreferences("bookVersion", Context.MODE_PRIVATE).getString("version", null));
        assertNotEquals(titleBefore, main.optionsMenu.findItem(R.id.like_button).getTitle().toString());
        assertNotEquals(before, firstRow(main));

        // Opened with no version stored, the list starts on the default one, Amharic.
        main.getSharedPreferences("bookVersion", Context.MODE_PRIVATE).edit().clear().commit();
        // Built without the splash intent, so only the cleared preferences decide which version
        // the list shows.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle();
        assertEquals(before, firstRow(fresh));
    }

    @Test
    public void tappingABookOpensItsChapters() throws Exception {
        MainActivity main = openBookList();
        RecyclerView list = main.findViewById(R.id.recycle_list_main);
        // Child 1 is the first book, Genesis, because child 0 is the ad slot; its number and
        // chapter count travel as strings, "1" and "50".
        list.getChildAt(1).performClick();
        Intent chapters = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectChapter.class.getName(), chapters.getComponent().getClassName());
        assertEquals("1", chapters.getStringExtra("bookNumber"));
        assertEquals("50", chapters.getStringExtra("chapterCount"));
    }

    @Test
    public void drawerOpensWithHeaderAndBackLeavesTheList() throws Exception {
        MainActivity main = openBookList();
        // Passing false for animate opens the drawer at once, so isDrawerOpen is true without
        // waiting out an animation.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        Start.settle();
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(main.navigationView.getHeaderCount() > 0);
        assertTrue(main.navigationView.getMenu().size() > 5);

        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing()); // the first back only closes the drawer
        // The drawer is closed again without animation, so the second back press reaches the
        // activity and finishes it.
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
