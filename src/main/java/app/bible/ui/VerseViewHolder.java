/*
 * Reference and text views of a verse row, set by ContentAdapter in mode 1 after construction.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VerseViewHolder extends RecyclerView.ViewHolder
{
  public TextView reference;
  public TextView text;

  public VerseViewHolder(View view)
  {
    super(view);
  }
}
