/*
 * onClick has no body, so pressing Cancel changes no note data; the adapter and kind are just
 * stored from construction.
 */
package listeners;

import app.bible.ui.NoteAdapter;

/**
 * Cancel button of the reader's "Delete this note?" dialog: the dialog closes and nothing changes.
 */
public final class CancelHandler implements alerts.AlertButtonListener {
    public final NoteAdapter adapter;
    public final int kind;

    public CancelHandler(NoteAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
    }
}
