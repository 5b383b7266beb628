/*
 * Sets up ads for the verse-of-the-day screen in two stages that share one activity. Mode 0 starts
 * the Mobile Ads SDK and hands over to a new instance in mode 1, which must run on the UI thread
 * because it builds and attaches views. Mode 1 sizes and loads an adaptive banner into the
 * activity's ad container, then requests an interstitial whose result goes to a
 * ScreenInterstitialLoadCallback.
 */
package app.bible.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.VerseOfTheDay;

/**
 * Mode 0 initialises Mobile Ads and then posts mode 1 to the UI thread, which adds the banner
 * and starts loading the interstitial.
 */
public final class AdSetupTask implements Runnable {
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
                MobileAds.initialize(verseOfTheDay, new StaticInitTrigger(5));
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // posts it; the banner setup does not wait for the initialisation callback passed
                // above.
                verseOfTheDay.runOnUiThread(new AdSetupTask(verseOfTheDay, 1));
                return;
            default:
                // The container and banner are stored on the activity so other code there can
                // reach them; the banner is attached before it has a size or an ad.
                verseOfTheDay.adContainer = (FrameLayout) verseOfTheDay.findViewById(R.id.ad_container);
                AdView adView = new AdView(verseOfTheDay);
                verseOfTheDay.bannerAd = adView;
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                verseOfTheDay.adContainer.addView(verseOfTheDay.bannerAd);
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Display defaultDisplay = verseOfTheDay.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    // Banner width in dp, taken from the screen width
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(verseOfTheDay, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    // Worked example: 1080 px wide at density 2.75 gives 392.7, which the int cast
                    // truncates to 392 dp, and the SDK returns the anchored banner size for that
                    // width in the current orientation.
                    verseOfTheDay.bannerAd.setAdSize(adSize);
                    verseOfTheDay.bannerAd.loadAd(adRequest);
                } catch (Exception e) {
                }
                // Any exception from measuring or loading the banner is swallowed above, so the
                // interstitial request still runs; its outcome goes to the callback created in
                // mode 2.
                InterstitialAd.load(verseOfTheDay, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new ScreenInterstitialLoadCallback(verseOfTheDay, 2));
                return;
        }
    }
}
