/*
 * Lists the user's highlights in a RecyclerView. The list is filled from a background thread at
 * creation and reloaded through BibleLoadTask on every later resume. The toolbar offers a search
 * field whose queries go to a SearchQueryListener, and a delete action that asks for confirmation
 * through a dialog bound to the current MarkerAdapter. Both the system back key and the Up button
 * show a loaded interstitial instead of leaving, setting adShown first, and leave directly when no
 * ad is loaded. On Android 15 and later, the root view gets an insets listener.
 */
package com.dalvitra.amharicbible;

import app.bible.background.BibleLoadTask;

import androidx.appcompat.app.AlertDialog;

import dialogs.CancelListener;
import dialogs.DialogClickListener;

import androidx.core.view.ViewCompat;

import app.inject.ListenerAdapter;

import app.bible.ui.HighlightsLoadTask;
import app.bible.ui.MarkerAdapter;
import app.bible.ui.SearchQueryListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;

public class Highlights extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ConstraintLayout emptyView;
    public SharedPreferences adPreferences;
    public int countTracker;
    /**
     * Raw list of highlights; onCreate starts it empty, and its size decides whether the delete
     * dialog appears.
     */
    public List highlights;
    public boolean backPressFirst = false;

    public Intent intent;
    /**
     * True until the first onResume, which always follows onCreate, so the load started in
     * onCreate is not repeated right away.
     */
    public boolean firstLoad = true;
    public boolean loaded;
    public static int sentinel;
    public MarkerAdapter adapter;

    //google ads
    public InterstitialAd interstitialAd;
    /**
     * Starts true and is set true again just before each interstitial is shown.
     */
    public boolean adShown=true;


    @Override
    public final void onBackPressed() {
        // With an ad loaded, back shows it and skips super, so the activity stays open at that
        // point.
        if (interstitialAd != null) {
            adShown=true;
            interstitialAd.show(Highlights.this);
        }
        else{super.onBackPressed();}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highlights);
        setTitle("Highlights");
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // Any exception during insets setup is ignored, so the screen still goes on to load its
        // list.
        try{
            // On Android 15+ adjust the window and apply insets to the root view
            if (Build.VERSION.SDK_INT >=35){
                WindowCompat.setDecorFitsSystemWindows(getWindow(),true);
                View view3 = findViewById(R.id.main);
                ListenerAdapter insetsListener = new ListenerAdapter(this,11);
                ViewCompat.setOnApplyWindowInsetsListener(view3, insetsListener);
            }
        }
        catch (Exception e){}

        recyclerView = findViewById(R.id.listViewHighlights);
        emptyView = findViewById(R.id.emptyViewHighlights);

        // Created before the load thread starts and before any menu exists, so the size check in
        // onOptionsItemSelected never sees null.
        highlights = new ArrayList<>();

        Runnable task= new HighlightsLoadTask(this,0);

        // The initial load runs off the main thread, and onCreate returns without waiting for it.
        new Thread(task).start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.highlights,menu);
        MenuItem sHighlightsItem = menu.findItem(R.id.searchActionHighlights);
        SearchView searchView = (SearchView) sHighlightsItem.getActionView();
        // The keyboard's action key shows Done rather than a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search Highlights");

        searchView.setOnQueryTextListener(new SearchQueryListener(this,4));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // Same ad-or-finish rule as onBackPressed.
            if(interstitialAd != null) {
                adShown=true;
                interstitialAd.show(Highlights.this);
            }
            else {
                finish();
            }

        }

        if (item.getItemId() == R.id.deleteHighlights) {
            // An empty list only shows a toast. A non-empty one dereferences adapter, so adapter
            // must be set whenever highlights holds items.
            if(highlights.size()>0) {
                MarkerAdapter adapter = this.adapter;
                AlertDialog.Builder clearDialog = new AlertDialog.Builder(adapter.context);
                clearDialog.setIcon(R.drawable.ic_warning_black_24dp);
                clearDialog.setTitle("Clear all Highlights");
                clearDialog.setMessage("Delete all Highlights?");
                // Ok hands the adapter to DialogClickListener and Cancel goes to CancelListener;
                // both receive the argument 3.
                clearDialog.setPositiveButton("Ok",new DialogClickListener(adapter,3));
                clearDialog.setNegativeButton("Cancel", new CancelListener(3));
                clearDialog.show();
            }
            else{
                Toast.makeText(this,"no highlights to delete",Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume(){
        super.onResume();
        try {
            // Reload the highlights when coming back, but not on the first resume
            if (!firstLoad) {
                // Later resumes reload through BibleLoadTask with a single empty-string parameter;
                // any exception from starting it is swallowed.
                String[] params = {""};
                new BibleLoadTask(this, 6).execute(params);
            }
            firstLoad=false;
        }
        catch (Exception e){

        }

    }
}
