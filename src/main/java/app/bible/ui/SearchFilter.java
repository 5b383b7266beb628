/*
 * Filters the list behind one of several RecyclerView adapters by a typed query, with type
 * choosing both the adapter class and the field that is matched. performFiltering reads the
 * adapter's source list, keeps the items whose chosen text contains the lowercased, trimmed query,
 * and returns a new list in FilterResults. publishResults then empties the adapter's displayed
 * list, refills it from that result and calls notifyDataSetChanged. Most types also store the
 * query and a search-active flag on the adapter during filtering, and several toggle a view when
 * nothing matches. Filter runs performFiltering on a worker thread and publishResults on the main
 * thread.
 */
package app.bible.ui;

import android.view.View;
import android.widget.Filter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchFilter extends Filter
{

    /**
     * Adapter and item kind: 0 MarkerAdapter with SearchResult titles, 1 NoteAdapter with NoteItem
     * text, 2 MarkerAdapter with BookMarksPojo verse numbers, 3 VerseListAdapter with BookInfo
     * names, 4 and 7 FilterableTextAdapter with plain strings, 5 MarkerAdapter with HighLightsPojo
     * references, 6 NotesAdapter with NotesPojo notes, and any other value MarkerAdapter with
     * BookItem names.
     */
    public final int type;

    /**
     * Cast in both methods to the class that type names; an adapter of any other class throws
     * ClassCastException.
     */
    public final RecyclerView.Adapter adapter;

    public SearchFilter(RecyclerView.Adapter obj, int i)
    {
        type = i;
        adapter = obj;
    }

    /**
     * An empty or null query returns a copy of the whole source. Otherwise the result is a new
     * list of matches in source order.
     */
    @Override
    public final FilterResults performFiltering(CharSequence charSequence)
    {
        FilterResults fr = new FilterResults();
        int i = type;
        // Only type 3 uses this, as its cursor for inserting null slots.
        int index = 0;
        if (i == 0) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            ArrayList source = markerAdapter.originalItems;
            ArrayList filtered = new ArrayList();
            // The empty check runs before trimming, so a query of only spaces takes the search
            // branch. It trims to "", which every title contains, so all non-null items match and
            // searchActive becomes true.
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(source);
                markerAdapter.searchActive = false;
            } else {
                // Kept on the adapter rather than in a local, and written here during filtering,
                // before publishResults runs.
                markerAdapter.query = charSequence.toString().toLowerCase().trim();
                for (Object entry : source) {
                    SearchResult bookItem = (SearchResult) entry;
                    if (bookItem != null && bookItem.title.toLowerCase().contains(markerAdapter.query)) {
                        filtered.add(bookItem);
                    }
                }
                // insert a null slot at every tenth position
                for (int position = 0; position < filtered.size(); position++) {
                    // Because the loop walks upward while inserting, each null pushes the later
                    // items along, so nulls land at 0, 10, 20 and so on. With 25 matches the list
                    // grows to 28 entries: nine items between nulls and seven after the last.
                    // Three matches become [null, a, b, c], and no matches insert nothing, leaving
                    // the list empty.
                    if (position % 10 == 0) {
                        filtered.add(position, null);
                    }
                }
                // searchActive is true only after a non-empty query; the empty branch clears it.
                markerAdapter.searchActive = true;
            }
            fr.values = filtered;
            return fr;
        } else if (i == 1) {
            NoteAdapter noteAdapter = (NoteAdapter) adapter;
            ArrayList source = noteAdapter.itemsCopy;
            ArrayList filtered = new ArrayList();
            ArrayList staged = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(source);
                // Secondary items are staged in this pass's own list, handed on with the result.
                // publishResults moves them into secondaryItems.
                if (noteAdapter.hasSecondaryList) {
                    staged.addAll(noteAdapter.secondaryItemsCopy);
                }
                noteAdapter.highlightSearch = false;
            } else {
                noteAdapter.searchQuery = charSequence.toString().toLowerCase().trim();
                noteAdapter.highlightSearch = true;
                // Matches are found by index so that the same position can be read from the
                // parallel secondary copy.
                for (int position = 0; position < source.size(); position++) {
                    NoteItem item = (NoteItem) source.get(position);
                    if (item.text.toLowerCase().contains(noteAdapter.searchQuery)) {
                        filtered.add(item);
                        if (noteAdapter.hasSecondaryList) {
                            // Assumes secondaryItemsCopy lines up with itemsCopy index for index;
                            // if the secondary copy is shorter, this throws
                            // IndexOutOfBoundsException.
                            staged.add((NoteItem) noteAdapter.secondaryItemsCopy.get(position));
                        }
                    }
                }
            }
            // Both lists travel as a two-element array; publishResults reads index 0 as the
            // primary items and index 1 as the secondary items.
            fr.values = new ArrayList[]{filtered, staged};
            return fr;
        } else if (i == 2) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            ArrayList source = markerAdapter.originalItems;
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(source);
                markerAdapter.searchActive = false;
            } else {
                markerAdapter.query = charSequence.toString().toLowerCase().trim();
                for (Object entry : source) {
                    BookMarksPojo item2 = (BookMarksPojo) entry;
                    // Bookmarks are matched only on their verse-numbers text.
                    if (item2.getVerse_numbers().toLowerCase().contains(markerAdapter.query)) {
                        filtered.add(item2);
                    }
                }
                markerAdapter.searchActive = true;
            }
            fr.values = filtered;
            return fr;
        } else if (i == 3) {
            // Reads from displayedItems and publishes into items, so displayedItems stays
            // unchanged from one search to the next.
            ArrayList source = ((VerseListAdapter) this.adapter).displayedItems;
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(source);
            } else {
                String query = charSequence.toString().toLowerCase().trim();
                Iterator it = source.iterator();
                while (it.hasNext()) {
                    BookInfo bookname = (BookInfo) it.next();
                    if (bookname != null && bookname.name.toLowerCase().contains(query)) {
                        filtered.add(bookname);
                    }
                }
                // insert a null slot at every tenth position
                while (index < filtered.size()) {
                    // Same null-slot placement as type 0, driven by the shared index variable.
                    if (index % 10 == 0) {
                        filtered.add(index, null);
                    }
                    index++;
                }
            }
            fr.values = filtered;
            return fr;
        } else if (i == 4) {
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                // Types 4 and 7 run identical code over FilterableTextAdapter strings and store no
                // search state on the adapter.
                filtered.addAll(((FilterableTextAdapter) adapter).originalItems);
            } else {
                String query = charSequence.toString().toLowerCase().trim();
                for (Object entry : ((FilterableTextAdapter) adapter).originalItems) {
                    String text = (String) entry;
                    if (text.toLowerCase().contains(query)) {
                        filtered.add(text);
                    }
                }
            }
            fr.values = filtered;
            return fr;
        } else if (i == 5) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(markerAdapter.originalItems);
                markerAdapter.searchActive = false;
            } else {
                markerAdapter.query = charSequence.toString().toLowerCase().trim();
                for (Object entry : markerAdapter.originalItems) {
                    HighLightsPojo highLightsPojo = (HighLightsPojo) entry;
                    // Matches against a rebuilt reference of book name, space, chapter, colon and
                    // verse. Book "John", chapter 3, verse 16 gives "john 3:16", which the queries
                    // "3:16" and "john 3" find but "john3" does not.
                    if ((highLightsPojo.getBookName() + " " + highLightsPojo.getChapter() + ":" + highLightsPojo.getVerseNumber()).toLowerCase().contains(markerAdapter.query)) {
                        filtered.add(highLightsPojo);
                    }
                }
                markerAdapter.searchActive = true;
            }
            fr.values = filtered;
            return fr;
        } else if (i == 6) {
            NotesAdapter notesAdapter = (NotesAdapter) adapter;
            // The source is filteredNotes, and publishResults puts the result into notes.
            ArrayList source = notesAdapter.filteredNotes;
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(source);
                notesAdapter.filtering = false;
            } else {
                notesAdapter.searchQuery = charSequence.toString().toLowerCase().trim();
                for (Object entry : source) {
                    NotesPojo notesPOJO = (NotesPojo) entry;
                    if (notesPOJO.getNote().toLowerCase().contains(notesAdapter.searchQuery)) {
                        filtered.add(notesPOJO);
                    }
                }
                notesAdapter.filtering = true;
            }
            fr.values = filtered;
            return fr;
        } else if (i != 7) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            ArrayList source = markerAdapter.originalItems;
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(markerAdapter.originalItems);
                markerAdapter.searchActive = false;
            } else {
                markerAdapter.query = charSequence.toString().toLowerCase().trim();
                for (Object entry : source) {
                    BookItem bookItem2 = (BookItem) entry;
                    if (bookItem2.name.toLowerCase().contains(markerAdapter.query)) {
                        filtered.add(bookItem2);
                    }
                }
                markerAdapter.searchActive = true;
            }
            fr.values = filtered;
            return fr;
        } else {
            ArrayList filtered = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(((FilterableTextAdapter) adapter).originalItems);
            } else {
                String query = charSequence.toString().toLowerCase().trim();
                for (Object entry : ((FilterableTextAdapter) adapter).originalItems) {
                    String text = (String) entry;
                    if (text.toLowerCase().contains(query)) {
                        filtered.add(text);
                    }
                }
            }
            fr.values = filtered;
            return fr;
        }
    }

    /**
     * Each branch clears the adapter's displayed list in place and refills it from the result, so
     * the adapter keeps the same list object.
     */
    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults)
    {
        int i = type;
        if (i == 0) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            List items = markerAdapter.items;
            items.clear();
            items.addAll((List) filterResults.values);
            markerAdapter.notifyDataSetChanged();
            // The empty-state layout is shown when no items remain and hidden otherwise;
            // invalidate() requests a redraw.
            if (items.size() == 0) {
                ((ConstraintLayout) markerAdapter.emptyView).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout) markerAdapter.emptyView).setVisibility(View.GONE);
            }
            ((ConstraintLayout) markerAdapter.emptyView).invalidate();
        } else if (i == 1) {
            NoteAdapter noteAdapter = (NoteAdapter) adapter;
            List secondaryItems = noteAdapter.secondaryItems;
            List primaryItems = noteAdapter.primaryItems;
            // secondaryItems is cleared even when hasSecondaryList is false and is refilled only
            // when it is true. Exceptions from the casts, copies or view updates are caught and
            // ignored.
            try {
                primaryItems.clear();
                secondaryItems.clear();
                primaryItems.addAll(((List[]) filterResults.values)[0]);
                if (noteAdapter.hasSecondaryList) {
                    secondaryItems.addAll(((List[]) filterResults.values)[1]);
                }
                noteAdapter.notifyDataSetChanged();
                // toolbarLayout is shown when no primary items remain and hidden otherwise.
                if (primaryItems.size() == 0) {
                    noteAdapter.toolbarLayout.setVisibility(View.VISIBLE);
                } else {
                    noteAdapter.toolbarLayout.setVisibility(View.GONE);
                }
                noteAdapter.toolbarLayout.invalidate();
            } catch (Exception ignored) {
            }
        } else if (i == 2) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            List items = markerAdapter.items;
            items.clear();
            items.addAll((List) filterResults.values);
            // Types 2 and 6 replace the items but change no view's visibility.
            markerAdapter.notifyDataSetChanged();
        } else if (i == 3) {
            VerseListAdapter verseListAdapter = (VerseListAdapter) adapter;
            List items = verseListAdapter.items;
            items.clear();
            items.addAll((List) filterResults.values);
            verseListAdapter.notifyDataSetChanged();
            // titleView is shown only when the list is empty. Because of type 3's null slots, even
            // one match leaves two entries, [null, match].
            if (items.size() == 0) {
                verseListAdapter.titleView.setVisibility(View.VISIBLE);
            } else {
                verseListAdapter.titleView.setVisibility(View.GONE);
            }
            verseListAdapter.titleView.invalidate();
        } else if (i == 4) {
            FilterableTextAdapter filterableTextAdapter = (FilterableTextAdapter) adapter;
            filterableTextAdapter.items.clear();
            filterableTextAdapter.items.addAll((List) filterResults.values);
            filterableTextAdapter.notifyDataSetChanged();
            if (filterableTextAdapter.items.size() == 0) {
                filterableTextAdapter.headerView.setVisibility(View.VISIBLE);
            } else {
                filterableTextAdapter.headerView.setVisibility(View.GONE);
            }
            filterableTextAdapter.headerView.invalidate();
        } else if (i == 5) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            List items = markerAdapter.items;
            items.clear();
            items.addAll((List) filterResults.values);
            markerAdapter.notifyDataSetChanged();
            if (items.size() == 0) {
                ((ConstraintLayout) markerAdapter.emptyView).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout) markerAdapter.emptyView).setVisibility(View.GONE);
            }
            ((ConstraintLayout) markerAdapter.emptyView).invalidate();
        } else if (i == 6) {
            NotesAdapter notesAdapter = (NotesAdapter) adapter;
            List items = notesAdapter.notes;
            items.clear();
            items.addAll((List) filterResults.values);
            notesAdapter.notifyDataSetChanged();
        } else if (i != 7) {
            MarkerAdapter markerAdapter = (MarkerAdapter) adapter;
            List items = markerAdapter.items;
            items.clear();
            items.addAll((List) filterResults.values);
            markerAdapter.notifyDataSetChanged();
            if (items.size() == 0) {
                ((ConstraintLayout) markerAdapter.emptyView).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout) markerAdapter.emptyView).setVisibility(View.GONE);
            }
            ((ConstraintLayout) markerAdapter.emptyView).invalidate();
        } else {
            // Type 7 repeats type 4 exactly.
            FilterableTextAdapter filterableTextAdapter = (FilterableTextAdapter) adapter;
            filterableTextAdapter.items.clear();
            filterableTextAdapter.items.addAll((List) filterResults.values);
            filterableTextAdapter.notifyDataSetChanged();
            if (filterableTextAdapter.items.size() == 0) {
                filterableTextAdapter.headerView.setVisibility(View.VISIBLE);
            } else {
                filterableTextAdapter.headerView.setVisibility(View.GONE);
            }
            filterableTextAdapter.headerView.invalidate();
        }
    }
}
