package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u0.d0_2;

/**
 * Row holder for history entries. MarkerAdapter.f() sets all three fields.
 */
public final class NoteViewHolder2 extends d0_2 {

    public TextView text;
    public TextView dateText;
    public ImageView deleteButton;

    public NoteViewHolder2(View itemView) {
        super(itemView);
    }
}
