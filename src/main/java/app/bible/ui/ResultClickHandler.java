/*
 * Finishes a sign-in attempt from the login screen. It first turns off the loading state of the
 * button that started it, so the inputs come back whatever the outcome. A failed task, or one that
 * left no current user, shows the exception's message or a fallback text and stops. On success it
 * records whether the login used Google, raises the static LoginActivity.isSigningIn flag and
 * starts MainActivity in a fresh task.
 */
package app.bible.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.dalvitra.amharicbible.LoginActivity;
import com.dalvitra.amharicbible.MainActivity;

import util.Messages;

/**
 * Completion of a sign-in started on the login screen: mode 0 e-mail and password, mode 1 a
 * Google account. On success the Google-login flag is stored, LoginActivity.isSigningIn asks the
 * main screen for a first sync, and the main screen replaces the login screen. On failure the
 * inputs are unlocked and the error is shown.
 */
public final class ResultClickHandler implements OnCompleteListener {
    public final LoginActivity activity;
    public final FirebaseAuth auth;
    public final int mode;

    public ResultClickHandler(LoginActivity activity, FirebaseAuth auth, int mode) {
        this.activity = activity;
        this.auth = auth;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity loginActivity = this.activity;
        if (mode == 0) {
            loginActivity.setEmailLoading(false);
        } else {
            loginActivity.setGoogleLoading(false);
        }
        // A task can succeed and still leave getCurrentUser null; that counts as a failure, and
        // with no exception the fixed text "Sign in failed" is shown.
        if (!task.isSuccessful() || auth.getCurrentUser() == null) {
            Exception error = task.getException();
            Messages.show(loginActivity, error != null ? error.getLocalizedMessage() : "Sign in failed");
            return;
        }
        SharedPreferences.Editor editor = loginActivity.getSharedPreferences("loggedInWithGoogle", 0).edit();
        // Mode 0 stores false and any other mode stores true. ProfileConfirmListener and
        // SelectionActionListener read this flag in place of the e-mail verification check.
        editor.putBoolean("default", mode != 0);
        editor.apply();
        LoginActivity.isSigningIn = true;
        Intent intent = new Intent(loginActivity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the login screen and everything below it, so
        // Back on the main screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginActivity.startActivity(intent);
        loginActivity.finish();
    }
}
