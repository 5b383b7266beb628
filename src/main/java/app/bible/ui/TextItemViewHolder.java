/*
 * Holds one text row and, when that row is tapped, sends the holder's current adapter position to
 * the dispatcher in binder, which must be assigned before a click arrives.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TaskDispatcher;
import com.dalvitra.amharicbible.R;

public final class TextItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public TextView label;
   public TaskDispatcher binder;

   public TextItemViewHolder(View itemView) {
      super(itemView);
   }

   @Override
   public final void onClick(View view) {
      if (view.getId() == R.id.text_item_row) {
         this.binder.dispatch(this.getAdapterPosition());
      }

   }
}
