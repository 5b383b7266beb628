package scrolling;

import app.bible.ui.MarkerAdapter;
import app.data.AdapterRefreshRunnable;

/**
 * Passes the list changes of the bookmarks diff to their adapter, as AdapterRefreshRunnable mode 10.
 */
public final class ScrollRunnable extends AdapterRefreshRunnable {

    public ScrollRunnable(MarkerAdapter adapter, int mode) {
        super(adapter, mode);
    }
}
