/*
 * One class serves several callback kinds: onSuccess switches on kind. Only kind 12 acts, writing
 * false to "default" in the private "loggedInWithGoogle" preferences of the screen the
 * AuthStateHandler holds. Any other kind returns without effect.
 */
package handlers;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import app.bible.ui.AuthStateHandler;
import source.ContextSource;

/**
 * Callback picked by kind. 11: the context of the suggestions list ComponentClickListener opens
 * (MultiClickListener reads the ComponentClickListener back from owner). 12: after the Google client
 * signed out because no Firebase user is left, the Google-login flag is cleared.
 */
public final class MultiCallback extends OwnedCallback implements ContextSource, OnSuccessListener {

    public MultiCallback(Object owner, int kind) {
        super(owner, kind);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 12: {
                // Kind 12 must be built with an AuthStateHandler as owner, or this cast throws
                // ClassCastException.
                AuthStateHandler handler = (AuthStateHandler) owner;
                SharedPreferences.Editor editor = handler.profile.getSharedPreferences("loggedInWithGoogle", 0).edit();
                editor.putBoolean("default", false);
                // apply writes to disk in the background, but the in-memory value reads false
                // immediately.
                editor.apply();
                return;
            }
            default:
                return;
        }
    }
}
