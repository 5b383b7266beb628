/*
 * Caches the views of one highlight row so binding does not search the layout again; each field
 * stays null until the adapter assigns it.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for highlight entries. MarkerAdapter.onCreateViewHolder sets every field before
 * onBindViewHolder binds them.
 */
public final class HighlightViewHolder extends RecyclerView.ViewHolder {

    public TextView referenceText;
    public ImageView removeButton;
    public TextView insertedText;
    /**
     * Receives a tinted rounded background picked from the highlight's colour number.
     */
    public ConstraintLayout colorBar;
    public TextView verseText;
    public TextView currentTimeText;

    public HighlightViewHolder(View itemView) {
        super(itemView);
    }
}
