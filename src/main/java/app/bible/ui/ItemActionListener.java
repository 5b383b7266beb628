/*
 * Dispatches clicks for several list adapters, with action choosing the behaviour: 0 asks to
 * delete a bookmark, 1 opens the highlight options popup, 2 hands off to
 * NotesAdapter.showNoteOptions, and any other value asks to delete a history entry. owner and item
 * are held as general types and cast inside each branch. So for 0, 1 and the default case owner
 * must be a MarkerAdapter, for 2 it must be a NotesAdapter, and item must be the matching type, or
 * a ClassCastException follows. The dialogs only ask; the deletion itself runs in the listener
 * attached to the Ok button.
 */
package app.bible.ui;

import android.view.View;

import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import dialogs.DismissClickListener;
import app.bible.menu.HighlightMenuListener;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemActionListener implements View.OnClickListener {

    public final int action;
    public final RecyclerView.Adapter owner;
    public final Object item;
    /**
     * Adapter position of the clicked item, passed on so the listener that acts later can remove
     * that row.
     */
    public final int position;

    public ItemActionListener(RecyclerView.Adapter owner, Object item, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MarkerAdapter markerAdapter = (MarkerAdapter) this.owner;
                BookMarksPojo item = (BookMarksPojo) this.item;
                // Book, chapter and verse are read now and stored in BookmarkDeleteListener, so
                // the deletion uses the values the item had when the dialog opened.
                String book = item.getBook();
                String chapter = item.getChapter();
                String verseNumber = item.getVerseNumber();
                final int dialog = this.position;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(markerAdapter.context);
                builder.setIcon(R.drawable.bookmark_solid);
                // The dialog title is the raw verse_numbers string, without the "#" to ":"
                // replacement used in the removal toast.
                builder.setTitle(item.getVerse_numbers());
                builder.setMessage("Delete this bookmark?");
                builder.setPositiveButton("Ok", new BookmarkDeleteListener(markerAdapter, item, book, chapter, verseNumber, dialog));
                builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(2));
                builder.show();
                return;
            case 1:
                MarkerAdapter markerAdapter2 = (MarkerAdapter) this.owner;
                HighLightsPojo highlight = (HighLightsPojo) this.item;
                final int dialog2 = this.position;
                PopupMenu popupMenu = new PopupMenu(markerAdapter2.context, view);
                // The menu is inflated into the popup before the listener is attached and the
                // popup is shown, so every option exists when it opens.
                new SupportMenuInflater(markerAdapter2.context).inflate(R.menu.highlight_options
                        , popupMenu.getMenu());
                // The highlight and its position go to HighlightMenuListener, which handles
                // whichever option is picked.
                popupMenu.setOnMenuItemClickListener(new HighlightMenuListener(markerAdapter2, highlight, dialog2));
                // show() opens the popup only when it is not showing yet. Opening it needs an
                // anchor, and without one this throws instead of doing nothing.
                popupMenu.show();
                return;
            case 2:
                NotesAdapter.showNoteOptions((NotesAdapter) this.owner, view, (NotesPojo) this.item, this.position);
                return;
            default:
                MarkerAdapter markerAdapter3 = (MarkerAdapter) this.owner;
                HistoryEntry entry = (HistoryEntry) this.item;
                final int position = this.position;
                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(markerAdapter3.context);
                builder2.setIcon(R.drawable.book2_solid);
                builder2.setTitle(entry.text);
                builder2.setMessage("Delete from history?");
                // Removing the history entry is left to DeleteClickListener and runs only when Ok
                // is pressed.
                builder2.setPositiveButton("Ok", new DeleteClickListener(markerAdapter3, entry, position, 1));
                builder2.setNegativeButton(android.R.string.cancel, new DismissClickListener(9));
                builder2.show();
        }
    }
}
