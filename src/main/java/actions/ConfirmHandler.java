/*
 * Keeps a note adapter and one note item so that a dialog button can later hand that item to the
 * adapter's deleteNote.
 */
package actions;

import app.bible.ui.NoteAdapter;
import app.bible.ui.NoteItem;

/**
 * Delete button of the reader's "Delete this note?" dialog: deletes the verse's note and says so.
 */
public final class ConfirmHandler implements alerts.AlertButtonListener {
    public final NoteAdapter adapter;
    public final NoteItem item;
    public final int kind;

    public ConfirmHandler(NoteAdapter adapter, NoteItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        // Boolean.TRUE is always passed as deleteNote's second argument.
        this.adapter.deleteNote(this.item, Boolean.TRUE);
    }
}
