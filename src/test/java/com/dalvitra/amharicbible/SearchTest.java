/*
 * Drives verse search end to end on a fresh MainActivity from ReaderTest.main(). openForm taps the
 * toolbar search icon, and search fills the query and the testament spinner, taps Search, then
 * reads whichever dialog Robolectric showed last. Start.settle runs between steps so that
 * background search work and the dialogs it posts are in place before each assertion. The results
 * live in main.searchResults, which the result dialog, the results panel and its close and
 * search-again controls all read or clear. The last test uses type and shown to drive the toolbar
 * SearchView of the reader and list screens and read back their visible rows.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bible.ui.NoteItem;

/**
 * Verse search from the book list (default version amh, bundled rows Genesis 1:1-5 and John
 * 1:1-5), the search dialog's suggestion list, and the search boxes of the reader and lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** "ብርሃን" (light): in Genesis 1:3, 1:4 and John 1:4, 1:5 of the bundled Amharic rows. */
    private static final String LIGHT = "\u1265\u122d\u1203\u1295";

    /** Taps the toolbar's search icon and returns the search form it opens. */
    private static Dialog openForm(MainActivity main) {
        // The click goes to the item's action view, not to the MenuItem, because that view is what
        // the user taps; the form it opens is the most recent dialog, so getLatestDialog returns
        // it.
        main.optionsMenu.findItem(R.id.search).getActionView().performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the form, picks All/Old/New (spinner position) and taps Search; returns the dialog shown next. */
    private static AlertDialog search(Dialog form, String query, int testament) throws Exception {
        ((TextView) form.findViewById(R.id.search_book_et_ssl)).setText(query);
        ((Spinner) form.findViewById(R.id.version_spinner)).setSelection(testament);
        // Lets the spinner's selection reach the form before Search is tapped, so the chosen
        // testament is the one searched.
        Start.settle();
        form.findViewById(R.id.btnfact).performClick();
        // This second settle lets the search worker finish, so the latest dialog is the result
        // dialog and not the "Searching" one that the cancel case catches by skipping it.
        Start.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Start.text joins every visible TextView in the window with " | ", so one string holds the
     * title, the message and each button label in screen order.
     */
    private static String text(Dialog dialog) {
        return Start.text(dialog.getWindow().getDecorView());
    }

    /**
     * A RecyclerView only creates child rows after it is measured and laid out; the 6000 px height
     * gives room for every row of the small bundled data, so getChildCount covers all results.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    @Test
    public void verseSearchShowsResultsAndOpensTheReader() throws Exception {
        // ReaderTest.main() supplies a main screen with the bundled data in place; every test
        // starts from a new one.
        MainActivity main = ReaderTest.main();
        // Spinner position 0 is All, so both testaments count: 2 Genesis plus 2 John verses gives
        // the 4 in the message.
        AlertDialog done = search(openForm(main), LIGHT, 0);
        assertEquals("Search | 4 results found for \"" + LIGHT + "\" | Search again | Close | Show results", text(done));

        // The positive button is "Show results", which hides the book list and shows the results
        // panel.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertEquals("4 Search results for " + LIGHT, ((TextView) main.findViewById(R.id.search_results_title)).getText().toString());
        assertEquals(View.VISIBLE, main.searchResultsView.getVisibility());
        RecyclerView list = laidOut(main.findViewById(R.id.search_results_list));
        List<String> rows = new ArrayList<>();
        // Result rows are read from child 1 onward; child 0 is skipped, and exactly four rows are
        // expected after it.
        for (int i = 1; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.result_title)).getText().toString());
        }
        // Row titles are the book name, a space and chapter:verse, and the expected order is the
        // order of the search: Genesis before John, verse 3 before 4.
        String genesis = "\u12a6\u122a\u1275 \u12d8\u134d\u1325\u1228\u1275", john = "\u12e8\u12ee\u1210\u1295\u1235 \u12c8\u1295\u130c\u120d";
        assertEquals(List.of(genesis + " 1:3", genesis + " 1:4", john + " 1:4", john + " 1:5"), rows);
        // The first match in the verse text is coloured.
        android.text.Spanned verse = (android.text.Spanned) ((app.bible.ui.NoteViewHolder) list.getChildViewHolder(list.getChildAt(1))).noteView.getText();
        // Only the first ForegroundColorSpan is checked, and its start and end must cover exactly
        // the first occurrence of LIGHT in the verse text.
        Object[] spans = verse.getSpans(0, verse.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(verse.toString().indexOf(LIGHT), verse.getSpanStart(spans[0]));
        assertEquals(verse.toString().indexOf(LIGHT) + LIGHT.length(), verse.getSpanEnd(spans[0]));

        // A tap on Genesis 1:3 opens the reader at that verse.
        list.getChildAt(1).findViewById(R.id.cardMoodwiseActionShare).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(BookViewer.class.getName(), read.getComponent().getClassName());
        // Book and chapter travel as strings, while lastPosition is a zero-based int: verse 3 is
        // position 2.
        assertEquals("1", read.getStringExtra("bookNumber"));
        assertEquals("1", read.getStringExtra("chapterNumber"));
        assertEquals(2, read.getIntExtra("lastPosition", -1));
        // Building BookViewer from that same intent checks the receiving side: it keeps position
        // 2, and item 2 of its chapter holds the word.
        BookViewer reader = Robolectric.buildActivity(BookViewer.class, read).setup().get();
        Start.settle();
        assertEquals(2, reader.lastPosition);
        assertTrue(((NoteItem) reader.chapterStore.primaryItems.get(2)).text.contains(LIGHT));

        // The close icon empties the results and brings the book list back.
        main.findViewById(R.id.search_close).performClick();
        // Closing both empties the shared result list and swaps the panels back, so a later search
        // starts from nothing.
        assertTrue(main.searchResults.isEmpty());
        assertEquals(View.GONE, main.searchResultsView.getVisibility());
        assertEquals(View.VISIBLE, main.mainContentView.getVisibility());
    }

    @Test
    public void searchNarrowsByTestamentAndHandlesMissesRetryCloseCancelAndEmptyInput() throws Exception {
        MainActivity main = ReaderTest.main();
        // Position 1 is the Old Testament: only Genesis 1:3 and 1:4 match, so the count is 2.
        assertEquals("Search | 2 results found for \"" + LIGHT + "\" | Search again | Close | Show results",
                text(search(openForm(main), LIGHT, 1)));
        // Position 2 is the New Testament: John 1:4 and 1:5, again 2.
        AlertDialog done = search(openForm(main), LIGHT, 2);
        assertEquals("Search | 2 results found for \"" + LIGHT + "\" | Search again | Close | Show results", text(done));
        // The list holds 3 entries for 2 reported results, one more than the count, just as the
        // panel read above skips one child before the result rows.
        assertEquals(3, main.searchResults.size());

        // Search again clears the results and opens the form again.
        done.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(main.searchResults.isEmpty());
        // The reopened form is now the latest dialog, and the result dialog has been dismissed.
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertFalse(done.isShowing());

        // A word that is not in the text: no results, no Show results button; Close closes.
        done = search(form, "light", 0);
        assertEquals("Search | No results found for \"light\" | Search again | Close", text(done));
        // With no results the dialog has only Search again and Close, and Close (negative) leaves
        // the results panel hidden.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(done.isShowing());
        assertEquals(View.GONE, main.searchResultsView.getVisibility());

        // An empty query searches nothing and leaves the form open.
        form = openForm(main);
        // Tapping Search with an empty box only raises a toast; assertSame proves that no dialog
        // was shown after the form.
        form.findViewById(R.id.btnfact).performClick();
        assertEquals("Search input is empty", ShadowToast.getTextOfLatestToast());
        assertSame(form, ShadowDialog.getLatestDialog());
        assertTrue(form.isShowing());

        // Cancel while searching: the search stops and no result dialog follows.
        ((TextView) form.findViewById(R.id.search_book_et_ssl)).setText(LIGHT);
        // No settle here, so the "Searching" dialog is caught while the worker still runs.
        form.findViewById(R.id.btnfact).performClick();
        AlertDialog searching = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Searching | Searching for \"" + LIGHT + "\"... | Cancel", text(searching));
        // Cancel is the negative button; after settling, the searching dialog is still the latest,
        // so no result dialog followed, and it is closed.
        searching.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Start.settle();
        assertSame(searching, ShadowDialog.getLatestDialog());
        assertFalse(searching.isShowing());
    }

    @Test
    public void searchFormSuggestionListStaysFoldedWhileEmpty() throws Exception {
        // Nothing in the app fills the form's suggestion list, so its button and cover leave it folded.
        MainActivity main = ReaderTest.main();
        // The test only taps the controls; it never fills the suggestion list.
        Dialog form = openForm(main);
        TextView input = form.findViewById(R.id.search_book_et_ssl);
        input.setText(LIGHT);
        RecyclerView suggestions = form.findViewById(R.id.list_books);
        // The clear button and the cover view both leave the empty list GONE, and neither one
        // empties the typed text or closes the form.
        form.findViewById(R.id.clear_search_et_btn_mssl).performClick();
        assertEquals(View.GONE, suggestions.getVisibility());
        form.findViewById(R.id.recyclerCoverView).performClick();
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(LIGHT, input.getText().toString());
        assertTrue(form.isShowing());
    }

    /** Expands the toolbar's search item and types the query into its SearchView. */
    private static void type(AppCompatActivity screen, int itemId, String query) throws Exception {
        // Start.find returns the first visible Toolbar in a depth-first walk, so screens with a
        // single toolbar are found directly.
        Toolbar bar = Start.find(screen.getWindow().getDecorView(), Toolbar.class);
        MenuItem item = bar.getMenu().findItem(itemId);
        // The item is expanded before its SearchView is used; setQuery with submit false fires
        // only the text-change listener, the path that typing takes.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        // Settling lets the screen's Filter or query work publish before the caller reads the
        // list.
        Start.settle();
    }

    /**
     * Rows whose visible text is empty are dropped, so only rows that show something are compared.
     */
    private static List<String> shown(AppCompatActivity screen) {
        RecyclerView list = laidOut(Start.find(screen.getWindow().getDecorView(), RecyclerView.class));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = Start.text(list.getChildAt(i));
            if (!row.isEmpty()) rows.add(row);
        }
        return rows;
    }

    /**
     * setup runs create, start and resume; the settle after it lets the screen's background load
     * publish its list.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Start.settle();
        return activity;
    }

    @Test
    public void readerAndListSearchBoxesFilterTheirLists() throws Exception {
        // main() is called only for the data it leaves in place; the activity itself is not used.
        ReaderTest.main();
        // The reader is opened at book 1, chapter 1 of version amh with lastPosition 0, carrying
        // the same book-name string the search rows show.
        Intent read = new Intent().putExtra("bookName", "\u12a6\u122a\u1275 \u12d8\u134d\u1325\u1228\u1275").putExtra("bookNumber", "1")
                .putExtra("chapterNumber", "1").putExtra("chapterCount", "0").putExtra("bookVersion", "amh").putExtra("lastPosition", 0);
        BookViewer reader = open(BookViewer.class, read);
        // Unfiltered, the chapter store lists 31 items.
        assertEquals(31, reader.chapterStore.primaryItems.size());
        type(reader, R.id.action_search, LIGHT);
        List<String> verses = new ArrayList<>();
        // After typing, primaryItems holds only the matching verses, 3 and 4.
        for (Object item : reader.chapterStore.primaryItems) verses.add(((NoteItem) item).verse);
        assertEquals(List.of("3", "4"), verses);
        // Typed quickly: the worker's second pass runs before the first result is published. (Robolectric runs a
        // Filter at once, so its two halves are called here in the order the two threads take.)
        var all = reader.chapterStore.filter.performFiltering("");
        var light = reader.chapterStore.filter.performFiltering(LIGHT);
        reader.chapterStore.filter.publishResults("", all);
        reader.chapterStore.filter.publishResults(LIGHT, light);
        assertEquals(2, reader.chapterStore.secondaryItems.size());
        assertEquals("3", ((NoteItem) reader.chapterStore.secondaryItems.get(0)).verse);

        BibleNames names = open(BibleNames.class, new Intent());
        // Only Abraham matches "ab"; the row reads name | meaning because Start.text joins the
        // row's two TextViews.
        type(names, R.id.action_search, "ab");
        assertEquals(List.of("Abraham | Father of a multitude"), shown(names));

        ShortTopicalBible topics = open(ShortTopicalBible.class, new Intent());
        // The upper-case "OF" matches the lower-case "of" in three topic titles, so the topic
        // filter ignores case.
        type(topics, R.id.action_search, "OF");
        assertEquals(List.of("Deity of Christ", "Spirit of God", "Word of God"), shown(topics));

        DiscipleshipList lessons = open(DiscipleshipList.class, new Intent());
        type(lessons, R.id.action_search, "pr");
        assertEquals(List.of("Lesson 2 - Prayer"), shown(lessons));
        // Clearing the query brings back all 3 lessons.
        type(lessons, R.id.action_search, "");
        assertEquals(3, shown(lessons).size());

        // Lists of the user's own items, stored as the reader stores them.
        app.bible.ui.BibleDatabaseHelper store = new app.bible.ui.BibleDatabaseHelper(names);
        store.insertNoteWithTime("Morning", "Let there be light", "", "", "", "", "", Boolean.TRUE);
        store.insertNoteWithTime("Evening", "The Word was God", "", "", "", "", "", Boolean.TRUE);
        store.insertHighlightWithTime("1", "1", "3", "Genesis", "kjv", "1", "And God said, Let there be light", "50");
        store.insertHighlightWithTime("43", "1", "4", "John", "kjv", "1", "In him was life", "21");
        store.insertBookmark("Genesis 1:3", "And God said", "1", "1", "3", "Genesis", "1", "kjv");
        store.insertBookmark("John 1:4", "In him was life", "43", "1", "4", "John", "2", "kjv");

        NotesList notes = open(NotesList.class, new Intent());
        // The upper-case "LIGHT" matches only the "Let there be light" note, so the notes filter
        // also ignores case.
        type(notes, R.id.container_book_top_searchView_activity_book, "LIGHT");
        assertEquals(1, notes.adapter.notes.size());
        Highlights highlights = open(Highlights.class, new Intent());
        // "john 1:4" matches only the John highlight, even though the stored book name is
        // capitalised.
        type(highlights, R.id.searchActionHighlights, "john 1:4");
        assertEquals(1, highlights.adapter.items.size());
        BookMarkList bookmarks = open(BookMarkList.class, new Intent());
        // "genesis" matches only the Genesis 1:3 bookmark.
        type(bookmarks, R.id.action_search, "genesis");
        assertEquals(1, bookmarks.adapter.items.size());
    }
}
