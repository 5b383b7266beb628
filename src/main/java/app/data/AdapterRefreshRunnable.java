/*
 * Forwards each change that a list diff reports to the held RecyclerView adapter, so only the
 * affected rows are rebound and animated instead of the whole list.
 */
package app.data;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 9 only keeps the adapter for a bookmark row holder. Modes 10, 11 and 12 (the notes list)
 * receive the list changes of a diff and pass them to the adapter.
 */
public class AdapterRefreshRunnable implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public AdapterRefreshRunnable(RecyclerView.Adapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onInserted(int position, int count) {
        // Positions and counts pass through as given; for example, onInserted(3, 2) marks rows 3
        // and 4 as new.
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload goes through unchanged, so the adapter can do a partial bind of a changed
        // row.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
