/*
 * Writes the result of a rewarded-ad load into the UserProfile's loadedAd field. After any load,
 * the field holds either the ad from that load or null.
 */
package app.bible.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.dalvitra.amharicbible.UserProfile;

/**
 * Keeps the profile's loadedAd in step with the latest load: set on success, cleared on failure so
 * an older ad is not reused.
 */
public final class ProfileRewardedLoadCallback extends RewardedAdLoadCallback {
   public final UserProfile profile;

   public ProfileRewardedLoadCallback(UserProfile profile) {
      this.profile = profile;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      this.profile.loadedAd = null;
   }

   @Override
   public final void onAdLoaded(Object ad) {
      // The ad arrives as Object and is cast to RewardedAd; any other type throws
      // ClassCastException.
      RewardedAd loaded = (RewardedAd) ad;
      this.profile.loadedAd = loaded;
   }
}
