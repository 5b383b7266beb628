/*
 * Sets up the sign-up form with the action bar hidden, inset padding on API 35 and later, and
 * click listeners on the create button and the sign-in link. showProgress switches the form in and
 * out of its busy state.
 */
package com.dalvitra.amharicbible;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import androidx.core.view.WindowCompat;

import app.bible.ui.AccountClickListener;
import app.inject.ListenerAdapter;

/**
 * E-mail sign-up screen. The create button checks the form and creates the account
 * (AccountClickListener mode 0); the link back to sign-in closes the screen (mode 1).
 */
public class CreateAccountActivity extends AppCompatActivity {
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmInput;
    public Button createButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        if (getSupportActionBar() != null) {
            // The screen shows no action bar even if the theme provides one.
            getSupportActionBar().hide();
        }
        // As on the login screen: on Android 15+ the root view gets the system-bar insets.
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.create_account_container), new ListenerAdapter(this, 9));
            }
        } catch (Exception ignored) {
        }
        emailInput = findViewById(R.id.create_email_input);
        passwordInput = findViewById(R.id.create_password_input);
        confirmInput = findViewById(R.id.create_confirm_input);
        createButton = findViewById(R.id.create_account_button);
        progressBar = findViewById(R.id.create_account_progress);
        TextView signInLink = findViewById(R.id.back_to_sign_in);

        // Both listeners hold this activity; the mode alone tells create apart from going back.
        createButton.setOnClickListener(new AccountClickListener(this, 0));
        signInLink.setOnClickListener(new AccountClickListener(this, 1));
    }

    /**
     * true locks the form and swaps the create button for the progress bar; false restores both.
     */
    public final void showProgress(boolean show) {
        // showProgress reads fields set in onCreate, so calling it before onCreate throws
        // NullPointerException.
        emailInput.setEnabled(!show);
        passwordInput.setEnabled(!show);
        // The sign-in link is not disabled, so it stays tappable while busy.
        confirmInput.setEnabled(!show);
        // For example, showProgress(true) hides the button and shows the bar, and
        // showProgress(false) reverses this.
        createButton.setVisibility(show ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
