package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import app.data.TaskDispatcher;
import recycler.ItemViewHolder;

public final class TextItemViewHolder extends ItemViewHolder implements View.OnClickListener {
   public TextView label;
   public TaskDispatcher binder;

   public TextItemViewHolder(View itemView) {
      super(itemView);
   }

   @Override
   public final void onClick(View view) {
      // Only clicks on the row view are forwarded, the same id the adapter attaches this listener
      // to, passing the holder's position.
      if (view.getId() == 2131296552) {
         this.binder.dispatch(this.getItemPosition());
      }

   }
}
