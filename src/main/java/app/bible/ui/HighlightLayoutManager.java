/*
 * Lays the verse list out vertically and, after a layout pass, can briefly highlight one verse.
 * When openedFromPosition is true, the next completed layout clears the flag and fades the
 * background of the row at lastPosition, a value ScrollPositionListener also updates while
 * scrolling.
 */
package app.bible.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.R;

import java.util.Objects;

public final class HighlightLayoutManager extends LinearLayoutManager {
    public final BookViewer viewer;

    public HighlightLayoutManager(BookViewer bookViewer) {
        // Orientation 1 is VERTICAL, and the layout is not reversed.
        super(bookViewer, 1, false);
        this.viewer = bookViewer;
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        BookViewer bookViewer = this.viewer;
        int position = bookViewer.lastPosition;
        try {
            if (bookViewer.openedFromPosition) {
                // The flag is cleared before the lookup, so a failed lookup or animation is not
                // retried on later layouts.
                bookViewer.openedFromPosition = false;
                RecyclerView.ViewHolder holder = bookViewer.verseList.findViewHolderForAdapterPosition(position);
                // If the row at lastPosition is not laid out, this throws, and the catch below
                // skips the highlight silently.
                Objects.requireNonNull(holder);
                // Fades the row background from white to the highlight colour over 3.5 seconds
                // after a 200 ms delay, ending on the highlight colour.
                ObjectAnimator animator = ObjectAnimator.ofObject(holder.itemView, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(bookViewer.getResources().getColor(R.color.white)), Integer.valueOf(bookViewer.getResources().getColor(R.color.highlight_color)));
                animator.setDuration(3500L);
                animator.setStartDelay(200L);
                animator.start();
            }
        } catch (Exception ignored) {
        }
    }
}
