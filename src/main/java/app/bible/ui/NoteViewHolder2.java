package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for history entries. MarkerAdapter.onCreateViewHolder sets all three fields.
 */
public final class NoteViewHolder2 extends RecyclerView.ViewHolder {

    public TextView text;
    public TextView dateText;
    public ImageView deleteButton;

    public NoteViewHolder2(View itemView) {
        super(itemView);
    }
}
