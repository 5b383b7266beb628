// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served). Accounts live
// in memory for the process: e-mail/password sign-up and sign-in (a wrong password or unknown
// e-mail fails the task with a FirebaseAuthException), Google credential sign-in, sign-out and
// the current user.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.UUID;

import com.google.firebase.auth.internal.InMemoryUser;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    /** Accounts by e-mail (or by Google id token), with their passwords. */
    private final Map<String, InMemoryUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();

    private final FirebaseApp app;

    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();

    /** The signed-in user, null when signed out. */
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** As in Firebase, the listener hears the current state at once and then every change, on the
     *  main thread. */
    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        notifyLater(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    private void setUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : authStateListeners) {
            notifyLater(listener);
        }
    }

    private void notifyLater(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (authStateListeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }

    public FirebaseApp getApp() {
        return app;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The returned task is already complete, whereas Firebase finishes it later; the e-mail format
     * and password strength are not checked, and a taken e-mail fails with a plain
     * FirebaseAuthException rather than Firebase's FirebaseAuthUserCollisionException.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        InMemoryUser user = new InMemoryUser(newUid(), email, false);
        users.put(email, user);
        passwords.put(email, password);
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        InMemoryUser user = users.get(email);
        // Firebase throws subclasses of FirebaseAuthException for these cases; here the base class
        // is used for both.
        if (user == null || !passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    /** A Google account signs in verified; the same id token finds the same user again. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The id token is not verified with Google: any token string signs in, and the account it
        // makes has no e-mail.
        String key = GoogleAuthProvider.PROVIDER_ID + ":" + credential.idToken;
        InMemoryUser user = users.get(key);
        if (user == null) {
            user = new InMemoryUser(newUid(), null, true);
            users.put(key, user);
        }
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized void signOut() {
        setUser(null);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
