/*
 * Shows a grid of chapter numbers for one book and loads ads on a background thread. onCreate
 * takes the book name, number, version and chapter count from the launching intent's extras. It
 * builds one ChapterEntry per chapter for ChapterAdapter, registers a back callback and starts
 * AdLoader. bookName and bookVersion are static, so every instance shares them. onResume
 * overwrites both from the saved version preference and retitles the screen in that language.
 */
package com.dalvitra.amharicbible;

import app.bible.BibleRepository;

import androidx.core.view.ViewCompat;

import app.inject.ListenerAdapter;

import app.bible.ui.ChapterAdapter;
import app.bible.ui.ListenerHolder;
import app.bible.ui.AdLoader;
import app.bible.ui.ChapterEntry;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbmz;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class SelectChapter extends AppCompatActivity {
 public static String bookName;
    public static String bookVersion;

    public int chapterCount;
    public String bookNumber;
    public GridView gridView;
    public SharedPreferences preferences;
    public int counter;
    /**
     * Filled outside this class. While it is null, the home button finishes the activity directly
     * instead of showing it.
     */
    public zzbmz interstitialAd;
    public ArrayList<ChapterEntry> chapters;
    public FrameLayout adContainer;
    public AdView adView;
    public AdView bannerAd;
    // Interstitial counter AdLoader reads from and writes back to "count_tracker".
    public int position;

    public boolean resumed = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_select);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        try {
            // From API 35 the root view's window insets go to a ListenerAdapter; any failure here
            // is ignored.
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                View rootView = findViewById(R.id.chapters_screen_layout);

                ViewCompat.setOnApplyWindowInsetsListener(rootView, new ListenerAdapter(this,15));
            }
        } catch (Exception e) {
            //Do nothing
        }

        bookName = getIntent().getExtras().getString("bookName");
        bookNumber = getIntent().getExtras().getString("bookNumber");
        bookVersion = getIntent().getExtras().getString("bookVersion");
        // The count arrives as a string; a missing or non-numeric value throws
        // NumberFormatException and onCreate stops.
        chapterCount = Integer.parseInt(getIntent().getExtras().getString("chapterCount"));
         String chapterTitle = "Chapters ( " + bookName + " )";
        setTitle(chapterTitle);

        gridView = this.findViewById(R.id.chapters_grid_layout);

        this.chapters = new ArrayList<>();

        // the count is kept one past the last chapter from here on
        chapterCount++;
        // After the increment the loop bound is exclusive: a count of "3" becomes 4, giving
        // entries 1, 2 and 3, and the adapter receives "4".
        for (int i = 1; i < chapterCount; i++) {
            ChapterEntry entry = new ChapterEntry();
            entry.chapterNumber = String.valueOf(i);
            this.chapters.add(entry);
        }
        ChapterAdapter grid = new ChapterAdapter(this, chapters, String.valueOf(this.chapterCount), bookNumber);
        gridView.setAdapter(grid);

        getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this, 3));

        // AdLoader runs off the main thread and is given this activity.
        new Thread(new AdLoader(this, 0)).start();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            if (interstitialAd != null)
                interstitialAd.show(SelectChapter.this);
            else finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume and never cleared in this class.
        resumed = true;
        SharedPreferences sharedPreferences = this.getSharedPreferences("bookVersion", 0);
        // Falls back to "kjv" when the preference is unset; Splash writes "amh" there on first
        // run.
        String version = sharedPreferences.getString("version", "kjv");
        bookVersion = version;
        BibleRepository bibleRepository = new BibleRepository(this, 1);
        if (version.equals("amh")) {
            bookName = bibleRepository.getAmharicBookName(String.valueOf(bookNumber));
        } else {
            bookName = bibleRepository.getEnglishBookFromSelection(String.valueOf(bookNumber));
        }
        setTitle("Chapters ( " + bookName + " )");
    }
}
