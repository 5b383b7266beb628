/*
 * Runs a phrase search as an AsyncTask for MainActivity. onPreExecute resets the shared cancel
 * flag and shows the progress dialog. doInBackground queries the chosen version's database through
 * BibleDatabaseHelper and builds one SearchResult per row. onPostExecute stores the results with
 * their ad slots in activity.searchResults and shows a summary dialog. The current dialog is
 * always kept in activity.searchDialog, so the next step or onCancelled can dismiss it.
 */
package app.bible.ui;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;

import app.bible.BibleRepository;
import com.dalvitra.amharicbible.MainActivity;

import java.util.ArrayList;

/**
 * Searches one Bible version for a phrase off the UI thread. execute(query, version, testament):
 * version is the version code ("kjv", "amh", ...), testament "All", "Old" or "New". While it runs a
 * dialog offers Cancel; afterwards a dialog reports the count and offers to show the results, search
 * again or close. The results go into the activity's searchResults with an empty slot before every
 * tenth entry (the ad rows of SearchResultAdapter).
 */
public final class SearchRequest extends AsyncTask<String, Void, ArrayList<SearchResult>> {
    public final MainActivity activity;
    public final String query;
    /** The running search, cancelled by the dialog's Cancel button. */
    public final AsyncTask searchTask;

    public SearchRequest(MainActivity activity, String query) {
        this.activity = activity;
        this.query = query;
        this.searchTask = this;
    }

    @Override
    protected final void onPreExecute() {
        // The static flag must be cleared before the query starts; left true by an earlier Cancel,
        // it would end the new loop before the first row.
        BibleRepository.initialized = false;
        AlertDialog dialog = new AlertDialog.Builder(this.activity)
                .setTitle("Searching")
                .setMessage("Searching for \"" + this.query + "\"...")
                .setCancelable(false)
                .setNegativeButton("Cancel", (DialogInterface.OnClickListener) null)
                .create();
        this.activity.searchDialog = dialog;
        dialog.show();
        // The listener is set only after show() because getButton returns null before the dialog
        // is shown. A listener set this way also stops a tap from dismissing the dialog by itself.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener(this, 3));
    }

    @Override
    protected final ArrayList<SearchResult> doInBackground(String... params) {
        String query = params[0];
        String version = params[1];
        String testament = params[2];
        ArrayList<SearchResult> results = new ArrayList<>();
        // The repository is used only to turn book numbers into display names.
        BibleRepository repository = new BibleRepository(this.activity, 1);
        // Each version has its own database, named "bible_" plus the version code, e.g.
        // "bible_kjv".
        BibleDatabaseHelper helper = new BibleDatabaseHelper(this.activity, "bible_" + version);
        Cursor cursor = helper.searchBible(testament == null ? "All" : testament, query);
        if (cursor != null) {
            // BibleRepository.initialized is set by the Cancel button and stops the loop.
            while (cursor.moveToNext() && !isCancelled() && !BibleRepository.initialized) {
                SearchResult result = new SearchResult();
                result.book = cursor.getString(cursor.getColumnIndexOrThrow("book"));
                result.chapter = cursor.getString(cursor.getColumnIndexOrThrow("chapter"));
                result.verse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
                result.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                // Html.fromHtml strips the markup from the stored content to give the plain text,
                // while content keeps the raw column.
                result.text = android.text.Html.fromHtml(result.content).toString().trim();
                // Only the version code "amh" gets Amharic book names; every other version uses
                // getBookName.
                result.bookName = version.equals("amh") ? repository.getAmharicBookName(result.book) : repository.getBookName(result.book);
                results.add(result);
            }
            cursor.close();
        }
        // The helper is closed even when no cursor came back.
        helper.close();
        return results;
    }

    @Override
    protected final void onPostExecute(ArrayList<SearchResult> results) {
        MainActivity activity = this.activity;
        activity.searchDialog.dismiss();
        // The count is taken before the ad slots are added, so it reports only real hits.
        activity.searchResultCount = results.size();
        for (int index = 0; index < results.size(); index++) {
            // The list grows while it is walked, so slots land at 0, 10, 20 and so on. With 25
            // hits the loop inserts at 0, 10 and 20 and ends with 28 entries, and each full block
            // of ten holds one slot and nine results.
            if (index % 10 == 0) {
                results.add(index, new SearchResult());
            }
        }
        // Clearing and refilling keeps the list object the activity already holds.
        activity.searchResults.clear();
        activity.searchResults.addAll(results);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Search")
                .setCancelable(false)
                .setNegativeButton("Close", (DialogInterface.OnClickListener) null)
                .setNeutralButton("Search again", (DialogInterface.OnClickListener) null);
        // Show results is offered only when there is at least one hit. Its button is looked up
        // below under the same test, because getButton returns null for a button that was never
        // set.
        if (activity.searchResultCount > 0) {
            builder.setMessage(activity.searchResultCount + " results found for \"" + this.query + "\"");
            builder.setPositiveButton("Show results", (DialogInterface.OnClickListener) null);
        } else {
            builder.setMessage("No results found for \"" + this.query + "\"");
        }
        AlertDialog dialog = builder.create();
        activity.searchDialog = dialog;
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener(this, 0));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DialogClickListener(this, 1));
        if (activity.searchResultCount > 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(this, 2));
        }
    }

    @Override
    protected final void onCancelled(ArrayList<SearchResult> results) {
        // A cancelled search only closes the progress dialog; searchResults and searchResultCount
        // keep their earlier values.
        this.activity.searchDialog.dismiss();
    }
}
