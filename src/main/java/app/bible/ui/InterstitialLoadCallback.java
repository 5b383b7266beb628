/*
 * Adapts the loader's callback type to ScreenInterstitialLoadCallback, which is built once per
 * instance with the given activity and mode.
 */
package app.bible.ui;

import com.dalvitra.amharicbible.SelectChapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback the chapter picker's AdLoader passes to the loader. The work is
 * ScreenInterstitialLoadCallback's for the same mode (1 = SelectChapter), so each result is handed
 * to one.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ScreenInterstitialLoadCallback target;

    public InterstitialLoadCallback(SelectChapter activity, int mode) {
        this.target = new ScreenInterstitialLoadCallback(activity, mode);
    }

    /**
     * The ad is passed on untouched, so ScreenInterstitialLoadCallback decides what happens to it.
     */
    @Override
    public final void onAdLoaded(Object ad) {
        target.onAdLoaded(ad);
    }

    /**
     * Failures are forwarded the same way, with the original error.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        target.onAdFailedToLoad(error);
    }
}
