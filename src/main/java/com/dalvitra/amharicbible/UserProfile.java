/*
 * Fills the profile screen from the current Firebase user and saved preferences, then gives every
 * button a ProfileClickListener whose number picks the action. confirm() is the shared Yes/No
 * step, and the chosen mode is passed on to ProfileConfirmListener. The Google client is built
 * here with an id-token request and kept in signInClient. The auth-state listener is attached only
 * between onStart and onStop, so sign-in changes are seen only while the screen is visible. Ad
 * setup runs on a new thread, and its result ends up in loadedAd.
 */
package com.dalvitra.amharicbible;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import androidx.core.view.WindowCompat;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.ads.rewarded.RewardedAd;
import app.bible.BibleRepository;
import app.bible.ui.ProfileConfirmListener;
import app.bible.ui.AuthStateHandler;
import app.bible.ui.ProfileClickListener;
import app.bible.ui.StartupTask;
import app.inject.ListenerAdapter;

/**
 * Profile of the signed-in user: sync now (CloudSyncTask via ProfileConfirmListener mode 0), the
 * last sync time, sign-out with or without deleting the cloud copy (modes 2 and 1), and a rewarded
 * ad to support the app. When the Firebase user is gone, AuthStateHandler signs the Google client
 * out too.
 */
public class UserProfile extends AppCompatActivity {
    public static int defaultValue;

    /**
     * Public, so the test reads the sync button, spinner and last-sync text straight from the
     * screen.
     */
    public Button actionButton;
    public ProgressBar progressBar;
    public TextView lastSyncView;
    /** Set from the "keepOpen" extra: the screen then stays open after signing out. */
    public boolean keepOpen;
    public GoogleSignInClient signInClient;
    /** The rewarded ad, once one has loaded (ProfileRewardedLoadCallback). */
    public RewardedAd loadedAd;

    private FirebaseAuth.AuthStateListener authStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Edge-to-edge inset handling applies only from API 35; any exception there is swallowed,
        // so the layout still opens without the custom insets listener.
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.profile_container), new ListenerAdapter(this, 18));
            }
        } catch (Exception ignored) {
        }
        // False when the launching intent carries no such extra.
        keepOpen = getIntent().getBooleanExtra("keepOpen", false);

        // Asks for default sign-in, an id token for the web client id, and the email; getClient
        // only builds the client and shows nothing.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, options);

        TextView nameView = findViewById(R.id.profile_name);
        TextView emailView = findViewById(R.id.profile_email);
        // With no current user, both text views keep their layout text; a missing display name
        // shows "Bible" and a missing email shows an empty line.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            nameView.setText(user.getDisplayName() != null ? user.getDisplayName() : "Bible");
            emailView.setText(user.getEmail() != null ? user.getEmail() : "");
        }

        actionButton = findViewById(R.id.profile_sync_button);
        progressBar = findViewById(R.id.profile_sync_progress);
        lastSyncView = findViewById(R.id.profile_last_sync);
        // Mode 0 is private mode. A null "last" (never synced, or removed by
        // GoogleSignOutListener) shows the not-synced text; otherwise BibleRepository formats the
        // stored value.
        String last = getSharedPreferences("lastSync", 0).getString("last", null);
        lastSyncView.setText(last == null ? "Not synced yet" : "Last Sync : " + BibleRepository.formatDateWithTime(last));

        // Every button shares ProfileClickListener, and the number picks its branch: 1 sync, 2
        // sign-out, 3 delete, 0 support, matching the view ids.
        actionButton.setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.profile_sign_out_button).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.profile_delete_button).setOnClickListener(new ProfileClickListener(this, 3));
        findViewById(R.id.profile_support_button).setOnClickListener(new ProfileClickListener(this, 0));

        // Created once here but attached only in onStart, so the object already exists when the
        // first onStart registers it.
        authStateListener = new AuthStateHandler(this, 0);

        // Starts the ads SDK off the UI thread, then loads the rewarded ad (StartupTask mode 1).
        new Thread(new StartupTask(this, 0)).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // FirebaseAuth calls the listener once right after it is added, then again on every
        // sign-in change. Removing it in onStop stops a hidden screen from reacting and from being
        // held by FirebaseAuth.
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener);
    }

    /**
     * Yes passes mode on to ProfileConfirmListener; No has a null listener, so it only closes the
     * dialog.
     */
    public void confirm(String message, int mode) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Yes", new ProfileConfirmListener(this, mode))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Offers the rewarded ad; its "Watch" button is ProfileClickListener's dialog click.
     */
    public static void showRewardedAdDialog(final UserProfile profile) {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(profile)
                .setTitle("Support us")
                .setMessage("Watch a short ad to support this app?")
                .setPositiveButton("Watch", new ProfileClickListener(profile, 0))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
