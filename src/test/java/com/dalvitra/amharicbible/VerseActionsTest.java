/*
 * Drives the Bible reader through Robolectric as a user would, then checks the outcome three ways.
 * It reads the reader's own fields, such as selectedPositions and speechIndex. It checks the
 * visibility and spans of bound verse rows. It also reads rows straight from the SQLite tables
 * through query and verseColumn. openReader must come first in each test, since Splash's first run
 * leaves the preferences and bible_* databases the later queries open. reopen builds a second
 * BookViewer over the same stored data, which is how the tests show a change was saved and not
 * only drawn.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.BibleDatabaseHelper;
import app.bible.ui.ColorAdapter;
import app.bible.ui.ColorViewHolder;
import app.bible.ui.HighlightViewHolder;
import app.bible.ui.MarkerAdapter;
import app.bible.ui.ItemHolder;

import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The reader's verse actions on Genesis 1 (KJV beside KJV, the default parallel view). */
@RunWith(RobolectricTestRunner.class)
public class VerseActionsTest {

    /** Splash's first run (prefs, bundled databases), then the reader as a tap on chapter 1 of Genesis opens it. */
    static BookViewer openReader() throws Exception {
        // setup() takes Splash through create, start, resume and visible; its first-run work is
        // what the later queries and reopen calls depend on.
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Robolectric's main looper does not advance by itself; this runs every task due within
        // the next two seconds, so anything Splash posts with such a delay is done before the
        // reader is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return reopen();
    }

    /**
     * Opens a fresh BookViewer on Genesis 1 with the extras a chapter tap passes, all as strings,
     * even the numbers; chapterCount 50 matches the chapter_count later stored with a highlight.
     * Called mid-test, it gives a reader that shares nothing with the first one except what was
     * stored.
     */
    static BookViewer reopen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookViewer.class);
        intent.putExtra("bookName", "Genesis");
        intent.putExtra("bookNumber", "1");
        intent.putExtra("chapterNumber", "1");
        intent.putExtra("chapterCount", "50");
        intent.putExtra("bookVersion", "kjv");
        BookViewer reader = Robolectric.buildActivity(BookViewer.class, intent).setup().get();
        Start.settle();
        return reader;
    }

    /**
     * RecyclerView binds holders only during layout, so this measures and lays out the whole
     * window at an exact 1080 by 1920; without it findViewHolderForAdapterPosition gives null.
     */
    static void layout(BookViewer reader) {
        View root = reader.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays out again on every call so the holders reflect what earlier clicks changed; adapter
     * position is the verse number minus one, so row(reader, 2) is Genesis 1:3, and a row that
     * does not fit on screen gives null.
     */
    static ItemHolder row(BookViewer reader, int position) {
        layout(reader);
        return (ItemHolder) reader.verseList.findViewHolderForAdapterPosition(position);
    }

    /** First row of a query on the user tables ("info") or a copied Bible, columns joined with "|"; "" when none. */
    static String query(Context context, String database, String sql, String... args) {
        // A null database picks the helper's one-argument constructor, which the tests use for the
        // user tables (bookmark, notes, highlights, pendingadd); a name such as bible_kjv opens
        // that copied Bible instead.
        BibleDatabaseHelper helper = database == null ? new BibleDatabaseHelper(context) : new BibleDatabaseHelper(context, database);
        // Only the first row is read, and the cursor closes before the helper does in finally. A
        // query with no rows gives "", which the tests use to mean the row is gone. A SQL NULL
        // column comes out as the text null, not as "".
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, args)) {
            StringBuilder out = new StringBuilder();
            if (c.moveToFirst()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i > 0 ? "|" : "").append(c.getString(i));
            }
            return out.toString();
        } finally {
            helper.close();
        }
    }

    /**
     * Always reads Genesis 1 (book 1, chapter 1). The column name is joined into the SQL because
     * identifiers cannot be bound, while the verse goes in as a bound argument. For example,
     * verseColumn(reader, "bible_kjv", "colorcode", 3) gives Genesis 1:3's colorcode as text.
     */
    static String verseColumn(Context context, String version, String column, int verse) {
        return query(context, version, "SELECT " + column + " FROM bible WHERE book = 1 AND chapter = 1 AND verse = ?", String.valueOf(verse));
    }

    /**
     * A long click starts a selection at position 0, and taps on 2 and 3 add them. A second tap on
     * 3 takes it off again, leaving [0, 2] in the order chosen. While a selection exists, the
     * option header and each chosen row's check mark show, and the palette offers 13 swatches.
     */
    @Test
    public void selectVersesAndClear() throws Exception {
        BookViewer reader = openReader();
        row(reader, 0).noteLayout.performLongClick();
        row(reader, 2).noteLayout.performClick();
        row(reader, 3).noteLayout.performClick();
        row(reader, 3).noteLayout.performClick();
        assertEquals(Arrays.asList(0, 2), reader.chapterStore.selectedPositions);
        assertEquals(View.VISIBLE, reader.parallelHeaderLayout.getVisibility());
        assertEquals(View.VISIBLE, row(reader, 2).checkLayout.getVisibility());
        assertEquals(View.GONE, row(reader, 3).checkLayout.getVisibility());
        RecyclerView palette = reader.findViewById(R.id.sv);
        assertEquals(13, ((ColorAdapter) palette.getAdapter()).getItemCount());

        reader.thirdOptionLayout.performClick();   // Cancel
        assertEquals(Collections.emptyList(), reader.chapterStore.selectedPositions);
        assertEquals(View.GONE, reader.parallelHeaderLayout.getVisibility());
        assertEquals(View.GONE, row(reader, 0).checkLayout.getVisibility());

        // The palette's close button ends a selection too.
        row(reader, 1).noteLayout.performLongClick();
        reader.findViewById(R.id.back_to_top).performClick();
        assertEquals(Collections.emptyList(), reader.chapterStore.selectedPositions);
        assertEquals(View.GONE, reader.parallelHeaderLayout.getVisibility());
    }

    /** The colour a drawable draws at its middle. */
    private static int drawn(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 20, 20);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(10, 10);
    }

    /**
     * Selects Genesis 1:3 and 1:4 (positions 2 and 3) and taps the swatch at position 4, whose
     * colour code is its position plus one. The colour must reach three places. It must appear as
     * background spans on both rows and in the colorcode column of the Bible copies (kjv checked
     * for verse 3, amh for verse 4). It must also appear in a highlights row keyed as
     * book#chapter#verse, here '1#1#3'.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void highlightColoursStoresAndStays() throws Exception {
        BookViewer reader = openReader();
        row(reader, 2).noteLayout.performLongClick();
        row(reader, 3).noteLayout.performClick();
        // Lays out again so the palette's swatch holders exist before one is asked for.
        layout(reader);
        RecyclerView palette = reader.findViewById(R.id.sv);
        // Each swatch is tinted on its own copy: the swatch drawable every copy shares stays white.
        assertEquals(Color.WHITE, drawn(reader.getDrawable(R.drawable.color_swatch_bg)));
        ((ColorViewHolder) palette.findViewHolderForAdapterPosition(4)).swatch.performClick();   // colour code 5

        int colour = reader.getColor(R.color.verse_highlight_5);
        assertEquals(colour, background(row(reader, 2).verseText));
        assertEquals(colour, background(row(reader, 3).verseText));
        // Position 1 (verse 2) was not selected, so its text carries no BackgroundColorSpan and
        // background gives 0.
        assertEquals(0, background(row(reader, 1).verseText));
        assertEquals("5", verseColumn(reader, "bible_kjv", "colorcode", 3));
        assertEquals("5", verseColumn(reader, "bible_amh", "colorcode", 4));
        // Columns in order: book 1, chapter 1, verse 3, bookName, version kjv, colour 5 and
        // chapter_count 50.
        assertEquals("1|1|3|Genesis|kjv|5|50", query(reader, null,
                "SELECT book, chapter, verseNumber, bookName, book_version, color, chapter_count FROM highlights WHERE book_and_chapter_and_verse = '1#1#3'"));
        assertTrue(query(reader, null, "SELECT verse_text FROM highlights WHERE book_and_chapter_and_verse = '1#1#4'").contains("God saw the light"));

        // A new reader must rebuild the span from stored data, on the first text and on the
        // parallel second text alike.
        BookViewer again = reopen();
        assertEquals(colour, background(row(again, 2).verseText));
        assertEquals(colour, background(row(again, 2).secondVerseText));

        // Removing it is done from the Highlights list: the row's menu, "Remove highlight", Ok.
        Highlights list = Robolectric.buildActivity(Highlights.class, new Intent(reader, Highlights.class)).setup().get();
        Start.settle();
        // Same pass as layout(), written out here because layout takes only a BookViewer.
        View listRoot = list.getWindow().getDecorView();
        listRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        listRoot.layout(0, 0, 1080, 1920);
        // Both verses 3 and 4 are highlighted, so the verse number is taken from whichever
        // highlight the list shows first, and the checks below follow that row instead of assuming
        // one.
        String verse = ((HighLightsPojo) ((MarkerAdapter) list.recyclerView.getAdapter()).items.get(0)).getVerseNumber();
        ((HighlightViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).removeButton.performClick();
        // The row's menu is a popup window; find digs its ListView out of the content view, and
        // item 2 is the remove entry, clicked with position and id both 2 and no item view.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("Remove highlight", menu.getAdapter().getItem(2).toString());
        menu.performItemClick(null, 2, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Start.settle();
        // After removal the Bible column goes back to 0 and the highlights row is gone (""). A
        // reopened reader also draws no span on that row, found at adapter position verse minus
        // one.
        assertEquals("0", verseColumn(reader, "bible_kjv", "colorcode", Integer.parseInt(verse)));
        assertEquals("", query(reader, null, "SELECT color FROM highlights WHERE verseNumber = ?", verse));
        assertEquals(0, background(row(reopen(), Integer.parseInt(verse) - 1).verseText));
    }

    /**
     * Depth-first: the view itself wins if it has the type, otherwise the first match among its
     * children in child order; null when nothing in the tree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Gives the colour of the first BackgroundColorSpan found over the whole text, and 0 when the
     * text is not Spanned or has no such span; the tests compare against 0 to mean no highlight.
     */
    static int background(TextView view) {
        if (!(view.getText() instanceof Spanned)) return 0;
        Spanned text = (Spanned) view.getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[0].getBackgroundColor();
    }

    /**
     * Bookmarking Genesis 1:1 writes a bookmark row labelled "Genesis 1:1" and sets isBookMarked
     * to 1 in more than one Bible copy, kjv and niv here. Removing it through the row's icon and
     * the confirm dialog clears the row, the kjv flag and the icon.
     */
    @Test
    public void bookmarkAndRemoveIt() throws Exception {
        BookViewer reader = openReader();
        row(reader, 0).noteLayout.performLongClick();
        reader.firstOptionLayout.performClick();   // Bookmark
        assertEquals("Genesis 1:1|1|1|1|Genesis|kjv", query(reader, null,
                "SELECT verse_numbers, book, chapter, verseNumber, bookName, book_version FROM bookmark"));
        assertEquals("1", verseColumn(reader, "bible_kjv", "isBookMarked", 1));
        assertEquals("1", verseColumn(reader, "bible_niv", "isBookMarked", 1));
        assertEquals(View.VISIBLE, row(reader, 0).bookmarkIcon.getVisibility());
        assertEquals(View.VISIBLE, row(reopen(), 0).bookmarkIcon.getVisibility());

        row(reader, 0).bookmarkIcon.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper tasks before the checks, in case the removal is posted instead
        // of done inline.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", query(reader, null, "SELECT verse_numbers FROM bookmark"));
        assertEquals("0", verseColumn(reader, "bible_kjv", "isBookMarked", 1));
        assertEquals(View.GONE, row(reader, 0).bookmarkIcon.getVisibility());
    }

    /**
     * Saving a note on Genesis 1:2 writes a notes row and copies the text into the verse's notes
     * column, checked here in the rsv copy. Opening it again from the row's icon and saving it
     * empty deletes the row, shows a toast and hides the icon.
     */
    @Test
    public void noteSavesAndEmptyNoteDeletes() throws Exception {
        BookViewer reader = openReader();
        row(reader, 1).noteLayout.performLongClick();
        reader.secondOptionLayout.performClick();   // Note
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout);
        assertEquals("Note : Genesis 1 vs 2", ((TextView) sheet.findViewById(R.id.tvHeading)).getText().toString());
        ((EditText) sheet.findViewById(R.id.etNote)).setText("The Spirit over the waters");
        sheet.findViewById(R.id.btnSaveNote).performClick();
        Start.settle();
        assertEquals("Genesis 1:2|The Spirit over the waters|1|1|2|Genesis|kjv", query(reader, null,
                "SELECT note_name, note, book, chapter, verseNumber, bookName, book_version FROM notes"));
        assertEquals("The Spirit over the waters", verseColumn(reader, "bible_rsv", "notes", 2));
        assertEquals(View.VISIBLE, row(reader, 1).noteIcon.getVisibility());
        assertEquals(View.VISIBLE, row(reopen(), 1).noteIcon.getVisibility());

        // The row's note icon opens the sheet again with the note; saving it empty takes the note away.
        row(reader, 1).noteIcon.performClick();
        sheet = ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout);
        assertEquals("The Spirit over the waters", ((EditText) sheet.findViewById(R.id.etNote)).getText().toString());
        ((EditText) sheet.findViewById(R.id.etNote)).setText("");
        sheet.findViewById(R.id.btnSaveNote).performClick();
        assertEquals("Note successfully deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("", query(reader, null, "SELECT note_name FROM notes"));
        // An empty string, not NULL, is left in the kjv column, since query would render NULL as
        // the text null.
        assertEquals("", verseColumn(reader, "bible_kjv", "notes", 2));
        assertEquals(View.GONE, row(reader, 1).noteIcon.getVisibility());
    }

    /**
     * Copy puts the selected verses under the heading "Genesis 1 (KJV) " and separates them with
     * blank lines. Each verse is written as its number, a space, two no-break spaces and the text,
     * and a store link built from the package name is added. Copying also ends the selection.
     * Sharing one verse heads the text with that verse, "Genesis 1:3 (KJV) ". It sends the text as
     * EXTRA_TEXT of an ACTION_SEND wrapped in a chooser.
     */
    @Test
    public void copyAndShareSelectedVerses() throws Exception {
        BookViewer reader = openReader();
        row(reader, 0).noteLayout.performLongClick();
        row(reader, 2).noteLayout.performClick();
        reader.fifthOptionLayout.performClick();   // Copy
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("Genesis 1 (KJV) \n\n1 \u00A0\u00A0In the beginning God created"));
        assertTrue(copied.contains("\n\n3 \u00A0\u00A0And God said, Let there be light"));
        assertTrue(copied.contains("https://play.google.com/store/apps/details?id=" + reader.getPackageName()));
        assertEquals(Collections.emptyList(), reader.chapterStore.selectedPositions);

        row(reader, 2).noteLayout.performLongClick();
        reader.fourthOptionLayout.performClick();   // Share
        // getNextStartedActivity gives the chooser; the SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Genesis 1:3 (KJV) \n\n"));
        assertTrue(shared.contains("And God said, Let there be light"));
    }

    /**
     * Here the reader is signed in, with a user created and the loggedInWithGoogle flag set, but
     * has no active network. Each highlight, note or bookmark add then also writes a pendingadd
     * row, and a bookmark removal writes a pendingdelete row. Each of these is tied to its stored
     * item by an equal inserted_time and names its kind in type.
     */
    @Test
    public void signedInOfflineChangesAreQueued() throws Exception {
        BookViewer reader = openReader();
        // A fresh address per run from nanoTime, so creating the user does not clash with one made
        // earlier.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader" + System.nanoTime() + "@example.com", "secret1");
        reader.getSharedPreferences("loggedInWithGoogle", 0).edit().putBoolean("default", true).commit();
        // No active network info is what this test treats as offline.
        shadowOf((ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            row(reader, 0).noteLayout.performLongClick();
            layout(reader);
            ((ColorViewHolder) ((RecyclerView) reader.findViewById(R.id.sv)).findViewHolderForAdapterPosition(0)).swatch.performClick();
            String time = query(reader, null, "SELECT inserted_time FROM highlights WHERE verseNumber = '1'");
            assertEquals("highlight", query(reader, null, "SELECT type FROM pendingadd WHERE inserted_time = ?", time));

            row(reader, 1).noteLayout.performLongClick();
            reader.secondOptionLayout.performClick();
            View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout);
            ((EditText) sheet.findViewById(R.id.etNote)).setText("Waters");
            sheet.findViewById(R.id.btnSaveNote).performClick();
            time = query(reader, null, "SELECT inserted_time FROM notes");
            assertEquals("note", query(reader, null, "SELECT type FROM pendingadd WHERE inserted_time = ?", time));

            row(reader, 2).noteLayout.performLongClick();
            reader.firstOptionLayout.performClick();
            time = query(reader, null, "SELECT inserted_time FROM bookmark");
            assertEquals("bookmark", query(reader, null, "SELECT type FROM pendingadd WHERE inserted_time = ?", time));
            row(reader, 2).bookmarkIcon.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The delete entry is matched through the bookmark's inserted_time read above, taken
            // before the bookmark was removed.
            assertEquals("bookmark", query(reader, null, "SELECT type FROM pendingdelete WHERE inserted_time = ?", time));
        } finally {
            // Signed out in finally, so even a failing assertion leaves no signed-in user for
            // later tests.
            FirebaseAuth.getInstance().signOut();
        }
    }

    /** The engine reports speaking from the first utterance until it is stopped. */
    @Implements(TextToSpeech.class)
    public static class SpeakingEngine extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // True once speak has recorded any text, until stop; the recorded text stays after
            // stop, so isStopped is what turns this false again.
            return !isStopped() && getLastSpokenText() != null;
        }
    }

    /**
     * The shadow behind reader.tts; under the Config of the speech test it is a SpeakingEngine,
     * and it records every text passed to speak.
     */
    static ShadowTextToSpeech engine(BookViewer reader) {
        return Shadow.extract(reader.tts);
    }

    /** Runs the main looper's tasks one by one until the reader marks the given verse position. */
    static void playUntil(BookViewer reader, int position) {
        // At most 500 tasks, so a speech index that never arrives ends in the assertion below,
        // showing the actual index, instead of looping forever.
        for (int i = 0; i < 500 && reader.speechIndex != position; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(position, reader.speechIndex);
    }

    /**
     * Text colour of the privateVerse view in a bound row; the tests tell rows apart by
     * accentBlack versus accentDark.
     */
    static int markColour(BookViewer reader, int position) {
        return ((TextView) reader.verseList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.privateVerse)).getCurrentTextColor();
    }

    /**
     * One reader goes through the first-play settings sheet, queued speech, the moving mark, pause
     * and resume, and reading to the end. A new reader then shows the saved speech settings.
     */
    @Test
    @Config(shadows = SpeakingEngine.class)
    public void listenPauseResumeAndSettings() throws Exception {
        BookViewer reader = openReader();
        layout(reader);
        // Declares Locale.US available to the shadow engine before the reader is given a US voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        reader.tts.setVoice(new Voice("en-us", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));

        // First play: the speech settings sheet. Rate up, pitch down; closing it starts reading.
        reader.playButton.performClick();
        // The sheet is reached through the root view of one of its own views.
        View sheet = reader.settingsDialog.findViewById(R.id.add_rate).getRootView();
        TextView reset = sheet.findViewById(R.id.dismiss_speech_dialog);
        // Raising pitch and then resetting brings it back to 1.0f; the view with id
        // dismiss_speech_dialog is the reset button.
        sheet.findViewById(R.id.add_pitch).performClick();
        reset.performClick();
        assertEquals("Reset to defaults", reset.getText().toString());
        assertEquals("1.0f", ((TextView) sheet.findViewById(R.id.pitch_value)).getText().toString());
        sheet.findViewById(R.id.add_rate).performClick();
        sheet.findViewById(R.id.drop_pitch).performClick();
        // From the defaults, one raise of rate reads 0.8f and one drop of pitch reads 0.9f, a
        // pitch step of 0.1. Both are already saved in AudioSettingsPrefs while the sheet is still
        // open.
        assertEquals("0.8f", ((TextView) sheet.findViewById(R.id.rate_value)).getText().toString());
        assertEquals("0.9f", ((TextView) sheet.findViewById(R.id.pitch_value)).getText().toString());
        assertEquals(0.8f, reader.getSharedPreferences("AudioSettingsPrefs", 0).getFloat("speechRate", 0), 0.001);
        assertEquals(0.9f, reader.getSharedPreferences("AudioSettingsPrefs", 0).getFloat("voicePitch", 0), 0.001);
        // Cancelling the sheet starts reading; up to 100 looper tasks run until the engine has
        // spoken anything.
        reader.settingsDialog.cancel();
        for (int i = 0; i < 100 && engine(reader).getLastSpokenText() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        List<String> spoken = engine(reader).getSpokenTextList();
        // The whole chapter is queued at once: the heading with four newlines, then one utterance
        // per verse, so 1 + 31 verses of Genesis 1 = 32.
        assertEquals("Genesis chapter 1\n\n\n\n", spoken.get(0));
        assertTrue(spoken.get(1).contains("In the beginning God created"));
        assertEquals(32, spoken.size());

        // The verse being read is marked; the one before goes back to plain.
        playUntil(reader, 2);
        // Lays out again after the tasks playUntil ran, so the colours read come from rows bound
        // for the current speechIndex.
        layout(reader);
        assertEquals(reader.getColor(R.color.accentBlack), markColour(reader, 3));
        assertEquals(reader.getColor(R.color.accentDark), markColour(reader, 2));

        // Pause, then play resumes from the verse reached.
        reader.playButton.performClick();
        assertEquals("Pause", ShadowToast.getTextOfLatestToast());
        assertTrue(engine(reader).isStopped());
        reader.playButton.performClick();
        assertEquals("Resuming", ShadowToast.getTextOfLatestToast());
        spoken = engine(reader).getSpokenTextList();
        // The first play filled entries 0 to 31, so the resumed queue starts at 32. Its second
        // entry already holds verse 3, so resuming does not start over from the heading and verse
        // 1.
        assertTrue(spoken.get(33).contains("And God said, Let there be light"));

        // Reading to the end stops and returns to idle.
        Start.settle();
        // After the last verse the reader holds speechIndex at 1000 and the engine is stopped.
        assertEquals(1000, reader.speechIndex);
        assertTrue(engine(reader).isStopped());

        // The settings were saved and a new reader uses them.
        BookViewer again = reopen();
        assertEquals(0.8f, again.speechRate, 0.001);
        assertEquals(0.9f, again.voicePitch, 0.001);
    }
}
