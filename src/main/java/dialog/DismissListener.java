/*
 * A click goes through the ColorAdapter to its listener and clears the selection, so no colour is
 * applied.
 */
package dialog;

import android.view.View;

import app.bible.ui.ColorAdapter;

/**
 * Close button of the highlight-colour picker: leaves selection mode without colouring anything.
 */
public final class DismissListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int kind;

    public DismissListener(ColorAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.clearSelection();
    }
}
