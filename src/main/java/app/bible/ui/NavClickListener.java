/*
 * Handles a tap on an icon of MainActivity's search-results panel. Action 2 calls openSearch. Any
 * other action hides searchResultsView and shows mainContentView again, and leaves the stored
 * results as they are.
 */
package app.bible.ui;

import android.view.View;

import com.dalvitra.amharicbible.MainActivity;

/**
 * Icons of the search-results panel: 2 opens the search dialog again, 3 goes back to the book list
 * (the results stay for the next "show results").
 */
public final class NavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public NavClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Only the exact value 2 reopens the search; every other action, not just 3, takes the
        // else branch.
        if (this.action == 2) {
            activity.openSearch();
        } else {
            activity.searchResultsView.setVisibility(View.GONE);
            activity.mainContentView.setVisibility(View.VISIBLE);
        }
    }
}
