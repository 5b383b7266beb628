package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u0.d0_2;

/**
 * Row holder for highlight entries. MarkerAdapter.f() sets every field before e() binds them.
 */
public final class HighlightViewHolder extends d0_2 {

    public TextView referenceText;
    public ImageView removeButton;
    public TextView insertedText;
    public ConstraintLayout colorBar;
    public TextView verseText;
    public TextView currentTimeText;

    public HighlightViewHolder(View itemView) {
        super(itemView);
    }
}
