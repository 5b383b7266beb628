/*
 * Runs the topical Bible, topic verses, Bible names and discipleship screens after a first launch.
 * launch must come first in each test: Splash and a 2 s clock advance leave the default prefs and
 * copied databases that the screens load from. Loading and filtering run in the background, so
 * until polls a screen-specific condition with Start.settle, and search types into the toolbar
 * SearchView and then waits on the expected adapter count. rows lays the list out at phone size
 * before reading visible row text, because unlaid lists have no children.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.TopicAdapter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Topical Bible, topic verses, Bible names and discipleship lessons, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /** First run: Splash writes the default prefs and copies the bundled databases. */
    private static void launch() {
        // No intent is passed here; Robolectric supplies a default one for Splash.
        Robolectric.buildActivity(Splash.class).setup();
        // Moving the clock 2 s lets Splash finish its hand-off work; the screen it starts is not
        // built here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // An explicit intent with the application context, for screens that need no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets background loads and filters run until the screen shows their result (2 cores are shared: allow time). */
    private static void until(BooleanSupplier shown) throws InterruptedException {
        // Polls up to 60 rounds of Start.settle, about a second each, and never fails by itself:
        // if the condition never holds, the assertion after it reports that.
        for (int i = 0; i < 60 && !shown.getAsBoolean(); i++) {
            Start.settle();
        }
        // One more settle after the condition first holds lets the remaining UI updates that were
        // posted with it run.
        Start.settle();
    }

    /** Texts of the rows the list shows, laid out in a phone-sized window. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row ends with a newline, so contains() can check any row and trim() gives a
            // lone row's exact text.
            all.append(Start.text(list.getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    private static void search(Activity activity, String query, BooleanSupplier shown) throws InterruptedException {
        // The search icon in the action bar: tap it open, then type.
        MenuItem item = Start.find(activity.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.action_search);
        // The item is expanded before setQuery, as in the search test; setQuery with submit false
        // sends the text through the text-change listener only.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        until(shown);
    }

    @Test
    public void topicalBibleListsTopicsSearchesAndOpensATopic() throws Exception {
        launch();
        ShortTopicalBible topics = open(ShortTopicalBible.class);
        // The adapter is set only when the background load ends, so its presence marks the list as
        // ready.
        until(() -> topics.adapter != null);
        assertEquals("Verses by Topics", topics.getTitle().toString());
        assertEquals(View.GONE, topics.progressBar.getVisibility());
        String shown = rows(topics.recyclerView);
        assertTrue(shown.contains("Creation"));
        assertTrue(shown.contains("Word of God"));
        // The bundled data yields 7 topics.
        assertEquals(7, topics.recyclerView.getAdapter().getItemCount());

        // The upper-case "DARK" finds only Darkness, so the topic search ignores case.
        search(topics, "DARK", () -> topics.adapter.getItemCount() == 1);
        assertEquals("Darkness", rows(topics.recyclerView).trim());
        search(topics, "zzz", () -> topics.adapter.getItemCount() == 0);
        assertEquals(0, topics.recyclerView.getAdapter().getItemCount());
        // A count of 0 shows messageView, and the next search with one hit hides it again.
        assertEquals(View.VISIBLE, topics.messageView.getVisibility());
        search(topics, "light", () -> topics.adapter.getItemCount() == 1);
        assertEquals(View.GONE, topics.messageView.getVisibility());

        // The list is laid out again after filtering, so child 0 is the single Light row that the
        // test taps.
        rows(topics.recyclerView);
        topics.recyclerView.getChildAt(0).findViewById(R.id.text_item_row).performClick();
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicalBibleViewer.class.getName(), next.getComponent().getClassName());
        assertEquals("Light", next.getStringExtra("topicName"));
    }

    @Test
    public void topicVersesShowInTheChosenVersionSwitchAndGoBack() throws Exception {
        launch();
        // Third visit: the screen asks the ads stand-in for an interstitial, which never fills.
        RuntimeEnvironment.getApplication().getSharedPreferences("ShowInterstetialAdTopicalBible", Context.MODE_PRIVATE)
                .edit().putInt("count_tracker", 3).commit();
        ShortTopicalBible topics = open(ShortTopicalBible.class);
        until(() -> topics.adapter != null);
        rows(topics.recyclerView);
        // Child 4 in the unfiltered list is the Light topic, as the viewer's title confirms.
        topics.recyclerView.getChildAt(4).findViewById(R.id.text_item_row).performClick();
        TopicalBibleViewer viewer = open(TopicalBibleViewer.class, shadowOf(topics).getNextStartedActivity());
        until(() -> viewer.adapter != null);
        assertEquals("Light", viewer.getTitle().toString());
        // Splash made Amharic the reading version; the topic screen starts from it.
        assertEquals("AMH", viewer.versionLabel.getText().toString());
        String shown = rows(viewer.recyclerView);
        assertTrue(shown.contains("ኦሪት ዘፍጥረት 1:3-5"));
        assertTrue(shown.contains("ብርሃን ይሁን አለ"));
        assertTrue(shown.contains("የዮሐንስ ወንጌል 1:4-5"));
        assertTrue(shown.contains("ብርሃንም በጨለማ ይበራል"));

        viewer.versionLabel.performClick();
        // The version sheet is the latest dialog; the KJV entry is taken from it before it is
        // tapped.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.topic_version_kjv);
        // Switching builds a new adapter, so the old reference is kept and until waits for it to
        // change.
        TopicAdapter amharic = viewer.adapter;
        sheet.performClick();
        until(() -> viewer.adapter != amharic);
        assertEquals("KJV", viewer.versionLabel.getText().toString());
        // The choice is saved under "version" in topicalBibleVersion as lower-case "kjv", while
        // the label shows "KJV".
        assertEquals("kjv", viewer.getSharedPreferences("topicalBibleVersion", Context.MODE_PRIVATE).getString("version", null));
        assertEquals("switched to KJV", ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        shown = rows(viewer.recyclerView);
        assertTrue(shown.contains("Genesis 1:3-5"));
        assertTrue(shown.contains("And God said, Let there be light: and there was light."));
        assertTrue(shown.contains("And God called the light Day"));
        assertTrue(shown.contains("John 1:4-5"));
        assertTrue(shown.contains("And the light shineth in darkness"));

        // Back: the interstitial was asked for (the counter stays at 3) but never filled, so back leaves at once.
        assertEquals(3, viewer.adPrefs.getInt("count_tracker", 0));
        // interstitialAd is null, so onBackPressed finishes the screen at once.
        assertEquals(null, viewer.interstitialAd);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void bibleNamesShowMeaningsAndSearchFilters() throws Exception {
        launch();
        BibleNames names = open(BibleNames.class);
        until(() -> names.adapter != null);
        assertEquals("Bible Names", names.getTitle().toString());
        String shown = rows(names.recyclerView);
        assertTrue(shown.contains("Adam"));
        assertTrue(shown.contains("Man; taken out of the red earth"));

        // "mos" leaves two names, Moses among them, and Adam is filtered out.
        search(names, "mos", () -> names.adapter.getItemCount() == 2);
        shown = rows(names.recyclerView);
        assertTrue(shown.contains("Moses"));
        assertTrue(shown.contains("Drawn out of the water"));
        assertTrue(!shown.contains("Adam"));
        assertEquals(View.GONE, names.noResultsView.getVisibility());
        // An empty result shows noResultsView.
        search(names, "qqq", () -> names.adapter.getItemCount() == 0);
        assertEquals(0, names.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, names.noResultsView.getVisibility());
    }

    @Test
    public void discipleshipListsLessonsSearchesAndOpensALesson() throws Exception {
        launch();
        DiscipleshipList lessons = open(DiscipleshipList.class);
        until(() -> lessons.adapter != null);
        assertEquals(View.GONE, lessons.progressBar.getVisibility());
        String shown = rows(lessons.recyclerView);
        // The bundled data yields 3 lessons.
        assertEquals(3, lessons.recyclerView.getAdapter().getItemCount());
        assertTrue(shown.contains("Lesson 2 - Prayer"));

        search(lessons, "word", () -> lessons.adapter.getItemCount() == 1);
        assertEquals("Lesson 3 - The Word of God", rows(lessons.recyclerView).trim());
        lessons.recyclerView.getChildAt(0).findViewById(R.id.text_item_row).performClick();
        Intent next = shadowOf(lessons).getNextStartedActivity();
        assertEquals(DiscipleshipViewer.class.getName(), next.getComponent().getClassName());
        // discipleshipIndex is zero-based: Lesson 3 is index 2.
        assertEquals(2, next.getIntExtra("discipleshipIndex", -1));

        DiscipleshipViewer viewer = open(DiscipleshipViewer.class, next);
        // content is set when the lesson loads, so until waits on it.
        until(() -> viewer.content != null);
        assertEquals("Lesson 3 - The Word of God", viewer.getTitle().toString());
        assertEquals("Lesson 3 - The Word of God", viewer.titleView.getText().toString());
        assertTrue(viewer.contentView.getText().length() > 100);
        // The lesson must be longer than 100 characters and show no '#' character.
        assertTrue(!viewer.contentView.getText().toString().contains("#"));
        // The back arrow steps to the lesson before it.
        viewer.previousLayout.performClick();
        until(() -> viewer.titleView.getText().toString().startsWith("Lesson 2"));
        assertEquals("Lesson 2 - Prayer", viewer.titleView.getText().toString());
        assertTrue(viewer.contentView.getText().toString().contains("pray"));
        // Next steps forward; on the last lesson it says "The End" and stays.
        viewer.nextLayout.performClick();
        until(() -> viewer.titleView.getText().toString().startsWith("Lesson 3"));
        // On the last lesson, next only shows "The End" and keeps Lesson 3.
        viewer.nextLayout.performClick();
        Start.settle();
        assertEquals("The End", ShadowToast.getTextOfLatestToast());
        assertEquals("Lesson 3 - The Word of God", viewer.titleView.getText().toString());
        // Back goes through the screen's ListenerHolder (kind 1); with no interstitial it leaves.
        viewer.onBackPressed();
        // With no interstitial loaded, back finishes the screen.
        assertTrue(viewer.isFinishing());
    }
}
