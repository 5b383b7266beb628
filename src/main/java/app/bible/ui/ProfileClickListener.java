package app.bible.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dalvitra.amharicbible.UserProfile;


/**
 * The profile screen's buttons by mode: 0 opens the rewarded-ad dialog, 1 asks to sync, 2 to sign
 * out and 3 to delete the cloud copy and sign out. As the dialog's "Watch" button it shows the
 * loaded ad, or says none is there and asks for another; the earned reward is thanked for.
 */
public final class ProfileClickListener implements View.OnClickListener, DialogInterface.OnClickListener, OnUserEarnedRewardListener {
   public final UserProfile profile;
   public final int mode;

   public ProfileClickListener(UserProfile profile, int mode) {
      this.mode = mode;
      this.profile = profile;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
      case 1:
         this.profile.confirm("Sync your highlights, bookmarks and notes now?", 0);
         return;
      case 2:
         this.profile.confirm("Sign out?", 2);
         return;
      case 3:
         this.profile.confirm("Delete your highlights, bookmarks and notes from the cloud and sign out?", 1);
         return;
      default:
         UserProfile.showRewardedAdDialog(this.profile);
      }
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      UserProfile profile = this.profile;
      RewardedAd ad = profile.loadedAd;
      if (ad != null) {
         profile.loadedAd = null;
         ad.show(profile, this);
      } else {
         Toast.makeText(profile, "No ad is available right now, please try again later", Toast.LENGTH_SHORT).show();
         new StartupTask(profile, 1).run();
      }
   }

   @Override
   public final void onUserEarnedReward(RewardItem rewardItem) {
      Toast.makeText(this.profile, "Thank you for your support", Toast.LENGTH_SHORT).show();
   }
}
