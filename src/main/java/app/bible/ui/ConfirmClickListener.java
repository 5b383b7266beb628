/*
 * Handles a tap in a bottom sheet about one note: the sheet is always dismissed, and when
 * confirmed is false NoteAdapter.showDeleteDialog is then called with the same adapter and note.
 */
package app.bible.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfirmClickListener implements View.OnClickListener {

    public final NoteAdapter handler;
    public final boolean confirmed;
    public final BottomSheetDialog dialog;
    public final NoteItem item;

    public ConfirmClickListener(NoteAdapter handler, boolean confirmed, BottomSheetDialog dialog, NoteItem item) {
        this.handler = handler;
        this.confirmed = confirmed;
        this.dialog = dialog;
        this.item = item;
    }

    public final void onClick(View it) {
        if (this.confirmed) {
            this.dialog.dismiss();
        } else {
            this.dialog.dismiss();
            NoteAdapter.showDeleteDialog(handler, item);
        }

    }
}
