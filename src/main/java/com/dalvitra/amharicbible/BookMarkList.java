/*
 * Sets up the bookmarks screen and loads its list through BibleLoadTask kind 2, once from onCreate
 * and again on every later resume. The search box is bound to SearchQueryListener mode 1.
 */
package com.dalvitra.amharicbible;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.bible.background.BibleLoadTask;
import app.bible.ui.MarkerAdapter;
import app.bible.ui.SearchQueryListener;
import app.inject.ListenerAdapter;

/**
 * Saved bookmarks with search. BibleLoadTask kind 2 reads them and builds the adapter on the first
 * load; later loads (each resume after the first) update the same adapter.
 */
public class BookMarkList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ImageView emptyImage;
    public List bookmarks;
    public MarkerAdapter adapter;
    public boolean loaded = false;
    /**
     * Skips the reload on the resume that directly follows onCreate, which has already started a
     * load.
     */
    public boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        setTitle("Bookmarks");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                // Inset padding from API 35 through ListenerAdapter kind 8; any exception is
                // ignored.
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bookmarks_root), new ListenerAdapter(this, 8));
            }
        } catch (Exception ignored) {
        }
        recyclerView = findViewById(R.id.bookmarks_list);
        emptyView = findViewById(R.id.bookmarks_empty_text);
        emptyImage = findViewById(R.id.bookmarks_empty_image);
        // Starts empty and non-null.
        bookmarks = new ArrayList<>();
        new BibleLoadTask(this, 2).execute(new String[]{"language"});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: on opening, onCreate loads and onResume sees firstResume true, so it only clears
        // the flag. Coming back from another screen, onResume loads again, so bookmarks changed
        // elsewhere show up.
        if (!firstResume) {
            new BibleLoadTask(this, 2).execute(new String[]{"language"});
        }
        // Cleared after the check, so only the very first resume is skipped.
        firstResume = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The keyboard shows a Done key, and the hint names bookmarks.
        searchView.setQueryHint("Search Bookmarks");
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
