/*
 * Holds one swatch row. ColorAdapter.onCreateViewHolder sets swatch after construction, not the
 * constructor.
 */
package app.bible.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder
{
  public ConstraintLayout swatch;

  public ColorViewHolder(View view)
  {
    super(view);
  }
}
