/*
 * Supplies DiffUtil with sizes and comparisons for four list kinds chosen by mode, casting items
 * of both lists to the matching type. Each kind has a single key: verse numbers for bookmarks,
 * current time for highlights, entryKey for history and inserted time for notes. Both comparison
 * methods check that same key, so an item with an unchanged key is treated as unchanged even if
 * its other fields differ.
 */
package app.bible.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import java.util.List;
import java.util.Objects;

/**
 * Diff callback for bookmark (0), highlight (1), history (2) and note (other) lists.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final int mode;
    public final List oldList;
    public final List newList;

    /**
     * Both lists must hold the type for the given mode, or the casts throw ClassCastException.
     */
    public ListDiffCallback(List oldList, List newList, int mode) {
        this.mode = mode;
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        switch (mode) {
            case 0:
                // Objects.equals treats two null keys as equal.
                return Objects.equals(((BookMarksPojo) oldList.get(i)).getVerse_numbers(), ((BookMarksPojo) newList.get(i2)).getVerse_numbers());
            case 1:
                return Objects.equals(((HighLightsPojo) oldList.get(i)).getCurrentTime(), ((HighLightsPojo) newList.get(i2)).getCurrentTime());
            case 2:
                return Objects.equals(((HistoryEntry) oldList.get(i)).entryKey, ((HistoryEntry) newList.get(i2)).entryKey);
            default:
                // Unlike the other modes this calls equals on the old item's inserted time, so a
                // null there throws NullPointerException.
                return ((NotesPojo) oldList.get(i)).getInserted_time().equals(((NotesPojo) newList.get(i2)).getInserted_time());
        }
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        // Uses the same key as areItemsTheSame, so any item judged the same is also reported as
        // unchanged and never gets a content-change update.
        switch (mode) {
            case 0:
                return Objects.equals(((BookMarksPojo) oldList.get(i)).getVerse_numbers(), ((BookMarksPojo) newList.get(i2)).getVerse_numbers());
            case 1:
                return Objects.equals(((HighLightsPojo) oldList.get(i)).getCurrentTime(), ((HighLightsPojo) newList.get(i2)).getCurrentTime());
            case 2:
                return Objects.equals(((HistoryEntry) oldList.get(i)).entryKey, ((HistoryEntry) newList.get(i2)).entryKey);
            default:
                return ((NotesPojo) oldList.get(i)).getInserted_time().equals(((NotesPojo) newList.get(i2)).getInserted_time());
        }
    }

    @Override
    public final int getNewListSize() {
        // Every mode returns the new list's size; the switch changes nothing.
        switch (mode) {
            case 0:
                return newList.size();
            case 1:
                return newList.size();
            case 2:
                return newList.size();
            default:
                return newList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (mode) {
            case 0:
                return oldList.size();
            case 1:
                return oldList.size();
            case 2:
                return oldList.size();
            default:
                return oldList.size();
        }
    }
}
