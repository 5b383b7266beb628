/*
 * Handles the two buttons on the login screen by mode. E-mail sign-in checks the address with the
 * platform's e-mail pattern and the password length, saves the address to shared preferences, puts
 * the activity into its e-mail loading state and starts Firebase sign-in, whose result goes to
 * ResultClickHandler in mode 0. The other mode just starts CreateAccountActivity.
 */
package app.bible.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.dalvitra.amharicbible.CreateAccountActivity;
import com.dalvitra.amharicbible.LoginActivity;

import util.Messages;

/**
 * Mode 0 validates the e-mail form and signs in with Firebase; any other mode opens account creation.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LoginActivity loginActivity = this.activity;
        boolean matches;
        SharedPreferences.Editor edit;
        FirebaseAuth firebaseAuth;

        switch (i) {
            case 0:
                String string = loginActivity.emailField.getText().toString();
                String string2 = loginActivity.passwordField.getText().toString();
                // An invalid address stops here with a field error, and the password is not
                // checked.
                matches = Patterns.EMAIL_ADDRESS.matcher(string).matches();
                if (!matches) {
                    loginActivity.emailField.setError("Email is invalid");
                } else {
                    // Lengths 0 to 5 are rejected; 6 is accepted.
                    if (string2.length() < 6) {
                        Messages.show(
                                loginActivity,
                                "Password length must be more than 6 characters"
                        );
                    } else {
                        // The address is saved before sign-in runs, so it is kept even when
                        // sign-in fails. Mode 0 is Context.MODE_PRIVATE.
                        edit = loginActivity.getSharedPreferences("registeredEmail", 0).edit();
                        edit.putString("default", string);
                        edit.apply();

                        firebaseAuth = FirebaseAuth.getInstance();
                        // The loading state is set before the asynchronous call, and this listener
                        // does not clear it.
                        loginActivity.setEmailLoading(true);
                        firebaseAuth.signInWithEmailAndPassword(string, string2)
                                .addOnCompleteListener(new ResultClickHandler(loginActivity, firebaseAuth, 0));
                    }
                }
                return;
            default:
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, CreateAccountActivity.class));
                return;
        }
    }
}
