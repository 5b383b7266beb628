/*
 * Saves or removes the note typed in the verse-note sheet. Non-empty text is written to every
 * version through BibleRepository and inserted with a timestamp into the notes table through
 * BibleDatabaseHelper. It is then copied into the NoteItem and shown by refreshing the adapter.
 * Empty text goes to the adapter's deleteNote instead, and the sheet is dismissed in both cases.
 */
package app.bible.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.bible.BibleRepository;

/**
 * Save button of the reader's verse-note sheet. Empty text deletes the note; other text is written
 * to the verse in every version and to the notes list, keyed "book chapter:verse".
 */
public final class NoteSaveListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final EditText input;
    public final NoteItem item;
    public final BottomSheetDialog dialog;
    public final int mode;

    public NoteSaveListener(NoteAdapter adapter, EditText input, NoteItem item, BottomSheetDialog dialog, int mode) {
        this.adapter = adapter;
        this.input = input;
        this.item = item;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        NoteAdapter adapter = this.adapter;
        String text = this.input.getText().toString();
        // Only a completely empty string deletes; text made only of spaces is saved as a note.
        if (text.equals("")) {
            adapter.deleteNote(this.item, Boolean.TRUE);
        } else {
            // The book key is the adapter's layoutRes turned into a string, and the same value is
            // used for both stores below.
            String book = String.valueOf(adapter.layoutRes);
            // updateColorAll writes the note column of every version database.
            new BibleRepository(adapter.context, 1).updateColorAll(book, adapter.chapterNumber, this.item.verse, text);
            String noteName = adapter.bookName + " " + adapter.chapterNumber + ":" + this.item.verse;
            new BibleDatabaseHelper(adapter.context).insertNoteWithTime(noteName, text, book, adapter.chapterNumber, this.item.verse, adapter.bookName, adapter.versionCode, Boolean.FALSE);
            // The item is changed before notifyDataSetChanged, so the rebound row shows the new
            // note.
            this.item.note = text;
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.context, "Note successfully saved", Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
    }
}
