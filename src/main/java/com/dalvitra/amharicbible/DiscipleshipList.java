/*
 * Sets up the lessons screen. It looks up the list, progress bar and no-results view, starts
 * BibleLoadTask kind 4 to read the lessons, and binds the search box to SearchQueryListener mode
 * 3. Nothing in this class hides the progress bar or assigns adapter.
 */
package com.dalvitra.amharicbible;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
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
import app.bible.ui.FilterableTextAdapter;
import app.bible.ui.SearchQueryListener;
import app.inject.ListenerAdapter;

/**
 * Discipleship lessons listed from assets/discipleship.json (BibleLoadTask kind 4), with search.
 * A row opens the lesson in DiscipleshipViewer.
 */
public class DiscipleshipList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView noResultsView;
    public List lessons;
    public FilterableTextAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipleship_list);
        setTitle("Discipleship");
        // Throws NullPointerException if the theme has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        try {
            // Edge-to-edge padding from API 35 through ListenerAdapter kind 10; any exception is
            // dropped.
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.discipleship_list_root), new ListenerAdapter(this, 10));
            }
        } catch (Exception ignored) {
        }
        recyclerView = findViewById(R.id.discipleship_list);
        progressBar = findViewById(R.id.discipleship_progress);
        noResultsView = findViewById(R.id.discipleship_no_results);
        // Starts empty and non-null.
        lessons = new ArrayList<>();
        // The task gets the literal string "language" as its only argument.
        new BibleLoadTask(this, 4).execute(new String[]{"language"});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The keyboard shows a Done key instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search Lessons");
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 3));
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
