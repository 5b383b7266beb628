/*
 * Reacts to Firebase sign-in state: whenever the current Firebase user is null, it also signs out
 * the profile's Google sign-in client, and once that sign-out succeeds the listener chosen by mode
 * runs (mode 0 gets one callback kind, any other mode another). A present user leaves everything
 * untouched.
 */
package app.bible.ui;

import handlers.MultiCallback;
import tasks.GoogleSignOutListener;

import com.google.firebase.auth.FirebaseAuth;
import com.dalvitra.amharicbible.UserProfile;

public final class AuthStateHandler implements FirebaseAuth.AuthStateListener {
   public final UserProfile profile;
   public final int mode;

   public AuthStateHandler(UserProfile profile, int mode) {
      this.mode = mode;
      this.profile = profile;
   }

   @Override
   public final void onAuthStateChanged(FirebaseAuth auth) {
      handleAuthState(auth);
   }

   public final void handleAuthState(FirebaseAuth auth) {
      int mode = this.mode;
      if (mode != 0) {
         if (auth.getCurrentUser() == null) {
            this.profile.signInClient.signOut().addOnSuccessListener(new GoogleSignOutListener(this, 13));
         }
      } else if (auth.getCurrentUser() == null) {
         this.profile.signInClient.signOut().addOnSuccessListener(new MultiCallback(this, 12));
      }

   }
}
