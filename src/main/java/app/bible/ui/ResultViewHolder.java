/*
 * Holds a row title and forwards taps on the text_item_row view to handler, passing the row's
 * position.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.dalvitra.amharicbible.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public TextView titleView;
   public ItemClickListener handler;

   @Override
   public final void onClick(View view) {
      // handler must be set before a tap, or this line throws NullPointerException.
      if (view.getId() == R.id.text_item_row) {
         this.handler.onItemClick(getPosition());
      }
   }

   public ResultViewHolder(View view) {
      super(view);
   }
}
