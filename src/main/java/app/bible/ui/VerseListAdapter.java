/*
 * Backs the main screen's book list. Each non-null entry in books is bound into a BookHolder row
 * showing its name and chapter count. Each null entry gets a zero-height placeholder, so it keeps
 * a position but shows nothing. getItemViewType decides the view type, onCreateViewHolder uses
 * that type to pick the holder, and onBindViewHolder fills only BookHolder rows. A tap passes the
 * tapped adapter position to TaskDispatcher, and getFilter hands this adapter to a SearchFilter.
 */
package app.bible.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TaskDispatcher;

import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The book list of the main screen. books and items are the shown list (null entries are the empty
 * slots MainAsyncTask inserts every ten rows); displayedItems keeps every book for the name filter.
 * A tap opens SelectChapter through TaskDispatcher kind 24.
 */
public final class VerseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    public final List books;
    public final List items;
    public final ArrayList displayedItems;
    public final String testament;
    public final String version;
    public final TextView titleView;

    public VerseListAdapter(MainActivity context, List books, String testament, String version, TextView titleView) {
        this.context = context;
        this.books = books;
        // items is the same list object as books, not a copy, so a change made through either
        // field is seen by both and by getItemCount.
        this.items = books;
        // A separate snapshot of the starting list, which later changes to books do not touch.
        this.displayedItems = new ArrayList(books);
        this.testament = testament;
        this.version = version;
        this.titleView = titleView;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks a null slot and type 0 a book; for example, a null at position 10 yields 1.
        return books.get(position) == null ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return books.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View empty = new View(parent.getContext());
            // Zero height keeps the slot among the positions without taking any space on screen.
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new TextItemViewHolder(empty);
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_list_item, parent, false);
        return new BookHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders fall through here untouched, so the cast below never sees a null
        // entry.
        if (holder instanceof BookHolder) {
            BookInfo book = (BookInfo) books.get(position);
            ((BookHolder) holder).name.setText(book.name);
            ((BookHolder) holder).chapters.setText(book.chapterCount + " chapters");
        }
    }

    @Override
    public final Filter getFilter() {
        // A new filter object is built on every call.
        return new SearchFilter(this, 3);
    }

    public final class BookHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final TextView chapters;

        public BookHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.book_list_name);
            chapters = itemView.findViewById(R.id.book_list_chapters);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or the data changed before the
            // next layout; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                // The position counts the null slots too, so it indexes books, not a list of books
                // alone.
                new TaskDispatcher(null, VerseListAdapter.this, 24).onItemClick(position);
            }
        }
    }
}
