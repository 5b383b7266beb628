/*
 * Topic row views, set by TopicAdapter after construction: a title, a nested verse list, and copy
 * and share icons.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder
{
  public TextView title;

  public RecyclerView versesList;

  public ImageView shareButton;

  public ImageView copyButton;

  public TopicViewHolder(View view)
  {
    super(view);
  }
}
