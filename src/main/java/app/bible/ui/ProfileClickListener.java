package app.bible.ui;

import android.view.View;

import com.dalvitra.amharicbible.UserProfile;

/**
 * Every click opens the rewarded-ad dialog; mode is stored but does not change the action.
 */
public final class ProfileClickListener implements View.OnClickListener {
   public final UserProfile profile;
   public final int mode;

   public ProfileClickListener(UserProfile profile, int mode) {
      this.mode = mode;
      this.profile = profile;
   }

   @Override
   public final void onClick(View view) {
      UserProfile.showRewardedAdDialog(this.profile);
   }
}
