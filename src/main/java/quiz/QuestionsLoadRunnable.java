/*
 * Ad setup is split across two threads. MobileAds.initialize can block, so kind 0 runs it off the
 * UI thread. InterstitialAd.load must run on the main thread, so kind 1 is posted there with
 * runOnUiThread.
 */
package quiz;

import android.content.Context;

import app.bible.ui.StaticInitTrigger;
import app.bible.ui.ScreenInterstitialLoadCallback;

import com.dalvitra.amharicbible.myquiz.QuizActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Setup QuizActivity starts on its own thread once the questions are on screen. Kind 0 (worker
 * thread) initialises Mobile Ads and posts kind 1 to the UI thread, which opens the level prefs
 * that hold the ad "count_tracker" and requests the interstitial; ScreenInterstitialLoadCallback
 * (any mode past 2 is QuizActivity) stores it in interstitialAd, or null when the load fails.
 */
public final class QuestionsLoadRunnable implements Runnable {
    public final QuizActivity activity;
    public final int kind;

    public QuestionsLoadRunnable(QuizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            MobileAds.initialize(activity, new StaticInitTrigger(6));
            // Posted as soon as initialize returns, without waiting for the StaticInitTrigger
            // callback.
            activity.runOnUiThread(new QuestionsLoadRunnable(activity, 1));
            return;
        }
        // Set here on the UI thread, so levelPrefs is filled only once this posted step has run.
        activity.levelPrefs = activity.getSharedPreferences("quizLevelSharePrefs", Context.MODE_PRIVATE);
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new ScreenInterstitialLoadCallback(activity, 3));
    }
}
