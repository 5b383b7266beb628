/*
 * Runs the action confirmed in a profile-screen dialog. Mode 0 starts CloudSyncTask, passing 1 on
 * the first sync of this install and 0 afterwards, tracked by a flag in the firstSyncOffline
 * preferences. Mode 1 clears the Notes, Highlights and BookMarks nodes under the user's uid in
 * Firebase and then signs out, while other modes only sign out. After sign-out the UserProfile
 * screen is finished unless its keepOpen field is set.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import events.SuccessHandler;
import listeners.ResultListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalvitra.amharicbible.UserProfile;

/**
 * Dialog button handler picked by mode: 0 starts a sync, 1 deletes the user's cloud data and signs
 * out, any other value only signs out.
 */
public final class ProfileConfirmListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final UserProfile profile;

   public ProfileConfirmListener(UserProfile profile, int mode) {
      this.mode = mode;
      this.profile = profile;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      UserProfile profile = this.profile;
      // The mode is fixed when the listener is built, so one instance always performs the same
      // action.
      switch(this.mode) {
      case 0: {
         // The first-sync flag is cleared before the task starts, so only the first sync on this
         // install runs CloudSyncTask with 1 and every later one uses 0.
         SharedPreferences prefs = profile.getSharedPreferences("firstSyncOffline", 0);
         // A missing flag reads as true, so a fresh install takes the first-sync branch.
         if (prefs.getBoolean("isfirstSyncOffline", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isfirstSyncOffline", false);
            editor.apply();
            String[] firstArgs = new String[1];
            firstArgs[0] = "";
            (new CloudSyncTask(profile, 1)).execute(firstArgs);
         } else {
            String[] args = new String[1];
            args[0] = "";
            (new CloudSyncTask(profile, 0)).execute(args);
         }

         return;
      }
      case 1: {
         // The Google-login flag is stored by ResultClickHandler at sign-in. With it set, the
         // cloud data is deleted even when the e-mail address is not verified.
         boolean loggedInWithGoogle = profile.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);
         DatabaseReference highlights = FirebaseDatabase.getInstance().getReference("Highlights");
         DatabaseReference bookmarks = FirebaseDatabase.getInstance().getReference("BookMarks");
         DatabaseReference notes = FirebaseDatabase.getInstance().getReference("Notes");
         // uid stays null when nobody is signed in; the user check below keeps a null uid from
         // reaching child().
         FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
         String uid;
         if (user != null) {
            uid = user.getUid();
         } else {
            uid = null;
         }

         // Clear the user's cloud data before signing out.
         if (user != null && (loggedInWithGoogle || user.isEmailVerified())) {
            // Setting a child's value to null removes that user's whole subtree, once in each of
            // the three nodes.
            notes.child(uid).setValue(null).addOnSuccessListener(new ResultListener(14));
            highlights.child(uid).setValue(null).addOnSuccessListener(new SuccessHandler(15));
            bookmarks.child(uid).setValue(null).addOnSuccessListener(new ResultListener(15));
         }

         // Sign-out is issued right after the three deletes, without waiting for their success
         // listeners.
         FirebaseAuth.getInstance().signOut();
         // keepOpen keeps the profile screen alive after sign-out; otherwise it closes.
         if (!profile.keepOpen) {
            // This branch closes the screen without a toast, unlike the default branch.
            profile.finish();
         }

         return;
      }
      default:
         FirebaseAuth.getInstance().signOut();
         // Same sign-out as mode 1 without deleting data; the toast shows only when the screen is
         // about to close.
         if (!profile.keepOpen) {
            // The duration argument 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(profile, "Signed out successfully", 0).show();
            profile.finish();
         }
      }
   }
}
