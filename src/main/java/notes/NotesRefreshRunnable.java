package notes;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.bible.ui.NotesAdapter;

/**
 * Passes the list changes of the notes diff to the notes adapter.
 */
public final class NotesRefreshRunnable implements ListUpdateCallback {
    public final NotesAdapter adapter;
    public final int mode;

    public NotesRefreshRunnable(NotesAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onInserted(int position, int count) {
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
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
