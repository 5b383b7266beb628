/*
 * Casts the fragment's host activity to NotesList and asks it to close the entry. The cast throws
 * if the fragment sits in another activity, and getActivity is null once the fragment is detached.
 */
package widgets;

import android.view.View;

import app.bible.ui.NoteEntryFragment;
import com.dalvitra.amharicbible.NotesList;

/**
 * Close button of the new-note fragment: the notes screen removes the fragment and shows its list.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final NoteEntryFragment fragment;
    public final int kind;

    public ButtonClickListener(NoteEntryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((NotesList) this.fragment.getActivity()).closeNoteEntry();
    }
}
