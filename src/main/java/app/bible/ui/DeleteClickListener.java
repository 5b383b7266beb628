/*
 * Runs when the user confirms a delete dialog for one row of a MarkerAdapter list. With kind 0 the
 * row is a highlight: its verse colour is reset in six version databases and its saved highlight
 * is removed. Any other kind treats the row as a history entry and deletes it by title. Both paths
 * then drop the row at the stored position from the adapter's live list, refresh the list and show
 * or hide the adapter's empty view.
 */
package app.bible.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitra.amharicbible.data.HighLightsPojo;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the highlight path, which expects data to be a HighLightsPojo; every other value
     * takes the history path, which expects a BookItem; both paths require a MarkerAdapter.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object data;

    /**
     * Index into the adapter's items captured when the dialog was set up; it must still point at
     * the same row when the button is pressed.
     */
    public final int position;

    public DeleteClickListener(RecyclerView.Adapter adapterIn, Object highlight, int positionIn, int kindIn) {
        this.kind = kindIn;
        this.adapter = adapterIn;
        this.data = highlight;
        this.position = positionIn;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                MarkerAdapter adapter = (MarkerAdapter) this.adapter;
                Context context = adapter.context;
                HighLightsPojo item = (HighLightsPojo) data;
                String book = item.getBook();
                String chapter = item.getChapter();
                String verseNumber = item.getVerseNumber();
                item.getBook_version();

                // Initialize BibleDatabaseHelper for each version
                BibleDatabaseHelper bibleKjvDbHelper = new BibleDatabaseHelper(context, "bible_kjv");
                BibleDatabaseHelper bibleNkjvDbHelper = new BibleDatabaseHelper(context, "bible_nkjv");
                BibleDatabaseHelper bibleNivDbHelper = new BibleDatabaseHelper(context, "bible_niv");
                BibleDatabaseHelper bibleAmhDbHelper = new BibleDatabaseHelper(context, "bible_amh");
                BibleDatabaseHelper bibleRsvDbHelper = new BibleDatabaseHelper(context, "bible_rsv");
                BibleDatabaseHelper bibleAmpDbHelper = new BibleDatabaseHelper(context, "bible_amp");

                // The same colour value "0" is written to all six versions, whichever version the
                // highlight was made in.
                bibleAmpDbHelper.setVerseColor(book, chapter, verseNumber, "0");
                bibleKjvDbHelper.setVerseColor(book, chapter, verseNumber, "0");

                bibleNkjvDbHelper.setVerseColor(book, chapter, verseNumber, "0");

                bibleRsvDbHelper.setVerseColor(book, chapter, verseNumber, "0");

                bibleNivDbHelper.setVerseColor(book, chapter, verseNumber, "0");

                bibleAmhDbHelper.setVerseColor(book, chapter, verseNumber, "0");

                // The highlight id joins book, chapter and verse with "#"
                String itemId = item.getBook() + "#" + item.getChapter() + "#" + item.getVerseNumber();
                // For book "1", chapter "3" and verse "16" the id is "1#3#16".
                new BibleDatabaseHelper(adapter.context).deleteHighlight(itemId);

                adapter.items.remove(position);

                adapter.notifyItemRemoved(position);

                // notifyDataSetChanged rebinds every row, so the rows after the removed one get
                // listeners built with their new positions.
                adapter.notifyDataSetChanged();
                // The empty view is cast to ConstraintLayout, so the adapter must come from the
                // constructor that takes one; INVISIBLE hides it but keeps its space in the
                // layout.
                if (adapter.items.size() == 0) {
                    ((ConstraintLayout) adapter.emptyView).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) adapter.emptyView).setVisibility(View.INVISIBLE);
                }
                break;
            }
            default: {
                MarkerAdapter adapter = (MarkerAdapter) this.adapter;
                new BibleDatabaseHelper(adapter.context).deleteHistory(((BookItem) data).title);

                adapter.items.remove(position);

                adapter.notifyItemRemoved(position);

                adapter.notifyDataSetChanged();
                if (adapter.items.size() == 0) {
                    ((ConstraintLayout) adapter.emptyView).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) adapter.emptyView).setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }
}
