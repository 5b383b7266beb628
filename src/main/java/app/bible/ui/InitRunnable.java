/*
 * One class covers both halves of a thread hand-off: the background instance posts a new instance
 * to the UI thread.
 */
package app.bible.ui;

import com.dalvitra.amharicbible.MainActivity;

/**
 * Background start-up work of the book list screen. Kind 0 hands the first book-list load back to
 * the UI thread.
 */
public final class InitRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public InitRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.runOnUiThread(new InitRunnable(activity, 1));
                return;
            // Any kind other than 0 reloads the books on whatever thread runs it; kind 1 reaches
            // this branch through runOnUiThread.
            default:
                activity.reloadBooks();
                return;
        }
    }
}
