/*
 * Dispatches one click handler by mode across adapters and screens, with first and second cast to
 * what that mode expects. The modes toggle selection in a NoteAdapter, open a highlight in a
 * MarkerAdapter, clear the main screen's list and reload books, copy a chosen string into a text
 * field, remove an image row from a ContentAdapter, or open a history entry in BookViewer. A mode
 * paired with the wrong objects fails with ClassCastException at click time.
 */
package app.bible.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;


import com.google.android.material.textfield.TextInputEditText;
import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.data.HighLightsPojo;

import java.util.ArrayList;
import java.util.List;

import handlers.OwnedCallback;

/**
 * Click listener shared by several screens; the mode selects the action and how the two
 * captured objects are interpreted.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * This constructor ignores its int and fixes mode 1, the highlight-click case.
     */
    public MultiClickListener(MarkerAdapter markerAdapter, HighLightsPojo highLightsPojo, int i) {
        this.mode = 1;
        this.first = markerAdapter;
        this.second = highLightsPojo;
    }

    public MultiClickListener(Object obj, Object obj2, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NoteAdapter noteAdapter = (NoteAdapter) this.first;
                // Outside selection mode a plain tap does nothing.
                if (noteAdapter.inSelection) {
                    NoteAdapter.toggleSelection(noteAdapter, (ItemHolder) this.second);
                }
                return;
            case 1:
                MarkerAdapter markerAdapter = (MarkerAdapter) this.first;
                markerAdapter.onHighlightClick((HighLightsPojo) this.second);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.first;
                // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows while the list
                // is hidden and emptied in place.
                mainActivity.emptyView.setVisibility(0);
                mainActivity.recyclerView.setVisibility(8);
                ((List) this.second).clear();
                mainActivity.reloadBooks();
                mainActivity.dialog.dismiss();
                return;
            case 3:
                // Reaches the field through a chain of casts: the adapter's context must be an
                // OwnedCallback whose owner is a ComponentClickListener, and that listener's own
                // owner must be the TextInputEditText.
                OwnedCallback host = (OwnedCallback) ((ContentAdapter) this.first).context;
                String str = (String) this.second;
                ((TextInputEditText) ((ComponentClickListener) host.owner).owner).setText(str);
                return;
            case 4:
                ContentAdapter contentAdapter = (ContentAdapter) this.first;
                ArrayList items = contentAdapter.items;
                // A holder that is not bound gives -1, and remove(-1) throws
                // IndexOutOfBoundsException, so this must run only for a bound row.
                ImageViewHolder holder = (ImageViewHolder) this.second;
                // Position of the holder within its own adapter, or -1 when it is not bound
                items.remove(holder.getBindingAdapterPosition());
                // The position is read again after the removal and passed to notifyItemRemoved.
                int position = holder.getBindingAdapterPosition();
                contentAdapter.notifyItemRemoved(position);
                return;
            default:
                MarkerAdapter markerAdapter2 = (MarkerAdapter) this.first;
                SharedPreferences.Editor edit = markerAdapter2.context.getSharedPreferences("testament", 0).edit();
                HistoryEntry historyEntry = (HistoryEntry) this.second;
                // Books 1 to 39 are stored as "old" and 40 upward as "new", e.g. "40" gives "new";
                // a non-numeric bookNumber throws NumberFormatException.
                if (Integer.parseInt(historyEntry.bookNumber) <= 39) {
                    edit.putString("oldOrNew", "old");
                } else {
                    edit.putString("oldOrNew", "new");
                }
                edit.apply();
                Intent intent = new Intent(markerAdapter2.context, BookViewer.class);
                // Passes the history entry's book name, book number, chapter, chapter count and
                // version under fixed extra keys.
                intent.putExtra("bookName", historyEntry.bookName);
                intent.putExtra("bookNumber", historyEntry.bookNumber);
                intent.putExtra("chapterNumber", historyEntry.chapterNumber);
                intent.putExtra("chapterCount", historyEntry.chapterCount);
                intent.putExtra("bookVersion", historyEntry.bookVersion);
                intent.addFlags(268435456);
                intent.setFlags(67108864);
                markerAdapter2.context.startActivity(intent);
                return;
        }
    }
}
