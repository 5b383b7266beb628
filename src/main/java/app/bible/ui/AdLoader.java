/*
 * Sets up ads for the chapter-selection activity in two stages chosen by mode. Mode 0 initializes
 * the Mobile Ads SDK and then posts a mode-1 loader to the UI thread. Any other mode builds an
 * adaptive banner in the activity's ad container and uses a stored counter to decide whether to
 * load an interstitial. Results are written straight into the activity's adContainer, bannerAd,
 * preferences and position fields.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.R;

public final class AdLoader implements Runnable {
   public final int mode;
   public final SelectChapter chapter;

   public AdLoader(SelectChapter activity, int mode) {
      this.mode = mode;
      this.chapter = activity;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      SelectChapter activity = this.chapter;
      switch (mode) {
         case 0: {
            MobileAds.initialize(activity, new StaticInitTrigger(3));
            // Creating the banner touches views, and Android allows that only on the UI thread, so
            // this work is posted there instead of running inline.
            activity.runOnUiThread(new AdLoader(activity, 1));
            break;
         }

         default: {
            activity.adContainer = activity.findViewById(R.id.ad_container);
            activity.bannerAd = new AdView(activity);
            activity.bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            activity.adContainer.addView(activity.bannerAd);
            // A failure while sizing or loading the banner is swallowed, so the counter step below
            // still runs.
            try {
               AdRequest request = new AdRequest.Builder().build();
               Display display = activity.getWindowManager().getDefaultDisplay();
               DisplayMetrics metrics = new DisplayMetrics();
               display.getMetrics(metrics);
               // The adaptive size takes a width in dp; for example, 1080 px at density 2.625
               // gives 411.4, which the cast turns into 411.
               float widthDp = metrics.widthPixels / metrics.density;
               AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) widthDp);
               activity.bannerAd.setAdSize(adSize);
               activity.bannerAd.loadAd(request);
            } catch (Exception e) {
            }
            SharedPreferences prefs = activity.getSharedPreferences("ShowInterstetialAdBookViewer", 0);
            activity.preferences = prefs;
            // The counter reads as 1 when absent. Values other than 3 are bumped and saved (1
            // becomes 2, 2 becomes 3); at 3 the interstitial is loaded and the stored value is
            // left as it is.
            activity.position = prefs.getInt("count_tracker", 1);
            int pos = activity.position;
            if (pos == 3) {
               AdRequest request2 = new AdRequest.Builder().build();
               InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                     request2, new InterstitialLoadCallback(activity, 1));
            } else {
               SharedPreferences.Editor editor = activity.preferences.edit();
               editor.putInt("count_tracker", ++activity.position);
               editor.apply();
            }
            break;
         }
      }
   }
}
