/*
 * Holds the views of one bookmark row and the AdapterRefreshRunnable it belongs to. A click on the
 * bookmark_row view reads the BookMarksPojo at this holder's adapter position from the
 * MarkerAdapter's items.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitra.amharicbible.data.BookMarksPojo;

import app.data.AdapterRefreshRunnable;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvitra.amharicbible.R;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public ImageView thumbnail;
    public ImageView favoriteIcon;
    public ImageView menuIcon;
    /**
     * Must be set before the row can be clicked, and its adapter field must be a MarkerAdapter.
     */
    public AdapterRefreshRunnable adapter;

    @Override
    public final void onClick(View view) {
        if(view.getId()==R.id.bookmark_row){
           AdapterRefreshRunnable bookMarks =  this.adapter;
           // getAdapterPosition returns -1 while the holder is not bound to a position, and
           // items.get(-1) then throws.
           int position= this.getAdapterPosition();
           BookMarksPojo bookMarks2 = (BookMarksPojo) ((MarkerAdapter) bookMarks.adapter).items.get(position);
        }

    }

    public BookmarkViewHolder(View view){
        super(view);
    }
}
