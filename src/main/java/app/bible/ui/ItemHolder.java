/*
 * Keeps references to the verse row's views so the adapter can bind them without searching again.
 * Every field except selectView stays null until NoteAdapter assigns it.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Verse row of NoteAdapter; the views are assigned by NoteAdapter after inflation.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public TextView verseText;
    public TextView verseNumber;
    public TextView secondVerseText;
    public TextView secondVerseNumber;
    public ConstraintLayout secondTextLayout;
    public ConstraintLayout noteLayout;
    public ConstraintLayout checkLayout;
    public ImageView noteIcon;
    public ImageView bookmarkIcon;
    /** The row itself, clicked once a long press has selected it. */
    public final View selectView;

    public ItemHolder(View view) {
        super(view);
        // selectView is the same view that the superclass keeps as itemView.
        this.selectView = view;
    }
}
