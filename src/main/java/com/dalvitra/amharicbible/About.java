/*
 * Sets up the About screen with an Up arrow, system-bar insets on newer Android versions, and a
 * version line read from the package manager.
 */
package com.dalvitra.amharicbible;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import androidx.core.view.WindowCompat;

import app.inject.ListenerAdapter;

/**
 * Shows the app name and its version.
 */
public class About extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The bar is null under a theme without one, so the title and Up arrow are set only when
        // it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("About");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Same edge-to-edge handling as the other screens (ListenerAdapter kind 6 pads the root).
        try {
            // VANILLA_ICE_CREAM is API 35, from which apps are drawn edge to edge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.about_root), new ListenerAdapter(this, 6));
            }
        } catch (Exception ignored) {
        }
        TextView versionText = findViewById(R.id.about_version);
        try {
            // versionName comes from this app's own installed package.
            versionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the line is left blank.
            versionText.setText("");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, and the call still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
