package app.bible.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.VerseOfTheDay;

/**
 * Mode 0 initialises Mobile Ads and then posts mode 1 to the UI thread, which adds the banner
 * and starts loading the interstitial.
 */
public final class AdSetupTask implements Runnable {
    /**
     * Selects the branch: 0 initialises Mobile Ads, any other value builds the banner and requests
     * the interstitial.
     */
    public final int mode;
    public final VerseOfTheDay activity;

    public AdSetupTask(VerseOfTheDay activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        VerseOfTheDay verseOfTheDay = this.activity;
        switch (i) {
            case 0:
                MobileAds.a(verseOfTheDay, new StaticInitTrigger(5));
                // The view work is posted to the UI thread because it touches the activity's
                // layout, and it runs only after the initialise call has been issued.
                verseOfTheDay.runOnUiThread(new AdSetupTask(verseOfTheDay, 1));
                return;
            default:
                verseOfTheDay.adContainer = (FrameLayout) verseOfTheDay.findViewById(R.id.ad_container);
                AdView adView = new AdView(verseOfTheDay);
                verseOfTheDay.bannerAd = adView;
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                verseOfTheDay.adContainer.addView(verseOfTheDay.bannerAd);
                // Any exception while building or loading the banner is swallowed, so the
                // interstitial request below still runs.
                try {
                    A1.h build = new A1.h(0);
                    A1.i_2 adRequest = new A1.i_2(build);
                    // Example: 1080 px at density 2.625 gives 411 dp, the int cast dropping the
                    // .43.
                    Display defaultDisplay = verseOfTheDay.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    // Banner width in dp, taken from the screen width
                    A1.j_2 adSize = A1.j_2.a(verseOfTheDay, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    verseOfTheDay.bannerAd.setAdSize(adSize);
                    verseOfTheDay.bannerAd.a(adRequest);
                } catch (Exception e) {
                }
                A1.h build2 = new A1.h(0);

                N1.a_2.load(verseOfTheDay, "YOUR_INTERSTITIAL_AD_UNIT_ID", new A1.i_2(build2), new AdLoadCallback3(verseOfTheDay, 2));
                return;
        }
    }
}
