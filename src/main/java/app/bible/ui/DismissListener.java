/*
 * Holds one dialog reference per instance, so each prompt's close button needs its own listener.
 */
package app.bible.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the main screen's prompt dialogs: 0 the rate prompt, 1 the search dialog, 2 the
 * quiz prompt, 3 the verse-of-the-day dialog. Every kind just dismisses its dialog.
 */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
