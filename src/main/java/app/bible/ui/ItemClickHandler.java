/*
 * Handles taps on a verse row for a NoteAdapter. Mode 0 builds a bottom sheet from the add-notes
 * layout, fills its heading and text box from the adapter and the tapped NoteItem, and wires the
 * save and delete buttons to listeners that receive the same adapter, item and sheet. Other modes
 * build a confirmation alert whose Ok button hands the verse to DeleteConfirmListener and whose
 * Cancel button uses DismissClickListener.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvitra.amharicbible.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs.DismissClickListener;

/**
 * Mode 0 opens the note editor for a verse; any other mode asks whether to delete its bookmark.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int mode;
    public final NoteAdapter owner;
    public final NoteItem item;

    public ItemClickHandler(NoteAdapter owner, NoteItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NoteAdapter noteAdapter = this.owner;
                BottomSheetDialog confirmDialog = new BottomSheetDialog(noteAdapter.context);
                LayoutInflater from = LayoutInflater.from(noteAdapter.context);
                ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.linearlayout);
                // The parent is passed only to derive layout params; with attachToRoot false the
                // view is not added to it. The parent is looked up inside the tapped view and may
                // be null.
                View dialogView = from.inflate(R.layout.activity_add_notes, viewGroup, false);
                TextView textView = (TextView) dialogView.findViewById(R.id.tvHeading);
                EditText editText = (EditText) dialogView.findViewById(R.id.etNote);
                // viewMode doubles as a width in pixels for the note field; zero or a negative
                // value leaves the layout's own width.
                if (noteAdapter.viewMode > 0) {
                    editText.setWidth(noteAdapter.viewMode);
                }
                Button button = (Button) dialogView.findViewById(R.id.btnSaveNote);
                Button button2 = (Button) dialogView.findViewById(R.id.btnDelete);
                StringBuilder sb = new StringBuilder();
                sb.append(noteAdapter.bookName)
                        .append(" ")
                        .append(noteAdapter.chapterNumber)
                        .append(" vs ")
                        .append(this.item.verse);
                // The heading reads e.g. "Note : John 3 vs 16" for book John, chapter 3, verse 16.
                textView.setText("Note : " + sb.toString());
                editText.setFocusableInTouchMode(true);
                button2.setText("Delete");
                editText.setText(this.item.note);
                // The save listener is handed this exact EditText and sheet, while the delete
                // listener gets the sheet and item but not the field.
                button.setOnClickListener(new NoteSaveListener(noteAdapter, editText, this.item, confirmDialog, 0));
                button2.setOnClickListener(new ComponentClickListener(noteAdapter, confirmDialog, this.item, 1));
                confirmDialog.setDismissWithAnimation(true);
                confirmDialog.setContentView(dialogView);
                confirmDialog.show();
                return;
            default:
                NoteAdapter noteAdapter2 = this.owner;
                // Strips every digit and space from the title, e.g. "1 John" becomes "John" and
                // "Song of Songs" becomes "SongofSongs".
                String replaceAll = noteAdapter2.title.replaceAll("[0-9 ]", "");
                NoteItem noteItem = this.item;
                String str = noteItem.verse;
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(noteAdapter2.context);
                alertBuilder.setIcon(R.drawable.icon1);
                // The title comes out as e.g. "John  3 : 16", with two spaces after the book.
                alertBuilder.setTitle(new StringBuilder(replaceAll).append("  ")
                        .append(noteAdapter2.chapterNumber)
                        .append(" : ")
                        .append(str)
                        .toString());
                alertBuilder.setMessage("Delete this bookmark?");

                // The verse string read here is the one DeleteConfirmListener uses for the
                // repository update.
                alertBuilder.setPositiveButton("Ok", new DeleteConfirmListener(noteAdapter2, str, noteItem));
                alertBuilder.setNegativeButton(android.R.string.cancel, new DismissClickListener(1));
                alertBuilder.show();
                return;
        }
    }
}
