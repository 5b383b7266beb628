/*
 * Screen for verses grouped by topic. onCreate sets up the layout and, from API 35, an inset
 * listener, then starts BibleLoadTask with 8 and the argument "language". The search box in the
 * options menu sends its queries to SearchQueryListener. The public fields are left for the task
 * and listener to use, and the adapter is never assigned here.
 */
package com.dalvitra.amharicbible;

import app.bible.background.BibleLoadTask;

import androidx.core.view.ViewCompat;

import app.inject.ListenerAdapter;

import app.bible.ui.FilterableTextAdapter;
import app.bible.ui.SearchQueryListener;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShortTopicalBible extends AppCompatActivity  {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView messageView;
    public FilterableTextAdapter adapter;
    /**
     * Created empty in onCreate; this class never fills it.
     */
    public List topics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_topical_bible);
        setTitle("Verses by Topics");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                View rootView = findViewById(R.id.bookmarks_screen_layout);

                ViewCompat.setOnApplyWindowInsetsListener(rootView, new ListenerAdapter(this,16));
            }
        } catch (Exception e) {
            //Do nothing
        }
        // Views are looked up after setContentView, which must come first for findViewById to find
        // them.
        recyclerView = (RecyclerView) findViewById(R.id.bookmarks_recycler_view);

        messageView = (TextView) findViewById(R.id.message_view);
        progressBar =  findViewById(R.id.loading);
        topics = new ArrayList<>();


        // Started only after all the fields above are assigned, and receives this activity.
        new BibleLoadTask(ShortTopicalBible.this, 8).execute(new String[]{"language"});

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard's action key becomes Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search ");
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 6));

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // The up arrow closes this screen.
            ShortTopicalBible.this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
