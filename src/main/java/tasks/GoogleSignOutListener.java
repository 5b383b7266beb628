/*
 * Writes through the screen the AuthStateHandler holds. "default" in "loggedInWithGoogle" becomes
 * false and "last" is removed from "lastSync", so the profile shows "Not synced yet" the next time
 * it opens.
 */
package tasks;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import app.bible.ui.AuthStateHandler;

/**
 * Runs after the Google client signed out because no Firebase user is left (AuthStateHandler
 * mode 1): the Google-login flag is cleared and the last-sync time forgotten.
 */
public final class GoogleSignOutListener implements OnSuccessListener {
    public final AuthStateHandler handler;
    public final int kind;

    public GoogleSignOutListener(AuthStateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        SharedPreferences.Editor editor = handler.profile.getSharedPreferences("loggedInWithGoogle", 0).edit();
        editor.putBoolean("default", false);
        editor.apply();
        SharedPreferences.Editor sync = handler.profile.getSharedPreferences("lastSync", 0).edit();
        // The key is removed rather than set to an empty string, because the profile screen checks
        // for null.
        sync.remove("last");
        sync.apply();
    }
}
