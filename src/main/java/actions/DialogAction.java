/*
 * Keeps an adapter and a kind for a dialog's negative button; clicking changes nothing in the
 * adapter or its notes.
 */
package actions;

import app.bible.ui.NotesAdapter;

/**
 * Cancel button of the note-delete dialog (kind 9): the note stays; the dialog closes by itself.
 */
public final class DialogAction implements alerts.AlertButtonListener {
    public final NotesAdapter adapter;
    public final int kind;

    public DialogAction(NotesAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
    }
}
