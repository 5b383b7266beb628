/*
 * Mode 0 starts the Mobile Ads SDK and then posts mode 1 to the UI thread. Mode 1, like any other
 * non-zero mode, loads a rewarded ad for the profile screen.
 */
package app.bible.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dalvitra.amharicbible.UserProfile;

public final class StartupTask implements Runnable
{
  public final int mode;
  public final UserProfile activity;

  public StartupTask(UserProfile activity, int mode)
  {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    switch (mode)
    {
      default:

        // Skips the load while an ad is already held, so repeated runs do not stack requests.
        if (activity.loadedAd == null)
        {
          RewardedAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),

            new ProfileRewardedLoadCallback(activity));



        }



        break;

      case 0:

        MobileAds.initialize(activity, new StaticInitTrigger(4));

        activity.runOnUiThread(new StartupTask(activity, 1));



        break;


    }


  }
}
