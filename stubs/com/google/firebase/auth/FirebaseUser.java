// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served). The one
// implementation is com.google.firebase.auth.internal.InMemoryUser, the type FirebaseAuth hands out.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract boolean isEmailVerified();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    /** No mail leaves this process: the task just completes. */
    public abstract Task<Void> sendEmailVerification();
}
