/*
 * Loads data for several screens off the main thread and hands it to them. The constructor fixes
 * taskType and target, and each of the three AsyncTask callbacks switches on taskType.
 * onPreExecute prepares the screen, doInBackground reads SQLite tables, JSON assets or raw
 * resources, or builds an ad URL, and onPostExecute installs the result into the screen's
 * RecyclerView adapter or views. The result travels as a raw Object, so the branch that consumes
 * it in onPostExecute must cast it to the shape its own doInBackground branch returned. target
 * must be the screen type that the chosen taskType casts to.
 */
package app.bible.background;

import app.bible.BibleRepository;
import app.bible.ui.ScreenInterstitialLoadCallback;
import app.bible.ui.BibleDatabaseHelper;
import app.bible.ui.BookItem;
import app.bible.ui.FilterableTextAdapter;
import app.bible.ui.HighlightLayoutManager;
import app.bible.ui.ItemList;
import app.bible.ui.ListDiffCallback;
import app.bible.ui.MarkerAdapter;
import app.bible.ui.NoteAdapter;
import app.bible.ui.NotesAdapter;
import app.bible.ui.ScrollPositionListener;
import app.bible.ui.SearchResult;
import app.bible.ui.StringPair;
import app.bible.ui.TopicAdapter;
import app.bible.ui.TopicEntry;
import app.data.AdapterRefreshRunnable;

import androidx.core.content.ContextCompat;
import logging.AppLogger;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzavv;
import com.google.android.gms.internal.ads.zzbeq;
import com.dalvitra.amharicbible.BibleNames;
import com.dalvitra.amharicbible.BookMarkList;
import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.DiscipleshipList;
import com.dalvitra.amharicbible.DiscipleshipViewer;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.NotesList;
import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.ShortTopicalBible;
import com.dalvitra.amharicbible.TopicalBibleViewer;
import com.dalvitra.amharicbible.VerseHistory;
import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A raw AsyncTask, so params, progress and result are all Object. Most branches receive a String[]
 * and return a List, while task 0 receives a Void[] and returns a String. AsyncTask runs
 * onPreExecute and onPostExecute on the UI thread and doInBackground on a worker thread, so only
 * the latter two callbacks touch the target's views.
 */
public final class BibleLoadTask extends AsyncTask {

    /**
     * Task 9 body. It reads the verse references stored for one topic, opens the Bible database
     * for the chosen version, and parses each reference into book, chapter and verse or verse
     * range. It then scans that chapter's rows for the matching verses and returns one TopicEntry
     * per reference, with null slots interleaved for the list. For example, "John 3:16-18" gives
     * book key "john", chapter "3", range 16 to 18, and the title "John 3:16-18". Expects params
     * {topicName, version}.
     */
    @SuppressLint("Recycle")
    private final Object loadTopicalVerses(Object[] strArr) {
        String[] strArr2 = (String[]) strArr;
        String topicName = strArr2[0];
        String version = strArr2[1];
        String book;
        String chapter;
        // Keeps the references in query order and drops repeats, because contains() is checked
        // before each add.
        ArrayList<String> uniqueVerses = new ArrayList<>();
        var viewer = (TopicalBibleViewer) this.target;
        // Used only to turn book keys into book numbers and book numbers into English names.
        BibleRepository repository = new BibleRepository(viewer, 1);
        BibleDatabaseHelper helper = new BibleDatabaseHelper(viewer, "tp_bible");
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The topic name is passed as a bound argument, not spliced into the SQL text.
            Cursor cursor = db.rawQuery("SELECT verse FROM topical_bible where topic_name = ?", new String[]{topicName});
            if (cursor.moveToFirst()) {
                do {
                    String verse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
                    if (!uniqueVerses.contains(verse)) {
                        uniqueVerses.add(verse);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            helper.close();
        } catch (Exception e1) {
            // On any failure the method carries on with whatever references were read so far,
            // possibly none. In that case the result is an empty list.
            e1.printStackTrace();
        }
        BibleDatabaseHelper bibleHelper;
        // Each of the nine known version codes maps to a database named "bible_" plus the code.
        // Any other value, including an unknown code, reads from bible_kjv.
        switch (version) {
            case "amh" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_amh");
            }
            case "amp" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_amp");
            }
            case "csb" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_csb");
            }
            case "esv" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_esv");
            }
            case "kjv" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_kjv");
            }
            case "niv" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_niv");
            }
            case "nlt" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_nlt");
            }
            case "rsv" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_rsv");
            }
            case "nkjv" -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_nkjv");
            }
            default -> {
                bibleHelper = new BibleDatabaseHelper(viewer, "bible_kjv");
            }
        }
        ArrayList<TopicEntry> uiItems = new ArrayList<>();

        // Every reference yields exactly one TopicEntry, whether or not the chapter query finds a
        // match.
        for (String verse : uniqueVerses) {
            int spaceCount = 0;
            String bookNumber, chapterNumber, verseNumber;
            // Counts spaces to tell a one-word book name ("John 3:16", one space) from a
            // multi-word one ("1 John 4:8", two spaces).
            for (char c : verse.toCharArray()) {
                if (String.valueOf(c).equals(" ")) {
                    spaceCount++;
                }
            }
            // One space: the first token is the book key, lowercased for getBookCount. The second
            // token is the "chapter:verse" part, which is also kept as chapter for the title.
            if (spaceCount == 1) {
                String[] strArr4 = verse.split(" ");
                bookNumber = repository.getBookCount(strArr4[0].trim().toLowerCase());
                chapter = strArr4[1];
                ArrayList<String> chapterAndVerseArray = new ArrayList<>();
                // Splitting "3:16" on ':' yields "3" then "16". The first part becomes the chapter
                // number and the second the verse or verse range.
                for (String s3 : chapter.split(":")) {
                    var chVerse = s3.replaceAll(":", "");
                    chapterAndVerseArray.add(chVerse.trim());
                }
                chapterNumber = chapterAndVerseArray.get(0);
                verseNumber = chapterAndVerseArray.get(1);
            } else {
                // Multi-word names take everything before the last space as the book. For "1 John
                // 4:8" the book is "1 john" and chapter is " 4:8", including the leading space.
                // The parts are trimmed after the split, and getBookName trims chapter before it
                // is used in a title.
                if (verse.indexOf(" ") > 0) {
                    book = verse.substring(0, verse.lastIndexOf(" "));
                } else {
                    book = verse;
                }
                book = book.trim().toLowerCase();
                bookNumber = repository.getBookCount(book);
                if (verse.indexOf(" ") > 0) {
                    chapter = verse.substring(verse.lastIndexOf(" "));
                } else {
                    chapter = null;
                }
                ArrayList<String> chapterAndVerseArray = new ArrayList<>();
                for (String s5 : chapter.split(":")) {
                    var chVerse = s5.replaceAll(":", "");
                    chapterAndVerseArray.add(chVerse.trim());
                }
                chapterNumber = chapterAndVerseArray.get(0);
                verseNumber = chapterAndVerseArray.get(1);
            }
            // A hyphen marks an inclusive range. For "16-18", startVerse is 16, endVerse is 18,
            // and rows whose verse column parses to 16, 17 or 18 are kept in cursor order.
            if (verseNumber.contains("-")) {
                ArrayList<StringPair> libVerse = new ArrayList<>();
                var strArr7 = verseNumber.split("-");
                int startVerse = Integer.parseInt(strArr7[0].replaceAll("-", ""));
                int endVerse = Integer.parseInt(strArr7[1].replaceAll("-", ""));
                try {
                    // queryChapter returns every verse row of the chapter. Filtering by verse
                    // number happens here in Java, so each row's verse column must parse as an int
                    // or the whole reference ends in the catch.
                    Cursor cursor = bibleHelper.queryChapter(Integer.parseInt(chapterNumber), bookNumber);
                    if (cursor.moveToFirst()) {
                        do {
                            var verse1 = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("verse")));
                            if (startVerse <= verse1 && verse1 <= endVerse) {
                                var text = cursor.getString(cursor.getColumnIndexOrThrow("content")).trim();
                                if (version.equals("amh")) {
                                    // Amharic text carries its verse number in front; strip it
                                    var removeVerseNumAmharic = String.valueOf(Html.fromHtml(text));
                                    // replaceFirst with "[0-9]?[0-9]?" removes at most two digits,
                                    // and only when they open the decoded text. For "16text" it
                                    // leaves "text", while text that starts with a non-digit
                                    // matches the empty string and is unchanged.
                                    String returnValue = removeVerseNumAmharic.replaceFirst("[0-9]?[0-9]?", "");
                                    // The text is prefixed with two &#160 entities before
                                    // decoding. String.trim() removes only characters up to
                                    // U+0020, so any decoded U+00A0 characters survive the trim.
                                    // Each StringPair holds the verse text first and its verse
                                    // number second.
                                    libVerse.add(new StringPair(Html.fromHtml("&#160&#160" + returnValue).toString().trim(), String.valueOf(verse1)));
                                } else {
                                    libVerse.add(new StringPair(Html.fromHtml("&#160&#160" + text).toString().trim(), String.valueOf(verse1)));
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // The same helper is closed after every reference and used again by the next
                    // iteration's queryChapter call.
                    bibleHelper.close();
                } catch (Exception e11) {
                    // A failed query leaves libVerse with whatever verses were collected before
                    // the failure. The entry below is still added with that list.
                    e11.printStackTrace();
                }
                TopicEntry entry = new TopicEntry();
                // chapter here is the "chapter:verse" text, so the title names the whole
                // reference, for example "John 3:16-18".
                entry.title = getBookName(version, bookNumber, chapter, repository);
                entry.verses = libVerse;
                uiItems.add(entry);
            } else {
                // A single verse is matched by string equality with the verse column. "16" matches
                // "16" but would not match "016".
                ArrayList<StringPair> libVerse2 = new ArrayList<>();
                try {
                    Cursor cursor2 = bibleHelper.queryChapter(Integer.parseInt(chapterNumber), bookNumber);
                    if (cursor2.moveToFirst()) {
                        do {
                            String verseFromDb = cursor2.getString(cursor2.getColumnIndexOrThrow("verse"));
                            if (Objects.equals(verseFromDb, verseNumber)) {
                                var text = cursor2.getString(cursor2.getColumnIndexOrThrow("content")).trim();
                                if (version.equals("amh")) {
                                    var removeVerseNumAmharic = String.valueOf(Html.fromHtml(text));
                                    String str16 = removeVerseNumAmharic.replaceFirst("[0-9]?[0-9]?", "");
                                    libVerse2.add(new StringPair(Html.fromHtml("&#160&#160" + str16).toString().trim(), verseFromDb));
                                } else {
                                    libVerse2.add(new StringPair(Html.fromHtml("&#160&#160" + text).toString().trim(), verseFromDb));
                                }
                            }
                        } while (cursor2.moveToNext());
                    }
                    cursor2.close();
                    bibleHelper.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                TopicEntry entry = new TopicEntry();
                entry.title = getBookName(version, bookNumber, chapter, repository);
                entry.verses = libVerse2;
                uiItems.add(entry);
            }
        }
        // leave an empty slot before every fourth entry
        for (int index = 0; index < uiItems.size(); index++) {
            if (index % 4 == 0) {
                uiItems.add(index, null);
            }
        }
        return uiItems;
    }

    /**
     * Builds an entry title from a book number and chapter text. Amharic titles come from the raw
     * all_books JSON, which is re-read on every call, by finding the object whose "count" equals
     * the trimmed book number. All other versions use the repository's English name. Either way,
     * the trimmed chapter is appended after a space, for example "John 3:16".
     */
    private String getBookName(String version, String bookNumber, String chapter, BibleRepository repository) {
        String amharicBook = "";
        if (version.equals("amh")) {
            StringBuilder amharicBookChapter = new StringBuilder();
            String bookCount = bookNumber.trim();
            InputStream localJson = repository.context.getResources().openRawResource(R.raw.all_books);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Copies the raw resource one byte at a time into memory. toString() then decodes
                // it with the platform default charset, which on Android is UTF-8.
                int i = localJson.read();
                while (-1 != i) {
                    byteArrayOutputStream.write(i);
                    i = localJson.read();
                }
                localJson.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                var str = byteArrayOutputStream.toString();
                JSONArray jsonArray = new JSONArray(str);
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObj = new JSONObject(String.valueOf(jsonArray.getJSONObject(index)));
                    // The match is a string comparison, so "1" and "01" are different books. If no
                    // object matches or the JSON fails to parse, amharicBook stays empty and the
                    // title becomes " " plus the chapter.
                    if (jsonObj.getString("count").equals(bookCount)) {
                        amharicBook = jsonObj.getString("amharicBook");
                        break;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            return amharicBookChapter.append(amharicBook).append(" ").append(chapter.trim()).toString();
        }
        return repository.getEnglishBookName(bookNumber.trim()) + " " + chapter.trim();
    }

    /**
     * Runs on the UI thread before doInBackground. Tasks 4, 8 and 9 show their screen's progress
     * bar, and the matching onPostExecute branches hide it again. Task 3 shows the chapter heading
     * before the verses load. Every other type only calls super.
     */
    @Override
    public void onPreExecute() {
        switch (taskType) {
            case 1 -> {
                super.onPreExecute();
            }
            case 2 -> {
                super.onPreExecute();
            }
            case 4 -> {
                super.onPreExecute();
                ((DiscipleshipList) this.target).progressBar.setVisibility(View.VISIBLE);
            }
            case 6 -> {
                super.onPreExecute();
            }
            case 7 -> {
                super.onPreExecute();
            }
            case 9 -> {
                super.onPreExecute();
                ((TopicalBibleViewer) this.target).progressBar.setVisibility(View.VISIBLE);
            }
            case 8 -> {
                super.onPreExecute();
                ((ShortTopicalBible) this.target).progressBar.setVisibility(View.VISIBLE);
            }
            case 10 -> {
                super.onPreExecute();
            }
            case 5 -> {
                super.onPreExecute();
            }
            case 3 -> {
                // The anchor text is the book name, a space and the chapter number, for example
                // "John 3". invalidate() asks the view to redraw with it.
                var viewer = (BookViewer) this.target;
                String chapterName = viewer.bookName + " " + viewer.chapterNumber;
                viewer.anchorView.setText(chapterName);
                viewer.anchorView.invalidate();
                super.onPreExecute();
            }
            default -> {
                super.onPreExecute();
            }
        }
    }

    /**
     * Runs on the UI thread with doInBackground's return value. Each branch casts both target and
     * result to the types its own doInBackground branch produced, so a taskType and target pairing
     * that does not match fails with a ClassCastException here.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            // Lesson list: hides the progress bar, swaps in the new list of file names, and builds
            // a fresh filterable adapter in mode 0 with a styled fast-scroll thumb. The old list
            // object is emptied before the field is pointed at the new result, not reused.
            case 4 -> {
                var disciple = (DiscipleshipList) this.target;
                disciple.progressBar.setVisibility(View.GONE);
                if (disciple.lessons != null) {
                    disciple.lessons.clear();
                }
                disciple.lessons = (List) result;
                disciple.adapter = new FilterableTextAdapter(disciple, disciple.lessons, disciple.noResultsView, 0);
                disciple.recyclerView.setLayoutManager(new LinearLayoutManager(disciple));
                disciple.recyclerView.setAdapter(disciple.adapter);
                FastScrollerBuilder fastScroller = new FastScrollerBuilder(disciple.recyclerView);
                fastScroller.useDefaultStyle();
                Drawable drawable = ContextCompat.getDrawable(disciple, R.drawable.fast_scroll_thumb);
                // Throws NullPointerException if the thumb drawable resource cannot be loaded, so
                // the scroller is never built with a null thumb.
                Objects.requireNonNull(drawable);
                fastScroller.setThumbDrawable(drawable);
                fastScroller.build();
                disciple.adapter.notifyDataSetChanged();
            }
            // Names list: the result already contains a null slot before every tenth name. The
            // adapter is only replaced when the list is non-empty. An empty result leaves the
            // RecyclerView with whatever adapter it had before.
            case 1 -> {
                List list = (List) result;
                var bibleNames = (BibleNames) this.target;
                if (bibleNames.nameList != null) {
                    bibleNames.nameList.clear();
                }
                bibleNames.nameList = list;
                if (list.size() != 0) {
                    bibleNames.adapter = new MarkerAdapter(bibleNames, bibleNames.nameList, bibleNames.noResultsView, 0);
                    bibleNames.recyclerView.setLayoutManager(new LinearLayoutManager(bibleNames));
                    bibleNames.recyclerView.setAdapter(bibleNames.adapter);
                    FastScrollerBuilder fastScroller = new FastScrollerBuilder(bibleNames.recyclerView);
                    fastScroller.useDefaultStyle();
                    Drawable drawable = ContextCompat.getDrawable(bibleNames, R.drawable.fast_scroll_thumb);
                    Objects.requireNonNull(drawable);
                    fastScroller.setThumbDrawable(drawable);
                    fastScroller.build();
                    bibleNames.adapter.notifyDataSetChanged();
                }
            }
            // Bookmarks: the loaded flag chooses the path. The first load builds a new adapter,
            // and later loads diff the new list against the adapter's current items in place. The
            // lists are cleared only after calculateDiff has finished. Both items and
            // originalItems get the new data, so a later filter starts from the fresh list.
            // notifyDataSetChanged then redraws everything after the diff is dispatched.
            case 2 -> {
                var bookMark = (BookMarkList) this.target;
                if (bookMark.loaded) {
                    MarkerAdapter adapter = bookMark.adapter;
                    List newDatum = (List) result;
                    var diffUtils = new ListDiffCallback(adapter.items, newDatum, 0);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtils);
                    adapter.items.clear();
                    adapter.originalItems.clear();
                    adapter.items.addAll(newDatum);
                    adapter.originalItems.addAll(newDatum);
                    diffResult.dispatchUpdatesTo(new AdapterRefreshRunnable(adapter, 10));
                    bookMark.adapter.notifyDataSetChanged();
                } else {
                    if (bookMark.bookmarks != null) {
                        bookMark.bookmarks.clear();
                    }
                    bookMark.bookmarks = (List) result;
                    bookMark.adapter = new MarkerAdapter(bookMark, bookMark.bookmarks, bookMark.emptyView);
                    bookMark.recyclerView.setLayoutManager(new LinearLayoutManager(bookMark));
                    bookMark.recyclerView.setAdapter(bookMark.adapter);
                    bookMark.adapter.notifyDataSetChanged();
                    // From here on, later runs against the same screen take the diff path above.
                    if (!bookMark.loaded) {
                        bookMark.loaded = true;
                    }
                }
                // The empty check reads bookMark.bookmarks, so an empty list shows both the image
                // and the message, and any entry hides both.
                if (bookMark.bookmarks.size() == 0) {
                    bookMark.emptyImage.setVisibility(View.VISIBLE);
                    bookMark.emptyView.setVisibility(View.VISIBLE);
                } else {
                    bookMark.emptyImage.setVisibility(View.GONE);
                    bookMark.emptyView.setVisibility(View.GONE);
                }
            }
            // Topic verses: the result holds TopicEntry items with null slots at positions 0, 4, 8
            // and so on. The adapter receives the selected version and topic name alongside it,
            // and is only built when the list is non-empty.
            case 9 -> {
                var topicalBibles = (TopicalBibleViewer) this.target;
                topicalBibles.progressBar.setVisibility(View.GONE);
                if (topicalBibles.topicVerses != null) {
                    topicalBibles.topicVerses.clear();
                }
                topicalBibles.topicVerses = (List) result;
                if (topicalBibles.topicVerses.size() != 0) {
                    topicalBibles.adapter = new TopicAdapter(topicalBibles, topicalBibles.topicVerses, topicalBibles.selectedVersion, topicalBibles.topicName);
                    topicalBibles.recyclerView.setLayoutManager(new LinearLayoutManager(topicalBibles));
                    topicalBibles.recyclerView.setAdapter(topicalBibles.adapter);
                    FastScrollerBuilder fastScroller = new FastScrollerBuilder(topicalBibles.recyclerView);
                    fastScroller.useDefaultStyle();
                    Drawable drawable = ContextCompat.getDrawable(topicalBibles, R.drawable.fast_scroll_thumb);
                    Objects.requireNonNull(drawable);
                    fastScroller.setThumbDrawable(drawable);
                    fastScroller.build();
                }
            }
            // Highlights: the same first-load or diff pattern as bookmarks. Here the diff callback
            // uses mode 1 and the first-load adapter uses mode 2.
            case 6 -> {
                var highlight = (Highlights) this.target;
                if (highlight.loaded) {
                    MarkerAdapter adapter = highlight.adapter;
                    List newDatum = (List) result;
                    ListDiffCallback diffUtils = new ListDiffCallback(adapter.items, newDatum, 1);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtils);
                    adapter.items.clear();
                    adapter.originalItems.clear();
                    adapter.items.addAll(newDatum);
                    adapter.originalItems.addAll(newDatum);
                    diffResult.dispatchUpdatesTo(new AdapterRefreshRunnable(adapter, 10));
                    highlight.adapter.notifyDataSetChanged();
                } else {
                    if (highlight.highlights != null) {
                        highlight.highlights.clear();
                    }
                    highlight.highlights = (List) result;
                    highlight.adapter = new MarkerAdapter(highlight, highlight.highlights, highlight.emptyView, 2);
                    highlight.recyclerView.setLayoutManager(new LinearLayoutManager(highlight));
                    highlight.recyclerView.setAdapter(highlight.adapter);
                    FastScrollerBuilder fastScroller = new FastScrollerBuilder(highlight.recyclerView);
                    fastScroller.useDefaultStyle();
                    Drawable drawable = ContextCompat.getDrawable(highlight, R.drawable.fast_scroll_thumb);
                    Objects.requireNonNull(drawable);
                    fastScroller.setThumbDrawable(drawable);
                    fastScroller.build();
                    highlight.adapter.notifyDataSetChanged();
                    if (!highlight.loaded) {
                        highlight.loaded = true;
                    }
                }
                // INVISIBLE, unlike GONE, keeps the empty view's space in the layout while the
                // list is shown.
                if (highlight.highlights.size() == 0) {
                    highlight.emptyView.setVisibility(View.VISIBLE);
                } else {
                    highlight.emptyView.setVisibility(View.INVISIBLE);
                    // The visit counter lives in its own preferences file and starts at 1 when
                    // absent. Non-empty visits read 1 and store 2, then read 2 and store 3. On the
                    // visit that reads 3 the interstitial load starts and this method writes no
                    // new count.
                    highlight.adPreferences = highlight.getSharedPreferences("ShowInterstetialAdHighlights", 0);
                    highlight.countTracker = highlight.adPreferences.getInt("count_tracker", 1);
                    // an interstitial ad is shown on the third visit
                    if (highlight.countTracker == 3) {
                        InterstitialAd.load(highlight, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new ScreenInterstitialLoadCallback(highlight, 0));
                    } else {
                        SharedPreferences.Editor editor = highlight.adPreferences.edit();
                        // The pre-increment updates the field first and then stores it. apply()
                        // writes the preference asynchronously.
                        editor.putInt("count_tracker", ++highlight.countTracker);
                        editor.apply();
                    }
                }
            }
            // Notes: the refresh path diffs against adapter.notes with callback mode 3. Both notes
            // and filteredNotes are then replaced so a later search runs over the new data.
            case 7 -> {
                var noteList = (NotesList) this.target;
                if (noteList.loaded) {
                    NotesAdapter adapter = noteList.adapter;
                    List newDatum = (List) result;
                    ListDiffCallback diffUtils = new ListDiffCallback(adapter.notes, newDatum, 3);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtils);
                    adapter.notes.clear();
                    adapter.filteredNotes.clear();
                    adapter.notes.addAll(newDatum);
                    adapter.filteredNotes.addAll(newDatum);
                    diffResult.dispatchUpdatesTo(new AdapterRefreshRunnable(adapter, 12));
                    noteList.adapter.notifyDataSetChanged();
                } else {
                    if (noteList.notes != null) {
                        noteList.notes.clear();
                    }
                    noteList.notes = (List) result;
                    // On first load, adapter setup is left to setupList. The emptiness check below
                    // then reads the notes just assigned.
                    noteList.setupList();
                }
                if (noteList.notes.size() == 0) {
                    noteList.emptyView.setVisibility(View.VISIBLE);
                } else {
                    noteList.emptyView.setVisibility(View.GONE);
                }
            }
            // Topic names: the list contains no null slots. Its topics are shown through the
            // filterable adapter in mode 1, which reports no-match results in messageView.
            case 8 -> {
                var bible = (ShortTopicalBible) this.target;
                bible.progressBar.setVisibility(View.GONE);
                if (bible.topics != null) {
                    bible.topics.clear();
                }
                bible.topics = (List) result;
                bible.adapter = new FilterableTextAdapter(bible, bible.topics, bible.messageView, 1);
                bible.recyclerView.setLayoutManager(new LinearLayoutManager(bible));
                bible.recyclerView.setAdapter(bible.adapter);
                FastScrollerBuilder fastScroller = new FastScrollerBuilder(bible.recyclerView);
                fastScroller.useDefaultStyle();
                Drawable drawable = ContextCompat.getDrawable(bible, R.drawable.fast_scroll_thumb);
                Objects.requireNonNull(drawable);
                fastScroller.setThumbDrawable(drawable);
                fastScroller.build();
                bible.adapter.notifyDataSetChanged();
            }
            // Task 0: the result is the URL string assembled in doInBackground. Nothing is loaded
            // if either the WebView or the URL is null.
            case 0 -> {
                var ad = (AdFetchHolder) this.target;
                String url = (String) result;
                WebView webView = ad.webView;
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
            }
            // Lesson viewer: the result is [fileName, lesson text]. The file name becomes the
            // title, and the text has every '_', '#' and '*' removed, so "**Grace** _is_ #free" is
            // shown as "Grace is free".
            case 5 -> {
                var loaderActivity = (DiscipleshipViewer) this.target;
                if (loaderActivity.content != null) {
                    loaderActivity.content = "";
                }
                List contentVerse = (List) result;
                loaderActivity.title = (String) contentVerse.get(0);
                var replaceUnwantedTags = ((String) contentVerse.get(1)).replaceAll("(_|#|\\*)", "");
                loaderActivity.content = replaceUnwantedTags.trim();
                loaderActivity.contentView.setText(loaderActivity.content);
                loaderActivity.setTitle(loaderActivity.title);
                loaderActivity.titleView.setText(loaderActivity.title);
            }
            // Chapter viewer: the result holds one ItemList, or two when isParallel is set. Index
            // 0 holds the main version's verses and index 1 the parallel version's, in the order
            // doInBackground task 3 added them.
            case 3 -> {
                var loaderActivity = (BookViewer) this.target;
                List list = (List) result;
                loaderActivity.progressBar.setVisibility(View.GONE);
                if(loaderActivity.isParallel){
                    if (loaderActivity.verses != null) {
                        loaderActivity.verses.clear();
                    }
                    if (loaderActivity.parallelVerses != null) {
                        loaderActivity.parallelVerses.clear();
                    }
                    loaderActivity.verses = ((ItemList) list.get(0)).items;
                    loaderActivity.parallelVerses = ((ItemList) list.get(1)).items;
                }else {
                    if (loaderActivity.verses != null) {
                        loaderActivity.verses.clear();
                    }
                    loaderActivity.verses = ((ItemList) list.get(0)).items;
                }
                var scrollView = (RecyclerView)loaderActivity.findViewById(R.id.sv);
                var backToTopButton = (ImageView)loaderActivity.findViewById(R.id.back_to_top);
                // Half the screen height in pixels, for example 1200 for a 2400-pixel-tall
                // display, goes to the adapter. If reading the display metrics throws, the value
                // stays 0.
                int screenHeight = 0;
                try {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    loaderActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    screenHeight = displaymetrics.heightPixels / 2;
                } catch (Exception e1) {
                }
                // The adapter receives both verse lists, the option and header layouts, the
                // scrolling list, the back-to-top button and the half-height. The heading text is
                // built the same way as in onPreExecute.
                loaderActivity.chapterStore = new NoteAdapter(loaderActivity, loaderActivity.verses, loaderActivity.parallelVerses,
                        loaderActivity.isParallel, loaderActivity.toolbarLayout, loaderActivity.bookVersion, loaderActivity.chapterCount, loaderActivity.bookNumber,
                        loaderActivity.firstOptionLayout, loaderActivity.secondOptionLayout, loaderActivity.thirdOptionLayout,
                        loaderActivity.parallelHeaderLayout,loaderActivity.bookName  +" " + loaderActivity.chapterNumber,
                        loaderActivity.fourthOptionLayout, loaderActivity.fifthOptionLayout, scrollView,
                        backToTopButton, screenHeight, loaderActivity.bookName, String.valueOf(loaderActivity.chapterNumber));

                HighlightLayoutManager customLayoutManager = new HighlightLayoutManager(loaderActivity);
                loaderActivity.verseList.setLayoutManager(customLayoutManager);
                loaderActivity.verseList.setAdapter(loaderActivity.chapterStore);

                // A pending reset zeroes the saved position and clears the flag without scrolling.
                // Otherwise the list returns to the position saved from the previous load.
                if (loaderActivity.resetScrollPosition) {
                    loaderActivity.lastPosition = 0;
                    loaderActivity.resetScrollPosition = false;
                } else {
                    loaderActivity.verseList.scrollToPosition(loaderActivity.lastPosition);
                }
                // Applies only to non-Amharic versions. A pending auto-scroll jumps back to the
                // top and stops any running auto-scroll, and the button is reset to the play icon
                // in the selected colour.
                if (!loaderActivity.bookVersion.equals("amh")) {
                    if (loaderActivity.autoScrollPending) {
                        loaderActivity.lastPosition = 0;
                        loaderActivity.verseList.scrollToPosition(0);
                        try {
                            if (loaderActivity.autoScrollHandler != null) {
                                loaderActivity.stopAutoScroll();
                                loaderActivity.autoScrollButton.setImageResource(R.drawable.ic_play);
                                loaderActivity.autoScrollButton.setColorFilter(ContextCompat.getColor(loaderActivity, R.color.selected_option));
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                loaderActivity.chapterStore.notifyDataSetChanged();
                // The listener is given the same layout manager that was just installed, so it
                // reads positions from that layout.
                loaderActivity.verseList.addOnScrollListener(new ScrollPositionListener(loaderActivity, customLayoutManager));
            }
            // Every taskType without its own case, including any unexpected value, is treated as
            // verse history. It uses the first-load or diff pattern, with diff mode 2, refresh
            // code 11 and adapter mode 3.
            default -> {
                var history = (VerseHistory) this.target;
                if (history.loaded) {
                    MarkerAdapter adapter = history.adapter;
                    List newDatum = (List) result;
                    var diffUtils = new ListDiffCallback(adapter.items, newDatum, 2);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtils);
                    adapter.items.clear();
                    adapter.originalItems.clear();
                    adapter.items.addAll(newDatum);
                    adapter.originalItems.addAll(newDatum);
                    diffResult.dispatchUpdatesTo(new AdapterRefreshRunnable(adapter, 11));
                    history.adapter.notifyDataSetChanged();
                } else {
                    if (history.history != null) {
                        history.history.clear();
                    }
                    history.history = (List) result;
                    history.adapter = new MarkerAdapter(history, history.history, history.emptyView, 3);
                    history.recyclerView.setLayoutManager(new LinearLayoutManager(history));
                    history.recyclerView.setAdapter(history.adapter);
                    FastScrollerBuilder fastScroller = new FastScrollerBuilder(history.recyclerView);
                    fastScroller.useDefaultStyle();
                    Drawable drawable = ContextCompat.getDrawable(history, R.drawable.fast_scroll_thumb);
                    Objects.requireNonNull(drawable);
                    fastScroller.setThumbDrawable(drawable);
                    fastScroller.build();
                    history.adapter.notifyDataSetChanged();
                    if (!history.loaded) {
                        history.loaded = true;
                    }
                }
                if (history.history.size() == 0) {
                    history.emptyView.setVisibility(View.VISIBLE);
                } else {
                    history.emptyView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Runs on a worker thread. Most branches catch and print their exceptions and return the list
     * built so far, so a failed read shows up as an empty or short list, not as a crash.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {

        switch (taskType) {
            // Reads every row of the names table in the bible_names database, pairing each name
            // with its meaning column.
            case 1 -> {
                String[] strArr15 = (String[]) objArr;
                ArrayList<SearchResult> itemInfo = new ArrayList<>();
                BibleDatabaseHelper helper = new BibleDatabaseHelper((BibleNames) this.target, "bible_names");
                try {
                    SQLiteDatabase db = helper.getReadableDatabase();
                    Cursor c = db.rawQuery("SELECT * FROM names;", null);
                    if (c.moveToFirst()) {
                        do {
                            String name = c.getString(c.getColumnIndexOrThrow("name"));
                            String dateAndTime = c.getString(c.getColumnIndexOrThrow("meaning"));
                            SearchResult model = new SearchResult();
                            model.title = name;
                            model.detail = dateAndTime;
                            itemInfo.add(model);
                        } while (c.moveToNext());
                    }
                    c.close();
                    helper.close();
                    // leave an empty slot before every tenth entry
                    for (int index = 0; index < itemInfo.size(); index++) {
                        if (index % 10 == 0) {
                            itemInfo.add(index, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return itemInfo;
            }
            case 2 -> {
                String[] strArr111 = (String[]) objArr;
                ArrayList<BookMarksPojo> itemInfo3 = new ArrayList<>();
                // The helper is built from the screen alone, without a database name.
                BibleDatabaseHelper helper = new BibleDatabaseHelper((BookMarkList) this.target);
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    Cursor c = null;
                    String query;
                    try {
                        // Rows are sorted oldest first. Walking from moveToLast with
                        // moveToPrevious then fills the list newest first.
                        query = "SELECT * FROM bookmark ORDER BY inserted_time;";
                        c = db.rawQuery(query, null);
                    } catch (Exception ignored) {

                    }
                    if (c.moveToLast()) {
                        do {
                            String verseNumInText = c.getString(c.getColumnIndexOrThrow("verse_numbers"));
                            String verseText = c.getString(c.getColumnIndexOrThrow("verse"));
                            String book = c.getString(c.getColumnIndexOrThrow("book"));
                            String chapter = c.getString(c.getColumnIndexOrThrow("chapter"));
                            String verseNumber = c.getString(c.getColumnIndexOrThrow("verseNumber"));
                            String bookName = c.getString(c.getColumnIndexOrThrow("bookName"));
                            String version = c.getString(c.getColumnIndexOrThrow("book_version"));
                            String date = c.getString(c.getColumnIndexOrThrow("inserted_time"));
                            // Stored verse text may contain HTML. It is decoded to plain text
                            // before it goes into the bookmark item.
                            String retVal = Html.fromHtml(verseText).toString();
                            itemInfo3.add(new BookMarksPojo(verseNumInText, retVal, book, chapter, verseNumber, bookName, version, date));
                        } while (c.moveToPrevious());
                    }
                    c.close();
                    helper.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return itemInfo3;
            }
            // Params are {book, chapter, version code, "true" or "false"}. parseBoolean treats
            // anything other than "true", in any letter case, as false. The parallel version comes
            // from the "bookVersion2" preferences, key "version", and defaults to "niv".
            case 3 -> {
                String[] strArr2 = (String[]) objArr;
                String book = strArr2[0];
                String chapter = strArr2[1];
                String lang = strArr2[2];
                boolean isParallel = Boolean.parseBoolean(strArr2[3]);
                ArrayList<ItemList> itemInfo1 = new ArrayList<>();
                var instance = (BookViewer) this.target;
                Context c = instance.getApplicationContext();
                BibleRepository repository = new BibleRepository(c, 1);
                if (isParallel) {
                    ArrayList verseArray = repository.getVerses(book, chapter, lang);
                    itemInfo1.add(new ItemList(verseArray));
                    SharedPreferences sharedPrefs = instance.getSharedPreferences("bookVersion2", 0);
                    String version = sharedPrefs.getString("version", "niv");
                    ArrayList verseArray1 = repository.getVerses(book, chapter, version);
                    itemInfo1.add(new ItemList(verseArray1));
                } else {
                    ArrayList verseArray = repository.getVerses(book, chapter, lang);
                    itemInfo1.add(new ItemList(verseArray));
                }
                return itemInfo1;
            }
            // Collects the "fileName" of every object in the discipleship.json asset, in array
            // order, as the lesson list.
            case 4 -> {
                String[] strArr = (String[]) objArr;
                ArrayList<String> itemInfo1 = new ArrayList<>();
                var context = (DiscipleshipList) this.target;
                InputStream tmpInputStream = null;
                try {
                    AssetManager localJson = context.getResources().getAssets();
                    tmpInputStream = localJson.open("discipleship.json");
                } catch (IOException var10) {
                    var10.printStackTrace();
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                try {
                    // If opening the asset failed, tmpInputStream is still null here and the read
                    // throws. That exception is caught below and the buffer stays empty.
                    for (int i = tmpInputStream.read(); -1 != i; i = tmpInputStream.read()) {
                        byteArrayOutputStream.write(i);
                    }
                    tmpInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    var str = byteArrayOutputStream.toString();
                    JSONArray jsonArray = new JSONArray(str);

                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObj = new JSONObject(String.valueOf(jsonArray.getJSONObject(i)));
                        itemInfo1.add(jsonObj.getString("fileName"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return itemInfo1;
            }
            // Params index 1 is the lesson's position in discipleship.json, so "2" selects the
            // third object. The result is that object's fileName followed by the contents of
            // fileName plus ".txt". On a failure the list may hold zero or one entries.
            case 5 -> {
                String[] strArr14 = (String[]) objArr;
                ArrayList<String> itemInfo1 = new ArrayList<>();
                var context = (DiscipleshipViewer) this.target;
                BibleRepository repository = new BibleRepository(context, 1);
                var data = strArr14[1];
                var chapter = Integer.parseInt(data);
                try {
                    var text = repository.readAsset("discipleship.json");
                    JSONArray jsonArray = new JSONArray(text);
                    JSONObject object = jsonArray.getJSONObject(chapter);
                    var fileName = object.getString("fileName");
                    itemInfo1.add(fileName);
                    var chapterText = repository.readAsset(fileName + ".txt");
                    itemInfo1.add(chapterText);
                } catch (Exception var13) {
                    var13.printStackTrace();
                }
                return itemInfo1;
            }
            // Highlights, read oldest first and walked newest first like bookmarks, with every
            // entry also carrying a formatted time.
            case 6 -> {
                String[] strArr3 = (String[]) objArr;
                ArrayList<HighLightsPojo> itemInfo2 = new ArrayList<>();
                BibleDatabaseHelper helper = new BibleDatabaseHelper((Highlights) this.target);
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    Cursor c = null;
                    String dateTag = "";
                    String query;
                    try {
                        query = "SELECT * FROM highlights ORDER BY inserted_time;";
                        c = db.rawQuery(query, null);
                    } catch (Exception ignored) {

                    }
                    if (c.moveToLast()) {
                        do {
                            String verseNumSelected = c.getString(c.getColumnIndexOrThrow("book_and_chapter_and_verse"));
                            String book = c.getString(c.getColumnIndexOrThrow("book"));
                            String chapter = c.getString(c.getColumnIndexOrThrow("chapter"));
                            String verseNumber = c.getString(c.getColumnIndexOrThrow("verseNumber"));
                            String bookName = c.getString(c.getColumnIndexOrThrow("bookName"));
                            String color = c.getString(c.getColumnIndexOrThrow("color"));
                            String verseText = c.getString(c.getColumnIndexOrThrow("verse_text"));
                            String chapterCount = c.getString(c.getColumnIndexOrThrow("chapter_count"));
                            String version = c.getString(c.getColumnIndexOrThrow("book_version"));
                            String date = c.getString(c.getColumnIndexOrThrow("inserted_time"));

                            // dateTag remembers the previous row's relative date. For relative
                            // dates A, A, B in newest-first order, the headers come out as A, "",
                            // B. This holds only because rows arrive grouped by date, which the
                            // ORDER BY ensures.
                            var dateAndTime = BibleRepository.formatRelativeDate(date);

                            // the date header is shown only on the first entry of each day
                            if (dateTag.equals(dateAndTime)) {
                                String formattedTime = BibleRepository.formatTime(date);
                                itemInfo2.add(new HighLightsPojo(verseNumSelected, book, chapter, verseNumber, bookName, version, color, verseText, "", chapterCount, formattedTime));
                            } else {
                                String formattedTime = BibleRepository.formatTime(date);
                                itemInfo2.add(new HighLightsPojo(verseNumSelected, book, chapter, verseNumber, bookName, version, color, verseText, dateAndTime, chapterCount, formattedTime));
                            }
                            dateTag = dateAndTime;
                        } while (c.moveToPrevious());
                    }
                    c.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Closed in finally, so the helper is released even when reading the rows
                    // throws.
                    helper.close();
                }
                return itemInfo2;
            }
            // Notes, newest first. The integer isUserNote column maps to true for any non-zero
            // value.
            case 7 -> {
                String[] strArr4 = (String[]) objArr;
                ArrayList<NotesPojo> itemInfo4 = new ArrayList<>();
                BibleDatabaseHelper helper = new BibleDatabaseHelper((NotesList) this.target);
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    Cursor c = null;
                    String query;
                    try {
                        query = "SELECT * FROM notes ORDER BY inserted_time;";
                        c = db.rawQuery(query, null);
                    } catch (Exception ignored) {

                    }
                    if (c.moveToLast()) {
                        do {
                            String noteName = c.getString(c.getColumnIndexOrThrow("note_name"));
                            String note = c.getString(c.getColumnIndexOrThrow("note"));
                            String book = c.getString(c.getColumnIndexOrThrow("book"));
                            String chapter = c.getString(c.getColumnIndexOrThrow("chapter"));
                            String verseNumber = c.getString(c.getColumnIndexOrThrow("verseNumber"));
                            String bookName = c.getString(c.getColumnIndexOrThrow("bookName"));
                            String version = c.getString(c.getColumnIndexOrThrow("book_version"));
                            Boolean isUserNote = (c.getInt(c.getColumnIndexOrThrow("isUserNote"))) != 0;
                            String date = c.getString(c.getColumnIndexOrThrow("inserted_time"));
                            itemInfo4.add(new NotesPojo(noteName, note, book, chapter, verseNumber, bookName, version, date,isUserNote));
                        } while (c.moveToPrevious());
                    }
                    c.close();
                    helper.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    helper.close();
                }
                return itemInfo4;
            }
            // Loads topic names from the topic_list raw resource, skipping any name that contains
            // "Homo". The check is case-sensitive.
            case 8 -> {
                String[] strArr15 = (String[]) objArr;
                ArrayList<String> itemInfo1 = new ArrayList<>();
                var context = (ShortTopicalBible) this.target;
                try {
                    InputStream localJson = context.getResources().openRawResource(R.raw.topic_list);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        int i = localJson.read();

                        while (-1 != i) {
                            byteArrayOutputStream.write(i);
                            i = localJson.read();
                        }
                        localJson.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    var str = byteArrayOutputStream.toString();
                    JSONArray jsonArray = new JSONArray(str);

                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObj = new JSONObject(String.valueOf(jsonArray.getJSONObject(i)));
                        if (!jsonObj.getString("topicName").contains("Homo")) {
                            itemInfo1.add(jsonObj.getString("topicName"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return itemInfo1;
            }
            case 9 -> {
                return loadTopicalVerses(objArr);
            }
            // Waits at most 1000 ms for adDataFuture. On interruption, failure or timeout the
            // error is logged and adDataProcessor keeps its previous value, possibly null. The URI
            // gets the encoded path from zzbeq.zzd.zze(), then the query, pubId and mappver
            // parameters, then the extra parameters.
            case 0 -> {
                Void[] voids = (Void[]) objArr;
                var holder = (AdFetchHolder) this.target;
                try {
                    holder.adDataProcessor = (zzavu) holder.adDataFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AppLogger.logError("", e);
                } catch (TimeoutException e) {
                    AppLogger.logError("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) zzbeq.zzd.zze());
                AdQueryInfo queryInfo = holder.queryInfo;
                builder.appendQueryParameter("query", (String) queryInfo.query);
                builder.appendQueryParameter("pubId", (String) queryInfo.publisherId);
                builder.appendQueryParameter("mappver", (String) queryInfo.appVersion);
                TreeMap extraParams = (TreeMap) queryInfo.extraParams;
                // TreeMap iterates its keys in ascending order, so the extra parameters are
                // appended in sorted key order whatever order they were added in.
                for (String key : (Set<String>) extraParams.keySet()) {
                    builder.appendQueryParameter(key, (String) extraParams.get(key));
                }
                Uri uri = builder.build();
                zzavu processor = holder.adDataProcessor;
                // With a processor present, the URI is passed through zzb along with adContext. If
                // that throws zzavv, the unprocessed URI is used.
                if (processor != null) {
                    try {
                        uri = processor.zzb(uri, holder.adContext);
                    } catch (zzavv e) {
                        AppLogger.logError("Unable to process ad data", e);
                    }
                }
                // Only the encoded query part of the URI is kept. It is appended after a '#' to
                // the string from zzr(), and onPostExecute task 0 loads the result in the WebView.
                return holder.zzr() + "#" + uri.getEncodedQuery();
            }
            // Verse history, with the same newest-first walk and date headers as highlights. This
            // query has no ORDER BY, so the walk follows the table's stored row order.
            default -> {
                String[] strArr6 = (String[]) objArr;
                ArrayList<BookItem> itemInfo5 = new ArrayList<>();
                BibleDatabaseHelper helper = new BibleDatabaseHelper((VerseHistory) this.target);
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    Cursor c = null;
                    String dateTag = "";
                    String query;
                    try {
                        query = "SELECT * FROM history;";
                        c = db.rawQuery(query, null);
                    } catch (Exception ignored) {

                    }
                    if (c.moveToLast()) {
                        do {
                            String book_and_chapter = c.getString(c.getColumnIndexOrThrow("book_and_chapter"));
                            String book = c.getString(c.getColumnIndexOrThrow("book"));
                            String bookNumber = c.getString(c.getColumnIndexOrThrow("bookNumber"));
                            String chapter = c.getString(c.getColumnIndexOrThrow("chapter"));
                            String chapterCount = c.getString(c.getColumnIndexOrThrow("chapter_count"));
                            String version = c.getString(c.getColumnIndexOrThrow("book_version"));
                            String date = c.getString(c.getColumnIndexOrThrow("inserted_time"));
                            var dateAndTime = BibleRepository.formatRelativeDate(date);

                            if (dateTag.equals(dateAndTime)) {
                                itemInfo5.add(new BookItem(book_and_chapter, book, chapter, version, chapterCount, "", bookNumber));
                            } else {
                                itemInfo5.add(new BookItem(book_and_chapter, book, chapter, version, chapterCount, dateAndTime, bookNumber));
                            }
                            dateTag = dateAndTime;
                        }
                        while (c.moveToPrevious());
                    }
                    c.close();
                    helper.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return itemInfo5;
            }
        }
    }

    /**
     * Chooses the branch in all three callbacks. Values 0 to 9 have their own cases, and any other
     * value takes the verse-history default.
     */
    public final int taskType;
    /**
     * The screen or holder the task reads from and writes to. Each branch casts it to its own
     * expected type.
     */
    public final Object target;

    /**
     * obj becomes target and i becomes taskType. Both are final, so one instance serves a single
     * screen and kind of load.
     */
    public BibleLoadTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }
}
