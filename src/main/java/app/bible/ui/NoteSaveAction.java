/*
 * Alert-button callback that deletes one note at its list position through
 * NotesAdapter.deleteNote. It passes TRUE as the flag, where NoteSaveClickListener's empty-text
 * path passes FALSE.
 */
package app.bible.ui;

import com.dalvitra.amharicbible.data.NotesPojo;

public final class NoteSaveAction implements alerts.AlertButtonListener {
    public final NotesAdapter handler;
    public final NotesPojo note;
    public final int position;

    public NoteSaveAction(NotesAdapter notesController, NotesPojo notesPojo, int position) {
        this.handler = notesController;
        this.note = notesPojo;
        this.position = position;
    }

    @Override
    public final void onClick() {
        Boolean bool = Boolean.TRUE;
        this.handler.deleteNote(this.note, bool, this.position);
    }
}
