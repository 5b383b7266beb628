/*
 * Shows the reading history in a RecyclerView with an empty-state view, and filters it from the
 * action-bar search. The history list, adapter and flags are kept in public fields. The load
 * itself is BibleLoadTask kind 10, and the search box hands its text to SearchQueryListener kind
 * 7. onCreate runs the first load; onResume repeats it only from the second resume onward, so
 * coming back from another screen refreshes the list without a double load at start.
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
 * Reading history (chapters opened, newest data from the history table) with search. BibleLoadTask
 * kind 10 (its default kind) loads it; resumes after the first reload it.
 */
public class VerseHistory extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ConstraintLayout emptyView;
    public List history;
    public MarkerAdapter adapter;
    public boolean loaded = false;
    public boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse_history);
        setTitle("History");
        // requireNonNull throws right away if the theme provides no action bar, instead of failing
        // later on the call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.history_root), new ListenerAdapter(this, 19));
            }
        } catch (Exception ignored) {
        }
        recyclerView = findViewById(R.id.history_list);
        emptyView = findViewById(R.id.history_empty);
        // Starts empty, so the list is never null before the first load has finished.
        history = new ArrayList<>();
        // The load runs asynchronously, so the views above must be looked up before it starts.
        new BibleLoadTask(this, 10).execute(new String[]{"language"});
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate; skipping that first call avoids a second
        // load beside the one onCreate started. Example: create, resume (skipped), open a chapter,
        // back, resume (reloads).
        if (!firstResume) {
            new BibleLoadTask(this, 10).execute(new String[]{"language"});
        }
        firstResume = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The keyboard shows Done instead of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search History");
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 7));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still runs, so other items keep the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
