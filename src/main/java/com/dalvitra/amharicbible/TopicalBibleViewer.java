/*
 * Loads and shows one topic's verses, lets the user switch the Bible version, and puts an
 * interstitial ad in front of leaving the screen. onCreate resolves the version, sets the label
 * and starts the first load through loadVerses. showVersionPicker offers the six versions in a
 * bottom sheet. A visit counter in adPrefs decides whether an ad is requested, and a loaded ad
 * ends up in interstitialAd through ViewerInterstitialLoadCallback.
 */
package com.dalvitra.amharicbible;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.bible.background.BibleLoadTask;
import app.bible.ui.ViewerInterstitialLoadCallback;
import app.bible.ui.ItemClickListener;
import app.bible.ui.TopicAdapter;
import app.bible.ui.VersionSwitchListener;
import app.inject.ListenerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Verses of one topic (extra "topicName") in the chosen Bible version (BibleLoadTask kind 9). The
 * version label opens a sheet to switch version; back shows a held interstitial first.
 */
public class TopicalBibleViewer extends AppCompatActivity {
    public String topicName;
    /** The version picked (also stored under "version" in versionPrefs). */
    public String bibleVersion;
    /** The version the shown verses were loaded in. */
    public String selectedVersion;
    public SharedPreferences versionPrefs;
    public SharedPreferences adPrefs;
    public List topicVerses;
    public TopicAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView versionLabel;
    /**
     * Null until a load succeeds, and null again if the load fails; onBackPressed checks it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topical_bible_viewer);
        // Also used as the screen title and as the first parameter of each load.
        topicName = getIntent().getStringExtra("topicName");
        setTitle(topicName);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.topical_viewer_root), new ListenerAdapter(this, 17));
            }
        } catch (Exception ignored) {
        }
        recyclerView = findViewById(R.id.topic_verses_list);
        progressBar = findViewById(R.id.topic_verses_progress);
        versionLabel = findViewById(R.id.topic_version_label);
        // Taps on the label are handled by ItemClickListener kind 4.
        versionLabel.setOnClickListener(new ItemClickListener(this, 4));
        // The topic screen keeps its own version choice, starting from the reading version.
        versionPrefs = getSharedPreferences("topicalBibleVersion", MODE_PRIVATE);
        // Picks the topic screen's saved version, else the reading version stored under
        // "bookVersion", else "kjv". For example, with no topic choice and a reading version of
        // "niv", the result is "niv".
        bibleVersion = versionPrefs.getString("version", getSharedPreferences("bookVersion", MODE_PRIVATE).getString("version", "kjv"));
        topicVerses = new ArrayList<>();
        // The label is set before the load starts, so it already shows the version being fetched.
        updateVersionLabel();
        loadVerses();

        // As on the other screens: the interstitial is loaded on every third visit.
        adPrefs = getSharedPreferences("ShowInterstetialAdTopicalBible", MODE_PRIVATE);
        // Trace: the first visit reads the default 1 and stores 2, and the second visit stores 3.
        // The third visit finds 3 and requests an ad without writing the counter.
        int count = adPrefs.getInt("count_tracker", 1);
        if (count == 3) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // Type 1 makes the callback cast this activity as TopicalBibleViewer and store the ad
            // in interstitialAd.
            AdManagerInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new ViewerInterstitialLoadCallback(this, 1));
        } else {
            adPrefs.edit().putInt("count_tracker", count + 1).apply();
        }
    }

    /** Loads the topic's verses in bibleVersion. */
    public final void loadVerses() {
        // Set before the task starts, so it names the version this request used even if
        // bibleVersion changes later.
        selectedVersion = bibleVersion;
        new BibleLoadTask(this, 9).execute(new String[]{topicName, bibleVersion});
    }

    public final void updateVersionLabel() {
        // For example, "kjv" shows as "KJV".
        versionLabel.setText(bibleVersion.toUpperCase());
    }

    /** Bottom sheet with the six versions; each row is a VersionSwitchListener mode (0 rsv ... 5 amp). */
    public final void showVersionPicker() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        // Inflated with no parent, since the sheet becomes its container.
        View content = getLayoutInflater().inflate(R.layout.topic_version_sheet, null);
        // Each listener also receives the sheet itself.
        content.findViewById(R.id.topic_version_rsv).setOnClickListener(new VersionSwitchListener(this, sheet, 0));
        content.findViewById(R.id.topic_version_kjv).setOnClickListener(new VersionSwitchListener(this, sheet, 1));
        content.findViewById(R.id.topic_version_amh).setOnClickListener(new VersionSwitchListener(this, sheet, 2));
        content.findViewById(R.id.topic_version_niv).setOnClickListener(new VersionSwitchListener(this, sheet, 3));
        content.findViewById(R.id.topic_version_nkjv).setOnClickListener(new VersionSwitchListener(this, sheet, 4));
        content.findViewById(R.id.topic_version_amp).setOnClickListener(new VersionSwitchListener(this, sheet, 5));
        sheet.setContentView(content);
        sheet.show();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            // With an ad held, this press shows the ad instead of leaving, and the screen stays
            // open here.
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it meets the same ad check as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
