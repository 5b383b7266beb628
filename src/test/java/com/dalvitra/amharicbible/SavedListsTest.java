/*
 * Exercises the notes, highlights, bookmarks and history screens on rows inserted through
 * BibleDatabaseHelper the same way the reader inserts them. Each test runs Splash once, seeds rows
 * with short sleeps or explicit timestamps so newest-first order is fixed, builds the list
 * activity, and uses pause then resume to make it reload. Helpers read text from the
 * RecyclerView's laid-out children, drive search through a SearchView in a freshly built options
 * menu, tap rows or their icons, and confirm AlertDialogs with the positive button. column() reads
 * the database directly, so each UI action is matched against the stored rows. The notes test also
 * reads keys under a FirebaseDatabase path to follow the cloud copy.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.bible.ui.BibleDatabaseHelper;

/**
 * The saved-lists screens (notes, highlights, bookmarks, history) on items made the way the reader makes them:
 * each lists them newest first, searches, opens the verse in the reader and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {

    /** Splash's first run: default prefs and the bundled databases. */
    private static Context start() throws Exception {
        // Only Splash's setup is needed here. The Splash activity itself then serves as the
        // Context for databases and prefs.
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Start.settle();
        return splash;
    }

    /**
     * Each laid-out child gives one line ending in a newline. Rows scrolled off screen are
     * missing, which is why the seeded lists stay short.
     */
    private static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) all.append(Start.text(list.getChildAt(i))).append('\n');
        return all.toString();
    }

    /**
     * Concatenates the first column of every result row, one per line. An empty result gives "",
     * which the tests use to show a table was emptied. try-with-resources closes the cursor.
     */
    private static String column(Context context, String sql) {
        StringBuilder all = new StringBuilder();
        try (Cursor c = new BibleDatabaseHelper(context).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) all.append(c.getString(0)).append('\n');
        }
        return all.toString();
    }

    /** The options menu as AppCompat builds it. */
    private static Menu menu(AppCompatActivity activity) {
        // A new MenuBuilder is filled on every call, so each search works on a fresh SearchView
        // bound by the activity's onCreateOptionsMenu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static void search(AppCompatActivity activity, String query) throws Exception {
        Menu menu = menu(activity);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                ((SearchView) menu.getItem(i).getActionView()).setQuery(query, false);
            }
        }
        Start.settle();
    }

    private static void tap(RecyclerView list, int row, int viewId) throws Exception {
        View item = list.getChildAt(row);
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        Start.settle();
    }

    private static String dialogText() {
        // The latest dialog's whole view tree is flattened to text, so a single string compares
        // title, message and buttons.
        return Start.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void clickOk() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
    }

    /** Keys under a node of the cloud tree stand-in, read the way the app reads it. */
    private static String cloudKeys(String path) {
        StringBuilder keys = new StringBuilder();
        // Keys are collected inside the callback. The looper is then idled so the callback runs
        // before the string is returned; if the read is cancelled, the result is "".
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) keys.append(child.getKey()).append('\n');
            }
            @Override public void onCancelled(DatabaseError error) { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return keys.toString();
    }

    @Test
    public void notes() throws Exception {
        Context context = start();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // nanoTime makes the email unique per run, so a repeated run does not hit an existing
        // account.
        auth.createUserWithEmailAndPassword("notes" + System.nanoTime() + "@example.com", "secret1");
        // commit writes synchronously, so the flag is stored before any screen reads it.
        context.getSharedPreferences("loggedInWithGoogle", 0).edit().putBoolean("default", true).commit();
        try {
            String uid = auth.getCurrentUser().getUid();
            // As the reader's note sheet saves a verse note (NoteSaveListener).
            new BibleDatabaseHelper(context).insertNoteWithTime("Genesis 1:1", "In the beginning note", "1", "1", "1", "Genesis", "kjv", Boolean.FALSE);
            // The 5 ms sleep gives the two notes different inserted_time values, fixing which one
            // lists first.
            Thread.sleep(5);
            new BibleDatabaseHelper(context).insertNoteWithTime("John 3:16", "God so loved", "43", "3", "16", "John", "kjv", Boolean.FALSE);
            // This stored time is the key of the note's cloud copy under Notes/uid, checked again
            // when the note is deleted.
            String johnTime = column(context, "SELECT inserted_time FROM notes WHERE note_name = 'John 3:16'").trim();
            ActivityController<NotesList> screen = Robolectric.buildActivity(NotesList.class).setup();
            NotesList list = screen.get();
            Start.settle();
            RecyclerView rows = list.recyclerView;
            // Row fields are joined with " | ", and the trailing ".*" covers each row's time
            // field. John was inserted last, so it lists first.
            assertTrue(rows(rows), rows(rows).matches("John 3:16 \\| KJV \\| God so loved \\| .*\nGenesis 1:1 \\| KJV \\| In the beginning note \\| .*\n"));
            // Back from the reader with one more note: the list reloads on resume.
            new BibleDatabaseHelper(context).insertNoteWithTime("Psalms 23:1", "My shepherd", "19", "23", "1", "Psalms", "kjv", Boolean.FALSE);
            // The pause and resume cycle is what makes the screen reload from the database.
            screen.pause().resume();
            Start.settle();
            assertTrue(rows(rows), rows(rows).startsWith("Psalms 23:1 | KJV | My shepherd"));
            // Removing Psalms by name leaves the original two notes for the search checks.
            new BibleDatabaseHelper(context).deleteNote("Psalms 23:1");
            screen.pause().resume();
            Start.settle();

            // The upper-case query still matches "God so loved", so search ignores case.
            search(list, "LOVED");
            assertEquals(1, list.adapter.getItemCount());
            assertTrue(rows(rows).startsWith("John 3:16"));
            search(list, "");
            assertEquals(2, list.adapter.getItemCount());

            // A tap on the row opens its options sheet; "Open in reader" opens the verse.
            tap(rows, 0, 0);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(dialogText(), dialogText().startsWith("Note - John 3:16 | Open in reader"));
            sheet.findViewById(R.id.linearEditNote).performClick();
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(BookViewer.class.getName(), open.getComponent().getClassName());
            assertEquals("43", open.getStringExtra("bookNumber"));
            assertEquals("3", open.getStringExtra("chapterNumber"));
            // lastPosition is zero-based: verse 16 becomes 15.
            assertEquals(15, open.getIntExtra("lastPosition", -1));

            tap(rows, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.linearDeleteNote).performClick();
            // The click starts a chooser; the share intent itself sits in the chooser's
            // EXTRA_INTENT.
            Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Note - John 3:16\n\nGod so loved"));

            // Edit: the note editor saves the new text.
            tap(rows, 0, 0);
            // linearClipboard opens the note editor dialog, and its save button writes the new
            // text.
            ShadowDialog.getLatestDialog().findViewById(R.id.linearClipboard).performClick();
            Start.settle();
            Dialog editor = ShadowDialog.getLatestDialog();
            ((EditText) editor.findViewById(R.id.theText)).setText("God so loved the world");
            editor.findViewById(R.id.save).performClick();
            Start.settle();
            assertEquals("God so loved the world\n", column(context, "SELECT note FROM notes WHERE note_name = 'John 3:16'"));
            assertTrue(rows(rows).startsWith("John 3:16 | KJV | God so loved the world"));

            // Delete while offline: asks, removes the row, queues the cloud deletion and removes the cloud copy.
            assertTrue(cloudKeys("Notes/" + uid).contains(johnTime));
            // A null active network makes the device look offline before the delete.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            tap(rows, 0, 0);
            // In this sheet, linearShare opens the delete confirmation.
            ShadowDialog.getLatestDialog().findViewById(R.id.linearShare).performClick();
            Start.settle();
            assertEquals("Delete this note? | Note - for John 3:16 | Cancel | Delete", dialogText());
            clickOk();
            assertEquals("Genesis 1:1\n", column(context, "SELECT note_name FROM notes"));
            // Offline, the deletion is queued as "inserted_time type" in pendingdelete, and the
            // next line shows the cloud key is also gone.
            assertEquals(johnTime + " note\n", column(context, "SELECT inserted_time || ' ' || type FROM pendingdelete"));
            assertFalse(cloudKeys("Notes/" + uid).contains(johnTime));
            assertTrue(rows(rows).startsWith("Genesis 1:1"));
            // With one row left, the empty view stays INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, list.emptyView.getVisibility());

            tap(rows, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.linearShare).performClick();
            Start.settle();
            clickOk();
            assertEquals("", column(context, "SELECT note_name FROM notes"));
            assertEquals(View.VISIBLE, list.emptyView.getVisibility());

            // A new note from the menu's note entry.
            list.onOptionsItemSelected(menu(list).findItem(R.id.menu_item_newNote));
            Start.settle();
            ((EditText) list.findViewById(R.id.et_note_title)).setText("Prayer");
            ((EditText) list.findViewById(R.id.et_note_body)).setText("For the family");
            list.findViewById(R.id.note_entry_save).performClick();
            Start.settle();
            // isUserNote is 1 for a note typed in the list; verse notes are inserted with
            // Boolean.FALSE.
            assertEquals("Prayer For the family 1\n", column(context, "SELECT note_name || ' ' || note || ' ' || isUserNote FROM notes"));
            assertTrue(rows(rows), rows(rows).startsWith("Prayer | For the family"));

            // A row that showed a verse note, bound again to the user note, shows no version.
            new BibleDatabaseHelper(context).insertNoteWithTime("John 1:1", "The Word", "43", "1", "1", "John", "kjv", Boolean.FALSE);
            screen.pause().resume();
            Start.settle();
            RecyclerView.ViewHolder verseRow = rows.findViewHolderForAdapterPosition(0);
            assertTrue(Start.text(verseRow.itemView).startsWith("John 1:1 | KJV"));
            ((RecyclerView.Adapter) list.adapter).onBindViewHolder(verseRow, 1);
            assertTrue(Start.text(verseRow.itemView), Start.text(verseRow.itemView).startsWith("Prayer | For the family"));
        } finally {
            auth.signOut();
        }
    }

    @Test
    public void highlights() throws Exception {
        Context context = start();
        // As the reader's colour palette saves a highlight (ChapterClickListener).
        new BibleDatabaseHelper(context).insertHighlightWithTime("1", "1", "1", "Genesis", "kjv", "2", "In the beginning God created", "50");
        Thread.sleep(5);
        new BibleDatabaseHelper(context).insertHighlightWithTime("43", "3", "16", "John", "kjv", "5", "For God so loved the world", "21");
        ActivityController<Highlights> screen = Robolectric.buildActivity(Highlights.class).setup();
        Highlights list = screen.get();
        Start.settle();
        RecyclerView rows = list.recyclerView;
        // "Today" appears on the first row only; later rows from the same day omit it. John was
        // inserted last, so it leads.
        assertTrue(rows(rows), rows(rows).matches("John 3:16 \\| For God so loved the world \\| Today \\| .*\nGenesis 1:1 \\| In the beginning God created \\| .*\n"));
        new BibleDatabaseHelper(context).insertHighlightWithTime("19", "23", "1", "Psalms", "kjv", "7", "The LORD is my shepherd", "150");
        screen.pause().resume();
        Start.settle();
        assertEquals(3, list.adapter.getItemCount());
        assertTrue(rows(rows), rows(rows).startsWith("Psalms 23:1 | The LORD is my shepherd | Today"));
        // Highlights are keyed book#chapter#verse, so "19#23#1" removes Psalms 23:1.
        new BibleDatabaseHelper(context).deleteHighlight("19#23#1");
        screen.pause().resume();
        Start.settle();

        search(list, "john");
        assertEquals(1, list.adapter.getItemCount());
        search(list, "");
        assertEquals(2, list.adapter.getItemCount());

        // Unlike notes, a highlight row opens the reader directly, without an options sheet.
        tap(rows, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BookViewer.class.getName(), open.getComponent().getClassName());
        assertEquals("43", open.getStringExtra("bookNumber"));
        assertEquals(15, open.getIntExtra("lastPosition", -1));

        // The row's delete icon opens the options popup; "Remove highlight" asks, then removes it.
        tap(rows, 0, R.id.row_delete);
        // The popup sits in its own window, not the activity's view tree. Its ListView is found in
        // the last view added to the window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(list.getWindowManager())).getViews();
        ListView popup = find(windows.get(windows.size() - 1), ListView.class);
        assertEquals("Open | Share | Remove highlight", Start.text(popup));
        // Index 2 is "Remove highlight", the third entry.
        popup.performItemClick(popup.getChildAt(2), 2, 2);
        Start.settle();
        assertEquals("John 3:16 | Remove this highlight? | Cancel | Ok", dialogText());
        clickOk();
        assertEquals("1#1#1\n", column(context, "SELECT book_and_chapter_and_verse FROM highlights"));
        assertTrue(rows(rows).startsWith("Genesis 1:1"));
        assertEquals(1, rows.getChildCount());

        // Clear all from the menu.
        list.onOptionsItemSelected(menu(list).findItem(R.id.deleteHighlights));
        Start.settle();
        clickOk();
        assertEquals("", column(context, "SELECT book_and_chapter_and_verse FROM highlights"));
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void bookmarks() throws Exception {
        Context context = start();
        // As a bookmark arrives in the local table (SyncTask's import).
        new BibleDatabaseHelper(context).insertBookmark("Genesis 1:1", "In the beginning", "1", "1", "1", "Genesis", String.valueOf(System.currentTimeMillis() - 1000), "kjv");
        new BibleDatabaseHelper(context).insertBookmark("John 3:16", "For God so loved", "43", "3", "16", "John", String.valueOf(System.currentTimeMillis()), "niv");
        ActivityController<BookMarkList> screen = Robolectric.buildActivity(BookMarkList.class).setup();
        BookMarkList list = screen.get();
        Start.settle();
        RecyclerView rows = list.recyclerView;
        // Each row shows its own bookmark's version, so John reads NIV and Genesis reads KJV.
        assertEquals("John 3:16 | NIV | For God so loved\nGenesis 1:1 | KJV | In the beginning\n", rows(rows));
        new BibleDatabaseHelper(context).insertBookmark("Psalms 23:1", "The LORD is my shepherd", "19", "23", "1", "Psalms", String.valueOf(System.currentTimeMillis() + 1000), "kjv");
        screen.pause().resume();
        Start.settle();
        // +1000 makes Psalms the newest, so it lists first.
        assertTrue(rows(rows), rows(rows).startsWith("Psalms 23:1 | KJV | The LORD is my shepherd\nJohn 3:16"));
        new BibleDatabaseHelper(context).deleteBookmark("Psalms 23:1");
        screen.pause().resume();
        Start.settle();

        search(list, "gen");
        assertEquals("Genesis 1:1 | KJV | In the beginning\n", rows(rows));
        search(list, "");

        tap(rows, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BookViewer.class.getName(), open.getComponent().getClassName());
        // The reader is opened in the bookmark's stored version, niv, not the current primary one.
        assertEquals("niv", open.getStringExtra("bookVersion"));
        assertEquals(15, open.getIntExtra("lastPosition", -1));

        // The thumbnail tap goes straight to the delete confirmation.
        tap(rows, 0, R.id.bookmark_thumbnail);
        assertEquals("John 3:16 | Delete this bookmark? | Cancel | Ok", dialogText());
        clickOk();
        assertEquals("Genesis 1:1\n", column(context, "SELECT verse_numbers FROM bookmark"));
        assertEquals("Genesis 1:1 | KJV | In the beginning\n", rows(rows));
        tap(rows, 0, R.id.bookmark_thumbnail);
        clickOk();
        assertEquals("", column(context, "SELECT verse_numbers FROM bookmark"));
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void history() throws Exception {
        Context context = start();
        // The reader writes a history row per chapter read; a chapter read again moves to the newest place.
        for (String chapter : new String[]{"2", "1", "2"}) {
            // Each BookViewer setup writes a history row; these activities are never finished.
            Robolectric.buildActivity(BookViewer.class, read(context, chapter)).setup();
            Start.settle();
        }
        ActivityController<VerseHistory> screen = Robolectric.buildActivity(VerseHistory.class).setup();
        VerseHistory list = screen.get();
        Start.settle();
        RecyclerView rows = list.recyclerView;
        // Three opens leave two rows, with chapter 2 newest.
        assertEquals("Genesis 2 | Today\nGenesis 1\n", rows(rows));
        // Reading chapter 1 again moves it to the top when the history screen resumes.
        Robolectric.buildActivity(BookViewer.class, read(context, "1")).setup();
        Start.settle();
        screen.pause().resume();
        Start.settle();
        assertEquals("Genesis 1 | Today\nGenesis 2\n", rows(rows));

        // Query "2" keeps only Genesis 2.
        search(list, "2");
        assertEquals("Genesis 2\n", rows(rows));
        search(list, "");

        tap(rows, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BookViewer.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("chapterNumber"));
        assertEquals("1", open.getStringExtra("bookNumber"));

        tap(rows, 0, R.id.row_delete);
        assertEquals("Genesis 1 | Delete from history? | Cancel | Ok", dialogText());
        clickOk();
        // Only Genesis 2 remains in history's book_and_chapter column.
        assertEquals("Genesis 2\n", column(context, "SELECT book_and_chapter FROM history"));
        assertEquals("Genesis 2\n", rows(rows));
        tap(rows, 0, R.id.row_delete);
        clickOk();
        assertEquals("", column(context, "SELECT book_and_chapter FROM history"));
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    /** The intent the chapter list opens the reader with (ChapterClickListener). */
    private static Intent read(Context context, String chapter) {
        // Extras match the chapter list's: all strings, including chapterCount.
        Intent read = new Intent(context, BookViewer.class);
        read.putExtra("bookName", "Genesis");
        read.putExtra("bookNumber", "1");
        read.putExtra("chapterNumber", chapter);
        read.putExtra("chapterCount", "50");
        read.putExtra("bookVersion", "kjv");
        return read;
    }

    /**
     * Depth-first search that includes the starting view. It returns the first view of the given
     * type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
