package notes;

import app.bible.ui.NotesAdapter;
import app.data.AdapterRefreshRunnable;

/**
 * Passes the list changes of the notes diff to the notes adapter, as AdapterRefreshRunnable does.
 */
public final class NotesRefreshRunnable extends AdapterRefreshRunnable {

    public NotesRefreshRunnable(NotesAdapter adapter, int mode) {
        super(adapter, mode);
    }
}
