/*
 * Drives the path from the book list through the chapter picker into the reader, using real
 * activities under Robolectric. main() runs Splash's first start and builds MainActivity from the
 * intent Splash starts. picker() and reader() repeat that pattern: click, read the next started
 * intent, then build the target activity. Each step idles the main looper through Start.settle()
 * before returning, so later asserts see loaded lists and dialogs. The tests check stored verse
 * marks, chapter navigation limits, version and font sheets, night mode, history rows, saved
 * scroll positions and the verse-of-the-moment dialog, all against SharedPreferences written
 * during Splash's first run.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.BibleDatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book list -> chapter picker -> reader, on the bundled data. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /** Splash (first run: default prefs, database copies), then MainActivity with its book list. */
    static MainActivity main() throws Exception {
        // Splash is built with a plain launcher intent so it takes its normal first-run path.
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Idling the main looper for two seconds lets Splash's posted work run until it starts the
        // next activity; without this, getNextStartedActivity has nothing to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the exact intent Splash started, so it sees whatever extras
        // Splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Start.settle();
        return main;
    }

    /** Taps the book row (1 = Genesis) in the book list and opens the chapter picker it starts. */
    static SelectChapter picker(MainActivity main, int row) throws Exception {
        // The book list is found by its type in the decor view tree.
        RecyclerView books = Start.find(main.getWindow().getDecorView(), RecyclerView.class);
        // getChildAt counts laid-out children rather than adapter positions, so only rows already
        // on screen can be tapped this way.
        books.getChildAt(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Confirms the click opened the chapter picker before that activity is built, so a wrong
        // target fails here and not later.
        assertEquals(SelectChapter.class.getName(), next.getComponent().getClassName());
        SelectChapter picker = Robolectric.buildActivity(SelectChapter.class, next).setup().get();
        Start.settle();
        return picker;
    }

    /** Taps chapter cell `index` in the picker's grid and opens the reader it starts. */
    static BookViewer reader(SelectChapter picker, int index) throws Exception {
        GridView grid = picker.findViewById(R.id.chapters_grid_layout);
        // getView with a null convertView builds a fresh cell that is never attached to the grid,
        // so the click works only because the adapter sets the listener inside getView.
        grid.getAdapter().getView(index, null, grid).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(BookViewer.class.getName(), next.getComponent().getClassName());
        BookViewer viewer = Robolectric.buildActivity(BookViewer.class, next).setup().get();
        Start.settle();
        return viewer;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. The assert
     * names the missing position instead of letting a NullPointerException surface later.
     */
    static String row(BookViewer viewer, int position) {
        RecyclerView.ViewHolder holder = viewer.verseList.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return Start.text(holder.itemView);
    }

    @Test
    public void chapterPickerShowsCellsAndOpensChapter() throws Exception {
        MainActivity main = main();
        SelectChapter picker = picker(main, 1);
        GridView grid = picker.findViewById(R.id.chapters_grid_layout);
        // One grid cell per chapter: book 1 reports 50.
        assertEquals(50, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(2, null, grid);
        // Cell labels are one-based, so index 2 shows "3".
        assertEquals("3", ((TextView) cell.findViewById(R.id.chapter_number)).getText().toString());

        cell.performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(BookViewer.class.getName(), open.getComponent().getClassName());
        // The reader receives chapter and book numbers as string extras, not ints.
        assertEquals("3", open.getStringExtra("chapterNumber"));
        assertEquals("1", open.getStringExtra("bookNumber"));

        // Back goes through the dispatcher and only finishes the picker.
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void readerShowsChapterInBothVersionsWithStoredMarks() throws Exception {
        MainActivity main = main();
        // Marks stored on Genesis 1:2 of the Amharic copy, as the verse actions store them.
        new BibleDatabaseHelper(main, "bible_amh").setVerseColor("1", "1", "2", "3");
        // Each call opens its own helper on the same named database. The colour value "3" is
        // checked below against R.color.verse_highlight_3.
        new BibleDatabaseHelper(main, "bible_amh").setVerseNote("1", "1", "2", "my note");
        new BibleDatabaseHelper(main, "bible_amh").setBibleBookmarked("1", "1", "2", true);
        // Book row 1 and grid cell 0 open Genesis chapter 1.
        BookViewer viewer = reader(picker(main, 1), 0);
        // Splash's first run makes amh the primary version and kjv the second, with parallel on.
        assertEquals("ኦሪት ዘፍጥረት 1", viewer.anchorView.getText().toString());
        // Even with two versions shown, there is one row per verse: 31 for Genesis 1.
        assertEquals(31, viewer.verseList.getAdapter().getItemCount());
        String first = row(viewer, 0);
        assertTrue(first, first.contains("በመጀመሪያ እግዚአብሔር ሰማይንና ምድርን ፈጠረ።"));
        assertTrue(first, first.contains("In the beginning God created the heaven and the earth."));

        // Adapter position 0 is verse 1 with no marks; position 1 is verse 2, which carries all
        // three stored marks.
        View plain = viewer.verseList.findViewHolderForAdapterPosition(0).itemView;
        View marked = viewer.verseList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, plain.findViewById(R.id.icon_bookmark).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.icon_note).getVisibility());
        assertEquals(View.VISIBLE, marked.findViewById(R.id.icon_bookmark).getVisibility());
        assertEquals(View.VISIBLE, marked.findViewById(R.id.icon_note).getVisibility());
        CharSequence text = ((TextView) marked.findViewById(R.id.privateVerse1)).getText();
        // The highlight is a BackgroundColorSpan on the verse text, not a row background. spans[0]
        // assumes the colour span is the first one found.
        BackgroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(viewer.getColor(R.color.verse_highlight_3), spans[0].getBackgroundColor());

        // The parallel switch in the action bar (BookViewerClickListener 7) turns the second column off.
        viewer.searchIcon.performClick();
        Start.settle();
        // The lookup's default is true, so reading false proves the toggle was actually written to
        // the showParallel prefs.
        assertFalse(viewer.getSharedPreferences("showParallel", 0).getBoolean("isParallel", true));
        // The chapter is re-rendered after the toggle, so row 0 now holds only the Amharic text.
        String single = row(viewer, 0);
        assertTrue(single, single.contains("በመጀመሪያ"));
        assertFalse(single, single.contains("In the beginning"));
    }

    @Test
    public void nextAndPreviousChapterKeepToTheBook() throws Exception {
        SelectChapter picker = picker(main(), 1);
        BookViewer viewer = reader(picker, 0);
        // On chapter 1, previous does nothing, and chapterNumber stays 1.
        viewer.previousButton.performClick();
        Start.settle();
        assertEquals(1, viewer.chapterNumber);

        viewer.nextButton.performClick();
        Start.settle();
        assertEquals("ኦሪት ዘፍጥረት 2", viewer.anchorView.getText().toString());
        // Genesis 2 gives zero rows here while the title still advances. Navigation does not
        // depend on a chapter having verses.
        assertEquals(0, viewer.verseList.getAdapter().getItemCount());
        viewer.previousButton.performClick();
        Start.settle();
        assertEquals("ኦሪት ዘፍጥረት 1", viewer.anchorView.getText().toString());
        assertEquals(31, viewer.verseList.getAdapter().getItemCount());

        // The same picker can open another reader, because each tap starts a new intent. Cell 49
        // is chapter 50, the book's last.
        BookViewer last = reader(picker, 49);
        assertEquals(50, last.chapterCount);
        // Next on the last chapter keeps chapterNumber at 50 and shows a toast instead of moving
        // on to another book.
        last.nextButton.performClick();
        Start.settle();
        assertEquals(50, last.chapterNumber);
        assertEquals("End of chapter", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionDialogsReloadAndSaveTheVersions() throws Exception {
        BookViewer viewer = reader(picker(main(), 1), 0);
        // The primary label opens a sheet. Choosing KJV closes it, stores kjv under bookVersion
        // and reloads the chapter, so the title switches to the English book name.
        viewer.primaryVersionLabel.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.kjvLayout).performClick();
        Start.settle();
        assertFalse(sheet.isShowing());
        assertEquals("kjv", viewer.getSharedPreferences("bookVersion", 0).getString("version", ""));
        assertEquals("Genesis 1", viewer.anchorView.getText().toString());
        assertEquals(31, viewer.verseList.getAdapter().getItemCount());
        // Compared exactly: the primary label ends in an arrow plus two spaces, while the
        // secondary label at 177 has no trailing spaces.
        assertEquals("KJV▼  ", viewer.primaryVersionLabel.getText().toString());

        viewer.secondaryVersionLabel.performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.niv_layout).performClick();
        Start.settle();
        assertEquals("niv", viewer.getSharedPreferences("bookVersion2", 0).getString("version", ""));
        assertEquals("NIV▼", viewer.secondaryVersionLabel.getText().toString());
        String first = row(viewer, 0);
        assertTrue(first, first.contains("In the beginning God created the heaven and the earth."));
        // kjv is now the first column, and the niv column holds placeholder text that still names
        // the reference.
        assertTrue(first, first.contains("[NIV text not bundled] Genesis 1:1"));
    }

    @Test
    public void readingSettingsChangeFontAndNightMode() throws Exception {
        BookViewer viewer = reader(picker(main(), 1), 0);
        // clickMenuItem fires the options item directly without opening the overflow menu.
        shadowOf(viewer).clickMenuItem(R.id.font_size);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.MonospaceLayout).performClick();
        Start.settle();
        assertEquals("monospace", viewer.getSharedPreferences("fontStylePrefs", 0).getString("fontStyle", ""));
        TextView verse = viewer.verseList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.privateVerse1);
        // The reader rebinds rows after the style changes, so the visible verse already uses
        // Typeface.MONOSPACE.
        assertEquals(Typeface.MONOSPACE, verse.getTypeface());

        shadowOf(viewer).clickMenuItem(R.id.font_matrix);
        sheet = ShadowDialog.getLatestDialog();
        SeekBar bar = sheet.findViewById(R.id.seekBar);
        // The bar opens at the stored size, 22.
        assertEquals(22, bar.getProgress());
        // The key is sent straight to the bar, which moves its progress and fires its change
        // listener the way a user press would.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One arrow key moves a 0..30 bar by 2.
        assertEquals("24 sp", ((TextView) sheet.findViewById(R.id.textSize)).getText().toString());
        // The new size is checked in prefs and on the verse only after the sheet is dismissed and
        // the looper settles.
        sheet.dismiss();
        Start.settle();
        assertEquals(24, viewer.getSharedPreferences("fontSizePrefs", 0).getInt("fontSize", 0));
        verse = viewer.verseList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.privateVerse1);
        // Two columns shrink the stored size by 2.
        assertEquals(22f * viewer.getResources().getDisplayMetrics().scaledDensity, verse.getTextSize(), 0.01f);

        // The default night mode is static and process-wide. It is saved here and restored in
        // finally so it cannot leak into other tests.
        int before = AppCompatDelegate.getDefaultNightMode();
        try {
            shadowOf(viewer).clickMenuItem(R.id.day_night);
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertTrue(viewer.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false));
            // The menu title switches to offer the opposite mode.
            assertEquals("Day Mode", viewer.menu.findItem(R.id.day_night).getTitle().toString());
            shadowOf(viewer).clickMenuItem(R.id.day_night);
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
            assertFalse(viewer.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", true));
        } finally {
            AppCompatDelegate.setDefaultNightMode(before);
        }
    }

    @Test
    public void openingRecordsHistoryAndReturns() throws Exception {
        MainActivity main = main();
        BookViewer viewer = reader(picker(main, 1), 0);
        // History is read through the helper built without a database name, not the bible_amh copy
        // used above.
        Cursor history = new BibleDatabaseHelper(main).getReadableDatabase()
                .rawQuery("SELECT book_and_chapter, chapter, book_version FROM history", null);
        assertTrue(history.moveToFirst());
        assertEquals("ኦሪት ዘፍጥረት 1", history.getString(0));
        // The row records amh, the primary version at the time the chapter was opened.
        assertEquals("amh", history.getString(2));
        history.close();

        viewer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(viewer.isFinishing());

        // A bookmark opens the reader at its verse: position 9 (verse 10) of kjv Genesis 1.
        Intent atVerse = new Intent(main, BookViewer.class);
        atVerse.putExtra("bookName", "Genesis");
        atVerse.putExtra("bookNumber", "1");
        atVerse.putExtra("chapterNumber", "1");
        atVerse.putExtra("bookVersion", "kjv");
        atVerse.putExtra("lastPosition", 9);
        // Built directly, skipping the picker. Unlike the chapter extras, lastPosition is an int.
        BookViewer opened = Robolectric.buildActivity(BookViewer.class, atVerse).setup().get();
        Start.settle();
        int top = ((LinearLayoutManager) opened.verseList.getLayoutManager()).findFirstVisibleItemPosition();
        // Position 9 at the top means the list was scrolled so that verse 10 leads.
        assertEquals(9, top);
        // Without a position the reader returns to the one its scroll listener saved for the chapter.
        atVerse.removeExtra("lastPosition");
        BookViewer reopened = Robolectric.buildActivity(BookViewer.class, atVerse).setup().get();
        Start.settle();
        // The key joins book name and chapter: "Genesis" + "1" = "Genesis1". It holds the 9 that
        // the first instance's scroll listener saved.
        assertEquals(9, reopened.lastPositionPrefs.getInt("Genesis1", 0));
        assertEquals(9, ((LinearLayoutManager) reopened.verseList.getLayoutManager()).findFirstVisibleItemPosition());

        // scrollToVerse takes a one-based verse string. "12" sets speechIndex to position 11.
        opened.scrollToVerse("12");
        Start.settle();
        assertEquals(11, opened.speechIndex);
    }

    @Test
    public void verseOfTheMomentShowsOnFirstOpen() throws Exception {
        BookViewer viewer = reader(picker(main(), 1), 0);
        // The first reader open shows this dialog without any user action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView reference = dialog.findViewById(R.id.verseR);
        assertEquals(viewer.verseReference, reference.getText().toString());
        assertFalse(Start.text(dialog.getWindow().getDecorView()).contains("app store"));
        // No "-" means the reference is a single verse, not a range.
        assertFalse(viewer.verseReference.contains("-"));
        // This counter counts reader opens: 1 after the first open.
        assertEquals(1, viewer.getSharedPreferences("verseOfTheMomentBookViewer", 0).getInt("count_tracker", 0));
        // With the dialog shown the banner is requested; the ads stand-in never fills it.
        assertEquals(1, viewer.adContainer.getChildCount());
        dialog.dismiss();
        Start.settle();
        assertEquals(2, viewer.getSharedPreferences("ReviewSharedPref", 0).getInt("count_tracker", 0));

        // The next open shows no dialog and counts on.
        BookViewer again = Robolectric.buildActivity(BookViewer.class, viewer.getIntent()).setup().get();
        Start.settle();
        // Compared by identity: the latest dialog is still the one from the first open, so the
        // second open showed none.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertEquals(2, again.getSharedPreferences("verseOfTheMomentBookViewer", 0).getInt("count_tracker", 0));
    }
}
