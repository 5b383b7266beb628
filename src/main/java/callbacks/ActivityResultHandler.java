/*
 * Completes the Google sign-in round trip for LoginActivity. The returned intent is turned into a
 * Google account, and that account's id token becomes a Firebase credential for
 * signInWithCredential. The result of the Firebase step goes to ResultClickHandler. A failure on
 * the Google side resets the loading state and shows a message.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.dalvitra.amharicbible.LoginActivity;

import app.bible.ui.ResultClickHandler;
import util.Messages;

/**
 * Activity-result callback picked by kind. 12: the Google sign-in screen of LoginActivity
 * returned; its account's id token signs in to Firebase, finished by ResultClickHandler mode 1.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // owner is cast to LoginActivity whatever value kind holds.
        LoginActivity loginActivity = (LoginActivity) owner;
        try {
            // getResult throws the sign-in failure as ApiException, which sends control to the
            // catch.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                    .getResult(ApiException.class);
            // The Firebase credential is built from the id token alone, with null in place of an
            // access token.
            AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // Passing the activity scopes the listener to it, so the listener is removed when the
            // activity stops.
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(loginActivity, new ResultClickHandler(loginActivity, auth, 1));
        } catch (ApiException e) {
            // Also reached when the user backs out of the account picker.
            loginActivity.setGoogleLoading(false);
            // The loading state is cleared before the message, so the form is usable again when
            // the message shows.
            Messages.show(loginActivity, "Google sign in failed");
        }
    }
}
