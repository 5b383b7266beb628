package app.bible.ui;

import app.bible.background.BibleLoadTask;
import com.google.android.gms.ads.MobileAds;
import com.dalvitra.amharicbible.Highlights;

/**
 * Mode 0 initialises Mobile Ads and then posts mode 1 to the UI thread, which starts the
 * background load for the highlights screen.
 */
public final class HighlightsLoadTask implements Runnable {
    /**
     * 0 initialises Mobile Ads; any other value starts the highlights load.
     */
    public final int mode;
    public final Highlights activity;

    public HighlightsLoadTask(Highlights activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i_3 = this.mode;
        Highlights highlights = this.activity;
        switch (i_3) {
            case 0:
                MobileAds.a(highlights, new StaticInitTrigger(1));
                highlights.runOnUiThread(new HighlightsLoadTask(highlights, 1));
                return;
            default:
                String[] strArr = {""};
                // A single empty string is passed as the only task argument.
                new BibleLoadTask(highlights, 6).execute(strArr);
                return;
        }
    }
}
