/*
 * Handles clicks on the search dialog's buttons, and the mode picks the action. Mode 0 closes the
 * dialog and drops the results, mode 1 drops them and starts a new search, mode 2 opens the
 * results screen, and any other mode stops the running search. Every action goes through the
 * request's activity. Its searchResults list is the same instance handed to the results adapter
 * and the close listener built here, so clearing it empties what they show.
 */
package app.bible.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleRepository;
import com.dalvitra.amharicbible.MainActivity;

import java.util.List;
import java.util.Objects;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;
import com.dalvitra.amharicbible.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchRequest request;

    /**
     * n becomes the mode. Any value other than 0, 1 and 2 makes the click cancel the search task.
     */
    public DialogClickListener(final SearchRequest request, final int n) {
        this.mode = n;
        this.request = request;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final MainActivity activity = this.request.activity;
                // This clears the list held by the activity itself, so any adapter still bound to
                // that list sees it empty.
                activity.searchResults.clear();
                activity.searchDialog.dismiss();
                return;
            }
            case 1: {
                final MainActivity activity = this.request.activity;
                activity.searchResults.clear();
                // openSearch runs before the dismiss, so the current dialog closes only after the
                // new search has been started.
                activity.openSearch();
                activity.searchDialog.dismiss();
                return;
            }
            case 2: {
                final MainActivity activity = this.request.activity;
                Toast.makeText(activity, "showing results", 0).show();
                final List searchResults = activity.searchResults;
                final String query = this.request.query;
                // The results screen replaces the main content, and INVISIBLE keeps the main
                // view's layout space.
                activity.searchResultsView.setVisibility(View.VISIBLE);
                activity.mainContentView.setVisibility(View.INVISIBLE);
                final RecyclerView recyclerView = activity.findViewById(R.id.search_results_list);
                final ImageView imageView = activity.findViewById(R.id.search_back);
                final ImageView imageView2 = activity.findViewById(R.id.search_again);
                final ImageView imageView3 = activity.findViewById(R.id.search_close);
                ((TextView)activity.findViewById(R.id.search_results_title)).setText(activity.searchResultCount + " Search results for " + query);
                imageView2.setOnClickListener(new NavClickListener(activity, 2));
                imageView.setOnClickListener(new NavClickListener(activity, 3));
                imageView3.setOnClickListener(new ItemClickListener(activity, searchResults, 2));
                final SearchResultAdapter adapter = new SearchResultAdapter(activity, searchResults, query);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
                final FastScrollerBuilder recyclerFastScroller = new FastScrollerBuilder(recyclerView);
                recyclerFastScroller.useDefaultStyle();
                final Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.fast_scroll_thumb);
                // This throws NullPointerException if the thumb drawable cannot be loaded, so the
                // scroller is never built and the dialog stays open.
                Objects.requireNonNull(drawable);
                recyclerFastScroller.setThumbDrawable(drawable);
                recyclerFastScroller.build();
                activity.searchDialog.dismiss();
                return;
            }
            default: {
                // Passing true allows the task's worker thread to be interrupted. The static flag
                // is set whether or not the task had already finished.
                this.request.searchTask.cancel(true);
                BibleRepository.initialized = true;
                return;
            }
        }
    }
}
