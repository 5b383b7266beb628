/*
 * One listener type serves several lists. owner holds the adapter or screen, extra holds an
 * optional view or list, and kind picks which casts and actions apply. Row clicks arrive through
 * onItemClick with an adapter position. View clicks arrive through onClick, which handles only
 * kind 4 and the MainActivity form. Opening a verse or a topic builds an explicit Intent on the
 * adapter's context.
 */
package app.bible.ui;

import android.content.Intent;
import android.view.View;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.TopicalBibleViewer;

import java.util.List;

import speech.TtsContext;

/**
 * Row-click dispatcher, by kind: 1 opens the options sheet of a note (NotesAdapter), 2 opens a
 * search result in the reader (SearchResultAdapter) or, built with MainActivity and the results
 * list, closes the search-results panel; 3 opens a topic of the short topical Bible
 * (FilterableTextAdapter). As a click listener, kind 4 opens TopicalBibleViewer's version picker.
 * The TtsContext form only keeps the speech context.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * Used for notes rows; extra is the View passed on to showNoteOptions.
     */
    public ItemClickListener(NotesAdapter adapter, View view, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.extra = view;
    }

    public ItemClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = null;
    }

    public ItemClickListener(MainActivity activity, List results, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.extra = results;
    }

    public ItemClickListener(TtsContext ttsContext) {
        this.kind = -1;
        this.owner = ttsContext;
        this.extra = null;
    }

    /** A row was clicked at this adapter position. */
    public final void onItemClick(int position) {
        switch (this.kind) {
            case 1: {
                NotesAdapter adapter = (NotesAdapter) this.owner;
                // The position indexes adapter.notes directly, so it must be a current adapter
                // position.
                NotesAdapter.showNoteOptions(adapter, (View) this.extra, (com.dalvitra.amharicbible.data.NotesPojo) adapter.notes.get(position), position);
                return;
            }
            case 2: {
                SearchResultAdapter adapter = (SearchResultAdapter) this.owner;
                SearchResult result = (SearchResult) adapter.results.get(position);
                Intent intent = new Intent(adapter.context, BookViewer.class);
                intent.putExtra("bookName", result.bookName);
                intent.putExtra("bookNumber", result.book);
                intent.putExtra("chapterNumber", result.chapter);
                // chapterCount is always "0" for search results.
                intent.putExtra("chapterCount", "0");
                // The version comes from the "bookVersion" preferences under key "version", and
                // falls back to "kjv" when unset.
                intent.putExtra("bookVersion", adapter.context.getSharedPreferences("bookVersion", 0).getString("version", "kjv"));
                // Verse numbers count from 1, list positions from 0.
                intent.putExtra("lastPosition", Integer.parseInt(result.verse) - 1);
                // For example, verse "5" gives lastPosition 4. A verse string that is not a number
                // makes parseInt throw before the activity starts.
                adapter.context.startActivity(intent);
                return;
            }
            case 3: {
                FilterableTextAdapter adapter = (FilterableTextAdapter) this.owner;
                Intent intent = new Intent(adapter.context, TopicalBibleViewer.class);
                // items must hold Strings, because the topic name is cast from the list entry.
                intent.putExtra("topicName", (String) adapter.items.get(position));
                adapter.context.startActivity(intent);
                return;
            }
            // The TtsContext form (kind -1), kind 4 and any other kind ignore row clicks.
            default:
                return;
        }
    }

    /** The close icon of the search-results panel (MainActivity form), or kind 4's version label. */
    @Override
    public final void onClick(View view) {
        if (this.kind == 4) {
            ((TopicalBibleViewer) this.owner).showVersionPicker();
            return;
        }
        // Every kind except 4 is treated as the MainActivity form here, so owner must be a
        // MainActivity and extra a List.
        MainActivity activity = (MainActivity) this.owner;
        ((List) this.extra).clear();
        // The list cleared just above is the caller's own object, so the results are gone before
        // the panel is hidden and the main content is shown again.
        activity.searchResultsView.setVisibility(View.GONE);
        activity.mainContentView.setVisibility(View.VISIBLE);
    }
}
