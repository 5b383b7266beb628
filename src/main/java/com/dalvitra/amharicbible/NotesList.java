package com.dalvitra.amharicbible;

import app.bible.background.BibleLoadTask;

import app.bible.ui.NotesAdapter;
import app.bible.ui.NoteEntryFragment;
import app.bible.ui.SearchQueryListener;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.inject.ListenerAdapter;

public class NotesList extends AppCompatActivity

{
    public RecyclerView recyclerView;
    public ConstraintLayout emptyView;
    public NotesAdapter adapter;
    public List notes;
   
    public boolean loaded = false;

    public NoteEntryFragment noteFragment;
    public boolean fragmentOpen;
    public FragmentManager fragmentManager;
    public boolean firstResume = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_saved_notes);
        this.setTitle("Notes");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    try
    {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);
            View dr = findViewById(R.id.main_content);
            ViewCompat.setOnApplyWindowInsetsListener(dr, new ListenerAdapter(NotesList.this, 14));


        }
    }catch (Exception e)
    {

    }
        recyclerView = (RecyclerView) findViewById(R.id.recycle_list);

        emptyView = (ConstraintLayout) findViewById(R.id.empty_note);

        notes = new ArrayList<>();

        String[] params = new String[]{"language"};
        // Initial load. onResume skips the first resume, so the notes are not loaded twice on
        // start.
        new BibleLoadTask(this, 7).execute(params);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.activity_all_notes_search_new, menu);

        final MenuItem searchItem = menu.findItem(R.id.container_book_top_searchView_activity_book);

        final SearchView searchViewAndroidActionBar = (SearchView) searchItem.getActionView();
        // The keyboard shows Done instead of a search key.
        searchViewAndroidActionBar.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchViewAndroidActionBar.setQueryHint("Search Notes");

        searchViewAndroidActionBar.setOnQueryTextListener(new SearchQueryListener(this, 5));

        return true;

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            finish();
        }
        // Open the note entry fragment over the list.
        if (id == R.id.menu_item_newNote && !fragmentOpen

                ) {
            fragmentOpen = true;
            recyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.INVISIBLE

            );

            fragmentManager = getSupportFragmentManager();

            NoteEntryFragment fragment = new NoteEntryFragment();
            Bundle args = new Bundle();
            args.putString("ARG_PARAM1", "uri");
            args.putString("ARG_PARAM2", "path");
            fragment.setArguments(args);
            noteFragment = fragment;

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container_verse2, noteFragment);
            ft.commit();

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Later resumes reload, picking up notes changed while the screen was away.
            if (!firstResume) {
                String[] params = new String[]{"language"};
                new BibleLoadTask(this, 7).execute(params);
            }
            firstResume = false;
        } catch (Exception ex) {
        }

    }

    /**
     * Uses the fragmentManager and noteFragment set when the entry was opened, so calling it
     * before that fails.
     */
    public final void closeNoteEntry() {


        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(noteFragment);
        ft.commit();

        recyclerView.setVisibility(View.VISIBLE);
        // Rebuilds the list before the empty check, so the visibility matches the current notes.
        setupList();


        if (notes.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }

        fragmentOpen = false;


    }

    public final void setupList() {


        int maxHeight = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // half of the screen height
            int height = displayMetrics.heightPixels;
            // For example, a screen 2400 px tall gives 1200. If the metrics call fails, 0 is
            // passed on.
            maxHeight = (int) (height / 2);

        } catch (Exception ex) {
        }

        // A new adapter and layout manager are created on each call, so the list starts again from
        // the top.
        adapter = new NotesAdapter(this, notes, emptyView, maxHeight);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();


        if (!loaded) {
            loaded = true;
        }


    }


}
