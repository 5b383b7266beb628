/*
 * One class serves both halves of the hand-off, chosen by kind. A new instance carries the viewer
 * from the worker thread to the UI thread.
 */
package app.bible.ui;

import com.dalvitra.amharicbible.BookViewer;
import com.google.android.gms.ads.MobileAds;

/**
 * Background start-up of the reader. Kind 0 runs on its own thread: it initialises MobileAds and
 * then posts kind 1 to the UI thread, which loads the banner through refreshAd.
 */
public final class BookViewerAction implements Runnable {
    public final BookViewer viewer;
    public final int kind;

    public BookViewerAction(BookViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BookViewer viewer = this.viewer;
        if (kind == 0) {
            MobileAds.initialize(viewer, new StaticInitTrigger(0));
            // This is posted as soon as initialize returns; it does not wait for StaticInitTrigger
            // to be called.
            viewer.runOnUiThread(new BookViewerAction(viewer, 1));
        } else {
            // Kind 1 reaches this branch through runOnUiThread, and every other non-zero kind
            // lands here too.
            viewer.refreshAd();
        }
    }
}
