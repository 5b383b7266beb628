// Stand-in for firebase-auth's internal FirebaseUser implementation: an account kept in memory by
// the FirebaseAuth stand-in, the concrete class of every user it hands out. Accounts made here
// have no display name or photo.
package com.google.firebase.auth.internal;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;

public class InMemoryUser extends FirebaseUser {
    private final String uid;
    private final String email;
    private boolean emailVerified;

    public InMemoryUser(String uid, String email, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.emailVerified = emailVerified;
    }

    /** The user opening the link of the verification mail (outside the app): the e-mail is verified. */
    public void verifyEmail() {
        emailVerified = true;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public Task<Void> sendEmailVerification() {
        // Completes at once without sending mail or marking the e-mail verified; only verifyEmail
        // does that.
        return Tasks.forResult(null);
    }
}
