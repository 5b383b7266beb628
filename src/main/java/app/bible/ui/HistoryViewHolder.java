/*
 * Holds three row views in public, non-final fields. They stay null until the adapter assigns them
 * after inflation, because the constructor only passes the row to the superclass.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for history entries. MarkerAdapter.onCreateViewHolder sets all three fields.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView text;
    public TextView dateText;
    public ImageView deleteButton;

    public HistoryViewHolder(View itemView) {
        super(itemView);
    }
}
