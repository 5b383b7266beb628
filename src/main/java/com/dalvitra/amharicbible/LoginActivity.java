package com.dalvitra.amharicbible;

import core.ViewInsets;

import app.inject.ListenerAdapter;

import app.bible.BibleRepository;

import app.bible.ui.LoginClickListener;
import app.bible.ui.LoginNavListener;

import android.accounts.Account;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.y_2;

import auth.AuthApis;

import com.bumptech.glide.d_2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.E_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import result.ResultLauncher;

import signin.SignInClient;

import callbacks.ActivityResultHandler;

import compat.ActivityBase;

import java.util.ArrayList;
import java.util.HashSet;

import firebase.AppInitializer;

/**
 * Email/password and Google sign-in screen. It moves on to MainActivity when
 * BibleRepository.seeded is set.
 */
public class LoginActivity extends ActivityBase {
    public EditText emailField;
    public TextInputEditText  passwordField;
    public Button signInButton;
    public ProgressBar emailLoadingBar;
    public ProgressBar googleLoadingBar;
    public TextView registerLink;
    public TextView verificationMessage;
    public ImageView googleSignInImage;
    public SignInClient gsc;
    public TextView googleSignInText;
    /**
     * Parameters of the same name in setEmailLoading and setGoogleLoading hide this field, so
     * those methods never change it.
     */
    public static boolean isSigningIn;

    /**
     * Registered in a field initializer, during construction, which meets the rule that
     * registerForActivityResult be called before the activity is started.
     */
    public final ResultLauncher signInLauncher = registerForActivityResult(
            new y_2(2),
            new ActivityResultHandler((Object) this, 12));

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume, so the notice also appears after returning from another screen,
        // not only at creation.
        if(BibleRepository.migrated == true) {
            verificationMessage.setText("Verification email has been sent check your email inbox");
            verificationMessage.setTextColor(getResources().getColor(R.color.FloralWhite));
        }

        if(BibleRepository.seeded == true){
            // Cleared before navigating so each set causes one redirect. finish() removes this
            // screen from the back stack.
            BibleRepository.seeded=false;
            Intent intent =new Intent(LoginActivity.this,MainActivity.class);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);

        AppInitializer.initialize(this);
        // Comes after AppInitializer.initialize, since FirebaseAuth.getInstance() needs the
        // default Firebase app already initialized.
        FirebaseAuth.getInstance();

        // getSupportActionBar() can return null, so it is checked before hiding.
        if ( getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try{
            // On Android 15+ adjust the window and apply insets to the root view
            if (Build.VERSION.SDK_INT >=35){
                d_2.d0(getWindow(),true);
                View view3 = findViewById(R.id.logincontainer);
                ListenerAdapter insetsListener = new ListenerAdapter(this,12);
                ViewInsets.setOnApplyWindowInsetsListener(view3, insetsListener);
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
        GoogleSignInOptions gso = GoogleSignInOptions.t;
        E_2.i(gso);

        // A fresh set copied from gso.b, so the adjustments below leave gso's own collection
        // untouched.
        HashSet hashSet = new HashSet();

        hashSet.addAll(gso.b);

        String str2 = gso.p;

        // This id takes the place of gso.p in the rebuilt options.
        String string= getString(R.string.default_web_client_id);

        String str = string;

        E_2.e(str);
        // The condition holds only when gso.p is null or already equals the web client id.
        E_2.a("two different server client ids provided", str2 == null || str2.equals(str));
        hashSet.add(GoogleSignInOptions.u);
        if (hashSet.contains(GoogleSignInOptions.x)) {
            Scope scope = GoogleSignInOptions.w;
            if (hashSet.contains(scope)) {
                hashSet.remove(scope);
            }
        }
        Account account = gso.c;

        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.v);
        }

        GoogleSignInOptions mw = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, gso.e, gso.f, str, gso.q, GoogleSignInOptions.c(gso.r), gso.s);

        GoogleSignInOptions options= mw;

        gsc = new SignInClient(this, AuthApis.GOOGLE_SIGN_IN_API, options, new com.google.android.gms.common.api.internal.a_2(0));

        googleSignInText.setOnClickListener(new LoginNavListener(this,0));
        googleSignInImage.setVisibility(View.VISIBLE);
        googleSignInImage.setOnClickListener(new LoginNavListener(this,1));

        signInButton.setOnClickListener(new LoginClickListener(this,0));
        registerLink.setOnClickListener(new LoginClickListener(this,1));

    }


    /**
     * Locks the other inputs while an email sign-in runs. true swaps the button for the progress
     * bar; false restores both.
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
     * Mirrors setEmailLoading for Google sign-in. Here the email button is disabled and the Google
     * text is swapped for its progress bar.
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
