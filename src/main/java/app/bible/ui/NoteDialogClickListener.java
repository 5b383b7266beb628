/*
 * Handles the buttons on a note's bottom sheets: deleting, opening the note in an edit sheet, and
 * deleting from that edit sheet. The edit branch builds a new sheet whose buttons are bound to it:
 * save gets a NoteSaveClickListener, and delete gets this class again in mode 2. Every branch
 * dismisses the sheet it was given. Deletion always goes through NotesAdapter.showDeleteDialog
 * with the note and its list position.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.data.NotesPojo;

public final class NoteDialogClickListener implements View.OnClickListener {
    /**
     * 0 deletes, 1 opens the edit sheet, and any other value dismisses first and then deletes.
     */
    public final int mode;
    public final NotesAdapter controller;
    public final BottomSheetDialog dialog;
    public final NotesPojo note;
    public final int position;

    /**
     * This constructor always builds a mode 0 (delete) listener.
     */
    public NoteDialogClickListener(int position, BottomSheetDialog dialog, NotesAdapter notesController, NotesPojo notesPojo) {
        this.mode = 0;
        this.controller = notesController;
        this.note = notesPojo;
        this.position = position;
        this.dialog = dialog;
    }

    public NoteDialogClickListener(NotesAdapter notesController, BottomSheetDialog dialog, NotesPojo notesPojo, int position, int mode) {
        this.mode = mode;
        this.controller = notesController;
        this.dialog = dialog;
        this.note = notesPojo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The delete dialog is requested before the menu sheet closes; the default branch
                // does the same two steps in reverse order.
                NotesAdapter.showDeleteDialog(this.controller, this.note, this.position);
                this.dialog.dismiss();
                return;
            case 1:
                // The menu sheet is dismissed before the edit sheet is built and shown.
                this.dialog.dismiss();
                NotesAdapter notesController = this.controller;
                NotesPojo notesPojo = this.note;
                int position = this.position;
                BottomSheetDialog confirmDialog = new BottomSheetDialog(notesController.activity);
                View inflate = LayoutInflater.from(notesController.activity).inflate(R.layout.bible_reference_note, (ViewGroup) view.findViewById(R.id.reference_layout), false);
                TextView textView = (TextView) inflate.findViewById(R.id.header);
                EditText editText = (EditText) inflate.findViewById(R.id.theText);
                // A limit of zero or less leaves the editor at its default width.
                int width = notesController.limit;
                if (width > 0) {
                    editText.setWidth(width);
                }
                Button button = (Button) inflate.findViewById(R.id.save);
                Button button2 = (Button) inflate.findViewById(R.id.delete);
                // User notes show their name as stored. Verse notes have each "#" replaced, so a
                // name such as "John 3#16" displays as "Note - John 3 : 16".
                if (notesPojo.getUserNote().booleanValue()) {
                    textView.setText("Note - " + notesPojo.getNoteName());
                } else {
                    textView.setText("Note - " + notesPojo.getNoteName().replaceAll("#", " : "));
                }
                editText.setFocusableInTouchMode(true);
                button2.setText("Delete");
                // The editor is prefilled with the current text, which NoteSaveClickListener
                // compares against so that unchanged text is not saved.
                editText.setText(notesPojo.getNote());
                button.setOnClickListener(new NoteSaveClickListener(notesController, editText, notesPojo, position, confirmDialog));
                button2.setOnClickListener(new NoteDialogClickListener(notesController, confirmDialog, notesPojo, position, 2));
                confirmDialog.setDismissWithAnimation(true);
                confirmDialog.setContentView(inflate);
                confirmDialog.show();
                return;
            default:
                this.dialog.dismiss();
                NotesAdapter.showDeleteDialog(this.controller, this.note, this.position);
                return;
        }
    }
}
