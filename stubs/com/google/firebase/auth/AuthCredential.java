// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served): here only
// the Google kind, carrying the account's id token.
package com.google.firebase.auth;

public class AuthCredential {
    public final String idToken;

    public AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }
}
