/*
 * Runs when the user confirms a bookmark deletion. It deletes the bookmark row, clears the
 * bookmark flag for the verse through BibleRepository, then removes the item from the adapter's
 * list and refreshes the view and its empty-state label. Every value it uses is captured in the
 * constructor when the dialog is built, so the deletion acts on the state at that moment.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvitra.amharicbible.data.BookMarksPojo;

import app.bible.BibleRepository;

import java.util.List;

public final class BookmarkDeleteListener implements DialogInterface.OnClickListener {

    public final MarkerAdapter fragment;
    public final BookMarksPojo bookmark;
    public final String book;

    public final String chapter;

    public final String verse;
    /**
     * Index in fragment.items of the row to remove.
     */
    public final int position;

    public BookmarkDeleteListener(MarkerAdapter fragment, BookMarksPojo bookmark, String book, String chapter, String verse,
                                  int position) {
        this.fragment = fragment;
        this.bookmark = bookmark;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int action) {
        final MarkerAdapter fragment = this.fragment;
        BibleDatabaseHelper helper = new BibleDatabaseHelper(fragment.context);
        final BookMarksPojo bookmark = this.bookmark;
        // The bookmark table row is found by its verse_numbers string, while the repository update
        // below uses the separate book, chapter and verse strings.
        helper.deleteBookmark(bookmark.getVerse_numbers());
        BibleRepository repository = new BibleRepository(fragment.context, 1);
        Boolean bool = Boolean.FALSE;
        final String book_version = bookmark.getBook_version();
        // Passing FALSE clears the bookmark mark on that book, chapter and verse.
        repository.updateBookmarkAll(bool, this.book, this.chapter, this.verse);
        List<BookMarksPojo> items = fragment.items;
        int position = this.position;
        // The item is removed from the list before notifyItemRemoved and notifyDataSetChanged run,
        // so they see the new size. The position must still be in range, or this throws
        // IndexOutOfBoundsException.
        items.remove(position);
        fragment.notifyItemRemoved(position);
        fragment.notifyDataSetChanged();
        // Every "#" in the verse numbers becomes ":" for display, so "3#16" is shown as "3:16".
        Toast.makeText(fragment.context, bookmark.getVerse_numbers().replaceAll("#", ":") + " removed from bookmarks", Toast.LENGTH_SHORT).show();
        // The empty-state label is visible only once the last item has been removed; emptyView
        // must be a TextView or the cast throws.
        if (items.size() != 0) {
            ((TextView) fragment.emptyView).setVisibility(View.GONE);
        } else {
            ((TextView) fragment.emptyView).setVisibility(View.VISIBLE);
        }
    }
}
