/*
 * Handles the three actions in a note's menu sheet: opening the noted verse in the reader, copying
 * the note to the clipboard, and sharing it. Copy and share both build their text through
 * NotesAdapter.buildShareText from the note's name and body. Every branch dismisses the sheet
 * after its action.
 */
package app.bible.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.data.NotesPojo;

public final class NoteMenuClickListener implements View.OnClickListener {
    /**
     * 0 opens the verse, 1 copies, and any other value shares.
     */
    public final int action;
    public final NotesAdapter controller;
    public final NotesPojo note;
    public final BottomSheetDialog dialog;

    public NoteMenuClickListener(int action, BottomSheetDialog dialog, NotesAdapter notesController, NotesPojo notesPojo) {
        this.action = action;
        this.controller = notesController;
        this.note = notesPojo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotesAdapter notesController = this.controller;
                Intent intent = new Intent(notesController.activity, BookViewer.class);
                NotesPojo notesPojo = this.note;
                intent.putExtra("bookName", notesPojo.getBookName());
                intent.putExtra("bookNumber", notesPojo.getBook());
                intent.putExtra("chapterNumber", notesPojo.getChapter());
                // chapterCount is passed as the string "0", not as a number.
                intent.putExtra("chapterCount", "0");
                intent.putExtra("bookVersion", notesPojo.getBook_version());
                // The stored verse number minus one becomes lastPosition, so verse "16" gives 15.
                // A non-numeric verseNumber throws NumberFormatException here, before anything
                // starts or the sheet is dismissed.
                intent.putExtra("lastPosition", Integer.parseInt(notesPojo.getVerseNumber()) - 1);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK and 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so
                // any activities above an existing reader in the task are cleared.
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                notesController.activity.startActivity(intent);
                this.dialog.dismiss();
                return;
            case 1:
                NotesPojo notesPojo2 = this.note;
                String noteName = notesPojo2.getNoteName();
                String note = notesPojo2.getNote();
                notesPojo2.getUserNote();
                NotesAdapter notesController2 = this.controller;
                String buildShareText = NotesAdapter.buildShareText(notesController2, noteName, note);
                // The long toast is shown before the copy is tried, and copy failures are
                // swallowed, so it appears even when nothing reached the clipboard.
                Toast.makeText(notesController2.activity, "Copied to Clipboard", 1).show();
                try {
                    ((ClipboardManager) notesController2.activity.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("WordKeeper", buildShareText));
                } catch (Exception ignored) {
                }
                this.dialog.dismiss();
                return;
            default:
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                NotesPojo notesPojo3 = this.note;
                String noteName2 = notesPojo3.getNoteName();
                String note2 = notesPojo3.getNote();
                notesPojo3.getUserNote();
                NotesAdapter notesController3 = this.controller;
                String buildShareText2 = NotesAdapter.buildShareText(notesController3, noteName2, note2);
                intent2.putExtra("android.intent.extra.TEXT", buildShareText2);
                intent2.setType("text/plain");
                // The chooser title uses the raw note name, while the shared text comes from
                // buildShareText.
                notesController3.activity.startActivity(Intent.createChooser(intent2, "Share " + notesPojo3.getNoteName()));
                this.dialog.dismiss();
                return;
        }
    }
}
