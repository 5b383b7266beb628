/*
 * Handles two navigation buttons on the login screen. Google sign-in puts the activity into its
 * Google loading state and launches the client's sign-in intent through the activity's result
 * launcher; the other mode skips ahead to MainActivity.
 */
package app.bible.ui;

import android.content.Intent;
import android.view.View;

import com.dalvitra.amharicbible.LoginActivity;
import com.dalvitra.amharicbible.MainActivity;

/**
 * Mode 0 launches the Google sign-in flow; any other mode goes to the main screen and closes login.
 */
public final class LoginNavListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginNavListener(LoginActivity LoginActivity, int mode) {
        this.mode = mode;
        this.activity = LoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoginActivity loginActivity = this.activity;
                loginActivity.setGoogleLoading(true);
                Intent signInIntent = loginActivity.googleSignInClient.getSignInIntent();
                loginActivity.signInLauncher.launch(signInIntent);
                return;
            default:
                LoginActivity loginActivity2;
                Intent intent = new Intent(loginActivity2 = this.activity, MainActivity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK and 67108864 is FLAG_ACTIVITY_CLEAR_TOP;
                // clear-top removes activities above an existing MainActivity.
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                loginActivity2.startActivity(intent);
                // Finishing removes the login screen from the back stack.
                loginActivity2.finish();
                return;
        }
    }
}
