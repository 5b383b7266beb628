/*
 * Handles a click on the search dialog's cover: kind 6 hides the list, and any other kind leaves
 * it as it is.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on the search dialog's cover area (kind 6): hides the dropped-down suggestion list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final RecyclerView list;
    public final int kind;

    public ViewClickListener(RecyclerView list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 6) {
            // GONE also frees the layout space the list took.
            list.setVisibility(View.GONE);
        }
    }
}
