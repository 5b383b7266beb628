/*
 * Runs the sign-in screen. onCreate initializes Firebase, hides the action bar, finds the form
 * views and builds a Google sign-in client. It then wires the Google text and image, the sign-in
 * button and the register link to listener objects that receive this activity. The two setters
 * switch the form between idle and busy for email or Google sign-in. Results from activities
 * started through signInLauncher go to an ActivityResultHandler, and the shared SessionFlags are
 * checked on each resume to show a verification notice after an account is created.
 */
package com.dalvitra.amharicbible;

import androidx.core.view.ViewCompat;

import app.inject.ListenerAdapter;

import session.SessionFlags;

import app.bible.ui.LoginClickListener;
import app.bible.ui.LoginNavListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.view.WindowCompat;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import callbacks.ActivityResultHandler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Email/password and Google sign-in screen. It moves on to MainActivity when
 * SessionFlags.loggedIn is set.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText emailField;
    public TextInputEditText  passwordField;
    public Button signInButton;
    public ProgressBar emailLoadingBar;
    public ProgressBar googleLoadingBar;
    public TextView registerLink;
    public TextView verificationMessage;
    public ImageView googleSignInImage;
    public GoogleSignInClient googleSignInClient;
    public TextView googleSignInText;
    /**
     * Static, so shared across instances; the setters' parameters of the same name shadow it and
     * leave it unchanged.
     */
    public static boolean isSigningIn;

    /**
     * Registered as a field initializer, which runs during construction and so before the activity
     * is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 12));

    @Override
    public final void onResume() {
        super.onResume();

        // verificationMessage is already found here, since onResume always runs after onCreate.
        if(SessionFlags.accountCreated == true) {
            verificationMessage.setText("Verification email has been sent check your email inbox");
            verificationMessage.setTextColor(getResources().getColor(R.color.FloralWhite));
        }

        if(SessionFlags.loggedIn == true){
            // The flag is cleared before leaving so that a later visit to this screen does not
            // pass straight through; finish() removes this screen from the back stack.
            SessionFlags.loggedIn=false;
            Intent intent =new Intent(LoginActivity.this,MainActivity.class);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);

        FirebaseApp.initializeApp(this);
        // Comes after FirebaseApp.initializeApp, since FirebaseAuth.getInstance() needs the
        // default Firebase app already initialized.
        FirebaseAuth.getInstance();

        // getSupportActionBar() returns null when the theme has no action bar, hence the check.
        if ( getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // On older versions, or if any step throws, the window keeps its default fitting and setup
        // continues.
        try{
            // On Android 15+ adjust the window and apply insets to the root view
            if (Build.VERSION.SDK_INT >=35){
                WindowCompat.setDecorFitsSystemWindows(getWindow(),true);
                View view3 = findViewById(R.id.logincontainer);
                ListenerAdapter insetsListener = new ListenerAdapter(this,12);
                ViewCompat.setOnApplyWindowInsetsListener(view3, insetsListener);
            }
        }
        catch (Exception e){}
        emailField= findViewById(R.id.email_text_input);
        passwordField= findViewById(R.id.password_input);
        signInButton= findViewById(R.id.sign_in_button);
        emailLoadingBar = findViewById(R.id.email_loading_progressbar);
        googleLoadingBar = findViewById(R.id.google_loading_progressbar);
        registerLink = findViewById(R.id.register_section);

        verificationMessage= findViewById(R.id.verificatiobMessage);
        TextView googleSignInLink = findViewById(R.id.google_sign_in_section);
        googleSignInImage = findViewById(R.id.google_sign_in_image);
        googleSignInText= findViewById(R.id.google_sign_in_text);

        // Build the Google sign-in options from the defaults, requesting an id token for the web client
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, options);

        // The Google text and image share LoginNavListener and differ only in the second argument,
        // 0 for the text and 1 for the image. The button and the register link do the same with
        // LoginClickListener.
        googleSignInText.setOnClickListener(new LoginNavListener(this,0));
        googleSignInImage.setVisibility(View.VISIBLE);
        googleSignInImage.setOnClickListener(new LoginNavListener(this,1));

        signInButton.setOnClickListener(new LoginClickListener(this,0));
        registerLink.setOnClickListener(new LoginClickListener(this,1));

    }


    /**
     * Email busy state disables both fields and the Google text and swaps the sign-in button for
     * the email progress bar; false restores each of them. For example, true leaves the button
     * GONE and the bar VISIBLE.
     */
    public final void setEmailLoading(boolean isSigningIn){
        if(isSigningIn==true){
            emailField.setEnabled(false);
            passwordField.setEnabled(false);
            googleSignInText.setEnabled(false);
            emailLoadingBar.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);

        }
        else{
            emailField.setEnabled(true);
            passwordField.setEnabled(true);
            googleSignInText.setEnabled(true);
            emailLoadingBar.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Mirrors setEmailLoading for Google sign-in, except that here the sign-in button is only
     * disabled, while the Google text is hidden in favour of the Google progress bar.
     */
    public final void setGoogleLoading(boolean isSigningIn){
        if(isSigningIn==true){
            emailField.setEnabled(false);
            passwordField.setEnabled(false);
            signInButton.setEnabled(false);
            googleLoadingBar.setVisibility(View.VISIBLE);
            googleSignInText.setVisibility(View.GONE);

        }
        else{
            emailField.setEnabled(true);
            passwordField.setEnabled(true);
            signInButton.setEnabled(true);
            googleLoadingBar.setVisibility(View.GONE);
            googleSignInText.setVisibility(View.VISIBLE);
        }
    }

}
