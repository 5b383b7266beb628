/*
 * Holds one note row's views and forwards clicks on the share action to its host listener, passing
 * the row's adapter position.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitra.amharicbible.R;
import androidx.recyclerview.widget.RecyclerView;

public final class NoteViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
{
    public ImageView dateView;
    public TextView titleView;
    public ImageView shareButton;
    public TextView noteView;
    public ItemClickListener host;

    public NoteViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view)
    {
        // Clicks on other views are ignored. getAdapterPosition returns RecyclerView.NO_POSITION
        // (-1) while the row has no current position, and that value is passed on unchanged.
        if (view.getId() == R.id.cardMoodwiseActionShare) {
            host.onItemClick(getAdapterPosition());
        }
    }
}
