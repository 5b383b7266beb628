/*
 * Any button that uses this listener just dismisses the dialog, whichever button was pressed.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * Cancel button of the clear-all-highlights dialog (kind 3): closes it and keeps the highlights.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
