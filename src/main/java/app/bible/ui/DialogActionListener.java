/*
 * Wraps a MenuOptionListener that is built once from the same activity, dialog and kind, and
 * forwards each click to it.
 */
package app.bible.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvitra.amharicbible.MainActivity;

/**
 * Action button of the main screen's prompt dialogs, the same listener as MenuOptionListener under
 * another name: 0 opens the Bible quiz, 1 the verse of the day, 2 the store page to rate the app.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final MenuOptionListener listener;

    public DialogActionListener(MainActivity activity, AlertDialog dialog, int kind) {
        this.listener = new MenuOptionListener(activity, dialog, kind);
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed on unchanged, so what each kind does is decided entirely by
        // MenuOptionListener.
        listener.onClick(view);
    }
}
