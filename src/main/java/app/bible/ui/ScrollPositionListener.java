/*
 * Records the first visible verse of the current chapter on each scroll, both in preferences and
 * in the viewer's lastPosition, which HighlightLayoutManager reads after layout. Scroll state
 * changes are ignored.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitra.amharicbible.BookViewer;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final BookViewer viewer;
    public final HighlightLayoutManager layoutManager;

    public ScrollPositionListener(BookViewer bookViewer, HighlightLayoutManager highlightLayoutManager) {
        this.viewer = bookViewer;
        this.layoutManager = highlightLayoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        HighlightLayoutManager highlightLayoutManager = this.layoutManager;
        // -1 means no item is visible, as in an empty list, and then nothing is saved.
        int position = highlightLayoutManager.findFirstVisibleItemPosition();
        if (position != -1) {
            BookViewer bookViewer = this.viewer;
            SharedPreferences.Editor edit = bookViewer.lastPositionPrefs.edit();
            // The key is bookName followed by chapterNumber, so "John" chapter 3 gives "John3".
            // apply() writes asynchronously, and each scroll overwrites the stored value.
            edit.putInt(bookViewer.bookName + bookViewer.chapterNumber, position);
            edit.apply();
            bookViewer.lastPosition = position;
            View lastView = highlightLayoutManager.findViewByPosition(highlightLayoutManager.findLastCompletelyVisibleItemPosition());
            if (lastView != null) {
                highlightLayoutManager.getPosition(lastView);
            }
        }
    }
}
