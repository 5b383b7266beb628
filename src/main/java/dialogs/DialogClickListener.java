/*
 * Clears every highlight by replaying the single-delete path. It snapshots adapter.items, then
 * runs a DeleteClickListener at position 0 for each entry, with the same dialog and button.
 * originalItems is emptied last, so a later search filter finds nothing.
 */
package dialogs;

import android.content.DialogInterface;

import app.bible.ui.DeleteClickListener;
import app.bible.ui.MarkerAdapter;

import java.util.ArrayList;

/**
 * "Ok" of the clear-all-highlights dialog (kind 3): every highlight in the list is removed the way
 * a single one is (colour cleared in all versions, row deleted, list updated), then the search copy
 * is emptied too.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MarkerAdapter adapter;
    public final int kind;

    public DialogClickListener(MarkerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Copied first because each delete changes adapter.items; looping over the live list while
        // it shrinks would skip entries or throw.
        ArrayList highlights = new ArrayList(adapter.items);
        // Each delete removes position 0, which is always the next highlight of the copy.
        for (Object highlight : highlights) {
            new DeleteClickListener(adapter, highlight, 0, 0).onClick(dialog, which);
        }
        adapter.originalItems.clear();
    }
}
