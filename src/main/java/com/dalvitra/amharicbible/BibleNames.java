/*
 * Sets up the names screen. It looks up the list and no-results views, starts BibleLoadTask kind 1
 * for the names, and binds the search box to SearchQueryListener mode 0. adapter is never assigned
 * in this class.
 */
package com.dalvitra.amharicbible;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Bible names and their meanings (names database) with search; BibleLoadTask kind 1 loads them.
 */
public class BibleNames extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ConstraintLayout noResultsView;
    public List nameList;
    public MarkerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_names);
        setTitle("Bible Names");
        // requireNonNull throws NullPointerException if the theme gives no action bar, unlike
        // About's null check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                // This is the same inset padding from API 35 that the other screens use, here
                // through ListenerAdapter kind 7; any exception is dropped.
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bible_names_root), new ListenerAdapter(this, 7));
            }
        } catch (Exception ignored) {
        }
        recyclerView = findViewById(R.id.names_list);
        noResultsView = findViewById(R.id.names_no_results);
        // Starts empty and non-null.
        nameList = new ArrayList<>();
        // The task's single parameter is the literal string "language".
        new BibleLoadTask(this, 1).execute(new String[]{"language"});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The keyboard shows a Done key instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search Names");
        // Mode 0 is the mode this screen's queries are handled under.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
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
