// Stand-in for the user-info record inside Firebase's FirebaseUser implementation (zzt in the
// shrunk build). The shrunk code reads it under several field names; uid/a are the user id and
// verified/phone_auth/q/googleLinked all mean isEmailVerified().
package user;

import android.net.Uri;

public class UserProfile2 {
    public final String uid;
    public final String a;
    public final String email;
    public boolean verified;
    public boolean phone_auth;
    public boolean q;
    public boolean googleLinked;
    public String displayName;
    public String photoUrlString;
    public Uri photoUri;

    public UserProfile2(String uid, String email, boolean verified, String displayName, String photoUrlString) {
        this.uid = uid;
        this.a = uid;
        this.email = email;
        this.verified = verified;
        this.phone_auth = verified;
        this.q = verified;
        this.googleLinked = verified;
        this.displayName = displayName;
        this.photoUrlString = photoUrlString;
    }

    /** The user opening the link of the verification mail (outside the app): the e-mail is verified. */
    public void verify() {
        verified = phone_auth = q = googleLinked = true;
    }
}
