/*
 * Shows a list of strings in a RecyclerView, one text_row per item in the verdana asset font, and
 * exposes a SearchFilter for narrowing them. The mode given at construction picks the filter kind,
 * the view holder class and the click handler. Creation and binding branch on the mode the same
 * way, so each holder is cast back to the class that created it. A tapped row's position goes to
 * the mode's handler.
 */
package app.bible.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;
import com.dalvitra.amharicbible.R;

public final class FilterableTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
   public final Context context;
   /**
    * Live list shown by the adapter; every element is cast to String when bound, so it must hold
    * only strings.
    */
   public final List items;
   /**
    * Copy taken once at construction, so later changes to items do not reach it.
    */
   public final ArrayList originalItems;
   public final Filter filter;
   public final TextView headerView;
   public final int mode;

   public FilterableTextAdapter(Context context, List items, TextView headerView, int mode) {
      super();
      this.mode = mode;
      Object searchFilter;
      // Mode 1 gets filter kind 7; every other mode, 0 included, gets kind 4.
      switch(mode) {
      default:
         searchFilter = new SearchFilter(this, 4);
         break;
      case 1:
         searchFilter = new SearchFilter(this, 7);
      }

      this.filter = (Filter)searchFilter;
      this.context = context;
      this.items = items;
      this.originalItems = new ArrayList(items);
      this.headerView = headerView;
   }

   @Override
   public final int getItemCount() {
      switch(this.mode) {
      case 0:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int mode = this.mode;
      // Any nonzero mode was given a ResultViewHolder in onCreateViewHolder and mode 0 a
      // TextItemViewHolder; the casts below rely on that pairing.
      if (mode != 0) {
         ResultViewHolder resultHolder = (ResultViewHolder)holder;
         String text = (String)this.items.get(position);
         resultHolder.titleView.setText(text);
         resultHolder.titleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "verdana.ttf"));
      } else {
         TextItemViewHolder textHolder = (TextItemViewHolder)holder;
         String text = (String)this.items.get(position);
         textHolder.label.setText(text);
         textHolder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "verdana.ttf"));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int mode = this.mode;
      if (mode != 0) {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row, parent, false);
         // The row, not the text view, carries the click listener, and the holder itself is that
         // listener; its handler is stored on it before the holder is returned.
         ItemClickListener clickListener = new ItemClickListener(this, 3);
         ResultViewHolder resultHolder = new ResultViewHolder(itemView);
         resultHolder.titleView = itemView.findViewById(R.id.text_item);
         View row = itemView.findViewById(R.id.text_item_row);
         resultHolder.handler = clickListener;
         row.setOnClickListener(resultHolder);
         return resultHolder;
      } else {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row, parent, false);
         TaskDispatcher dispatcher = new TaskDispatcher(this, 26);
         TextItemViewHolder textHolder = new TextItemViewHolder(itemView);
         textHolder.label = itemView.findViewById(R.id.text_item);
         View row = itemView.findViewById(R.id.text_item_row);
         // Tapping the row makes the holder hand its adapter position to this dispatcher (see
         // TextItemViewHolder.onClick).
         textHolder.binder = dispatcher;
         row.setOnClickListener(textHolder);
         return textHolder;
      }
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      // Nothing to release for these holders.
   }

   @Override
   public final Filter getFilter() {
      switch(this.mode) {
      case 0:
         return (SearchFilter)this.filter;
      default:
         return (SearchFilter)this.filter;
      }
   }

   @Override
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      // Nothing to release for these holders.
   }
}
