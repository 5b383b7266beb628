/*
 * Handles the positive button of the delete-bookmark dialog. It clears the bookmark flag for the
 * verse through BibleRepository, marks the in-memory item as not bookmarked, removes the matching
 * row from BibleDatabaseHelper and then redraws the list.
 */
package app.bible.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.bible.BibleRepository;

/**
 * Confirms removal of a verse bookmark from both stores and refreshes the list.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final NoteAdapter owner;
    public final String verse;
    public final NoteItem item;

    public DeleteConfirmListener(NoteAdapter owner, String str, NoteItem item) {
        this.owner = owner;
        this.verse = str;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NoteAdapter noteAdapter = this.owner;
        Context context = noteAdapter.context;
        // The repository row is addressed by the adapter's layoutRes as text, its chapter number
        // and the verse string captured when the dialog was built.
        new BibleRepository(context, 1).updateBookmarkAll(Boolean.FALSE, String.valueOf(noteAdapter.layoutRes), noteAdapter.chapterNumber, this.verse);
        NoteItem noteItem = this.item;
        noteItem.bookmarked = false;
        StringBuilder sb = new StringBuilder();
        sb.append(noteAdapter.title)
                .append(":")
                .append(noteItem.verse);
        // The key is title, colon and verse, e.g. title "John" and verse "16" give "John:16".
        new BibleDatabaseHelper(context).deleteBookmark(sb.toString());
        // Rebinds every row so the cleared flag shows.
        noteAdapter.notifyDataSetChanged();
    }
}
