package app.bible.ui;

import com.dalvitra.amharicbible.MainActivity;

import callbacks.ActivityCallback;

/**
 * Holds the activity for ActivityCallback users, keeping it reachable while this object lives.
 */
public final class MainActivityRef implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
