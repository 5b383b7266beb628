/*
 * Feeds one of four RecyclerView lists chosen once by viewType: 0 search results with an ad_row
 * slot every ten positions, 1 bookmarks, 2 highlights and 3 history. onCreateViewHolder inflates
 * the row layout for that kind and caches its views in a holder; onBindViewHolder casts the holder
 * back, fills it from the element of items at the same position and attaches click listeners that
 * carry the element and often its position. While searchActive is set, binding colours the query
 * inside each row's title line, and DeleteClickListener edits items and emptyView directly.
 * onHighlightClick opens a verse in BookViewer, going through the Highlights activity's
 * interstitial ad when one is loaded.
 */
package app.bible.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AdapterRefreshRunnable;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;

import java.util.ArrayList;
import java.util.List;
import com.dalvitra.amharicbible.R;

public final class MarkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Fixed for the adapter's life; this field, not the RecyclerView's per-row type, picks the
     * layout, binding and listeners, and only 0 gives rows differing view types.
     */
    public final int viewType;
    /**
     * Live list the rows are drawn from; its elements must match viewType (SearchResult for 0,
     * BookMarksPojo for 1, HighLightsPojo for 2, BookItem for 3) or binding throws
     * ClassCastException.
     */
    public final List items;
    public final Context context;
    /**
     * A ConstraintLayout from the four-argument constructor or a TextView from the bookmark
     * constructor; DeleteClickListener casts it to ConstraintLayout.
     */
    public final View emptyView;
    /**
     * Copy of items taken at construction, so later removals from items do not reach it.
     */
    public final ArrayList originalItems;
    /**
     * A SearchFilter whose mode number is set by the constructor and never changes.
     */
    public final Filter filter;
    /**
     * While searchActive is true, onBindViewHolder colours the first case-insensitive match of
     * query, so query must then be non-null.
     */
    public boolean searchActive;
    public String query;

    /**
     * Type 2 gets filter mode 5, type 3 mode 8, and every other type, including 0 and 1, mode 0;
     * each branch copies items into originalItems and starts with search off.
     */
    public MarkerAdapter(Context context, List items, ConstraintLayout emptyView, int type) {
        this.viewType = type;
        switch (type) {
            case 2: { // highlights
                this.searchActive = false;
                this.filter = new SearchFilter(this, 5);
                this.context = context;
                this.items = items;
                this.originalItems = new ArrayList(items);
                this.emptyView = emptyView;
                break;
            }
            case 3: {
                this.searchActive = false;
                this.filter = new SearchFilter(this, 8);
                this.context = context;
                this.items = items;
                this.originalItems = new ArrayList(items);
                this.emptyView = emptyView;
                break;
            }
            default: {
                this.searchActive = false;
                this.filter = new SearchFilter(this, 0);
                this.context = context;
                this.items = items;
                this.originalItems = new ArrayList(items);
                this.emptyView = emptyView;
                break;
            }
        }
    }

    /**
     * Bookmark adapter: viewType is always 1 and the filter uses mode 2, whereas a type-1 adapter
     * made by the other constructor gets mode 0.
     */
    public MarkerAdapter(Context context, List items, TextView emptyView) {
        this.viewType = 1;
        this.searchActive = false;
        this.filter = new SearchFilter(this, 2);
        this.context = context;
        this.items = items;
        this.originalItems = new ArrayList(items);
        this.emptyView = emptyView;
    }

    /**
     * replaceFirst with "[0-9]?[0-9]?" always matches at the start, removing at most two leading
     * digits, and the next call drops the first space followed by two no-break spaces. For book
     * "John", version "kjv" and chapterVerse "16", a space, two no-break spaces and "For God so
     * loved", the result is "John  (KJV) ", a blank line, "For God so loved", another blank line
     * and the closing promotion line.
     */
    public static String buildShareText(MarkerAdapter adapter, String book, String chapterVerse, String version) {
        String bookWithVersion = " (" + version.toUpperCase() + ") ";
        String verseText = chapterVerse.replaceFirst("[0-9]?[0-9]?", "");
        String finalVerse = verseText.replaceFirst(" \u00a0\u00a0", "");
        return book + " " + bookWithVersion + "\n\n" + finalVerse + "\n\n Get the latest Daily Offline Amharic & English Bible designed for easy Bible reading and Bible studies. ";
    }

    /**
     * Every branch returns the size of the live items list, so any change to items must be
     * followed by a notify call.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
            case 2:
            case 3: {
                return this.items.size();
            }
            default:
                return this.items.size();
        }
    }

    /**
     * For search lists, positions 0, 10, 20 and so on get type 0, which onCreateViewHolder
     * inflates as ad_row and onBindViewHolder leaves unbound; positions in between get 1 to 9, all
     * shown as text rows. Items at type-0 positions are counted but never read. Other list kinds
     * use the default single type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0: {
                return position % 10;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                // Type-0 rows are skipped and keep the views inflated for them.
                if (holder.getItemViewType() != 0) {
                    TextViewHolder textHolder = (TextViewHolder) holder;
                    TextView titleText = textHolder.titleView;
                    SearchResult item = (SearchResult) this.items.get(position);
                    Context context = this.context;
                    Typeface mediumTypeface = Typeface.createFromAsset(context.getAssets(), "verdana.ttf");
                    titleText.setTypeface(mediumTypeface);
                    String mainText = item.title;
                    // Plain text is set first so a recycled row never keeps a coloured span from
                    // an earlier bind when search is off or does not match.
                    titleText.setText(mainText);
                    if (this.searchActive && mainText.toLowerCase().contains(this.query.toLowerCase())) {
                        int start = mainText.toLowerCase().indexOf(this.query.toLowerCase());
                        // For title "Genesis" and query "ne", start is 2 and end is 4, so "ne"
                        // takes the search_match colour; EXCLUSIVE_EXCLUSIVE keeps the span from
                        // growing if text is inserted at its edges.
                        int end = start + this.query.length();
                        if (start != -1) {
                            SpannableString spannable = new SpannableString(mainText);
                            ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(R.color.search_match));
                            spannable.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleText.setText(spannable);
                        } else {
                            titleText.setText(mainText);
                        }
                    }
                    textHolder.subtitleView.setText(item.detail);
                }
                return;
            }
            case 1: {
                BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) holder;
                TextView primaryText = bookmarkHolder.primaryText;
                BookMarksPojo item = (BookMarksPojo) this.items.get(position);
                // The stored verse reference is the main line, the verse text sits under it and
                // the version name is shown upper-cased.
                primaryText.setText(item.getVerse_numbers());
                TextView secondaryText = bookmarkHolder.secondaryText;
                secondaryText.setText(item.getVerse());
                bookmarkHolder.tertiaryText.setText(item.getBook_version().toUpperCase());
                // Only the reference line is searched and coloured; the verse text is never
                // matched.
                if (this.searchActive && item.getVerse_numbers().toLowerCase().contains(this.query.toLowerCase())) {
                    int start = item.getVerse_numbers().toLowerCase().indexOf(this.query.toLowerCase());
                    int end = start + this.query.length();
                    if (start != -1) {
                        SpannableString spannable = new SpannableString(item.getVerse_numbers());
                        ForegroundColorSpan color = new ForegroundColorSpan(this.context.getResources().getColor(R.color.search_match));
                        spannable.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        primaryText.setText(spannable);
                    } else {
                        primaryText.setText(item.getVerse_numbers());
                    }
                }
                // The row and its thumbnail get listeners tied to this position, while the
                // favourite and menu icons use the four-argument BookmarkActionListener with the
                // fixed numbers 1 and 2 and a byte 0 instead of the row's position.
                View.OnClickListener itemListener = new BookmarkActionListener(this, item, position);
                bookmarkHolder.itemView.setOnClickListener(itemListener);
                itemListener = new ItemActionListener(this, item, position, 0);
                bookmarkHolder.thumbnail.setOnClickListener(itemListener);
                itemListener = new BookmarkActionListener(this, item, 1, (byte) 0);
                bookmarkHolder.favoriteIcon.setOnClickListener(itemListener);
                itemListener = new BookmarkActionListener(this, item, 2, (byte) 0);
                bookmarkHolder.menuIcon.setOnClickListener(itemListener);
                return;
            }
            case 2: {
                HighlightViewHolder highlightHolder = (HighlightViewHolder) holder;
                HighLightsPojo item = (HighLightsPojo) this.items.get(position);
                // Reads as book name, chapter and verse, e.g. "John 3:16"; it is also the only
                // text search looks at in this row.
                String referenceStr = item.getBookName() + " " + item.getChapter() + ":" + item.getVerseNumber();
                TextView referenceText = highlightHolder.referenceText;
                TextView insertedText = highlightHolder.insertedText;
                TextView verseText = highlightHolder.verseText;
                referenceText.setText(referenceStr);
                Context context = this.context;
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "verdana.ttf");
                verseText.setText(item.getText());
                verseText.setTypeface(typeface);
                TextView timeText = highlightHolder.currentTimeText;
                timeText.setText(item.getCurrentTime());
                typeface = Typeface.createFromAsset(context.getAssets(), "verdana.ttf");
                timeText.setTypeface(typeface);
                // An empty inserted time hides the view with GONE so it takes no space;
                // getInserted_time must not return null.
                if (item.getInserted_time().equals("")) {
                    insertedText.setVisibility(View.GONE);
                } else {
                    insertedText.setVisibility(View.VISIBLE);
                    insertedText.setText(item.getInserted_time());
                }
                // mutate() so the tint does not leak into other rows sharing the drawable state
                Drawable roundRect = context.getResources().getDrawable(R.drawable.color_swatch_bg).mutate();
                int colorVal = 0;
                // getColor must hold a decimal number or parseInt throws NumberFormatException; 1
                // to 13 pick verse_highlight_1 to verse_highlight_13, and any other number, such
                // as 0 or 14, falls back to verse_highlight_1.
                switch (Integer.parseInt(item.getColor())) {
                    case 1:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_1);
                        break;
                    case 2:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_2);
                        break;
                    case 3:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_3);
                        break;
                    case 4:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_4);
                        break;
                    case 5:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_5);
                        break;
                    case 6:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_6);
                        break;
                    case 7:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_7);
                        break;
                    case 8:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_8);
                        break;
                    case 9:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_9);
                        break;
                    case 10:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_10);
                        break;
                    case 11:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_11);
                        break;
                    case 12:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_12);
                        break;
                    case 13:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_13);
                        break;
                    default:
                        colorVal = context.getResources().getColor(R.color.verse_highlight_1);
                        break;
                }
                roundRect.setTint(colorVal);
                highlightHolder.colorBar.setBackground(roundRect);
                // In "John 3:16" the query "3:1" gives start 5 and end 8, colouring "3:1".
                if (this.searchActive && referenceStr.toLowerCase().contains(this.query.toLowerCase())) {
                    int start = referenceStr.toLowerCase().indexOf(this.query.toLowerCase());
                    int end = start + this.query.length();
                    if (start != -1) {
                        SpannableString spannable = new SpannableString(referenceStr);
                        ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(R.color.search_match));
                        spannable.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        referenceText.setText(spannable);
                    } else {
                        referenceText.setText(referenceStr);
                    }
                }
                // The delete icon gets ItemActionListener code 1 and the whole row a
                // MultiClickListener; both carry this row's item and position.
                View.OnClickListener removeListener = new ItemActionListener(this, item, position, 1);
                highlightHolder.removeButton.setOnClickListener(removeListener);
                removeListener = new MultiClickListener(this, item, position);
                highlightHolder.itemView.setOnClickListener(removeListener);
                return;
            }
            default: { // 3 history
                HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
                BookItem item = (BookItem) this.items.get(position);
                TextView titleText = historyHolder.text;
                TextView timeText = historyHolder.dateText;
                Context ctx = this.context;
                titleText.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "verdana.ttf"));
                titleText.setText(item.title);
                String timeVal = item.subtitle;
                // A blank subtitle hides the date line with GONE.
                if (timeVal.equals("")) {
                    timeText.setVisibility(View.GONE);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText(timeVal);
                }
                if (this.searchActive && item.title.toLowerCase().contains(this.query.toLowerCase())) {
                    int start = item.title.toLowerCase().indexOf(this.query.toLowerCase());
                    int end = start + this.query.length();
                    if (start != -1) {
                        SpannableString spannable = new SpannableString(item.title);
                        ForegroundColorSpan color = new ForegroundColorSpan(ctx.getResources().getColor(R.color.search_match));
                        spannable.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        titleText.setText(spannable);
                    } else {
                        titleText.setText(item.title);
                    }
                }
                // Delete uses ItemActionListener code 3 with the position, while the row's
                // MultiClickListener gets the fixed number 5 instead of a position.
                ItemActionListener deleteListener = new ItemActionListener(this, item, position, 3);
                historyHolder.deleteButton.setOnClickListener(deleteListener);
                MultiClickListener clickListener = new MultiClickListener(this, item, 5);
                historyHolder.itemView.setOnClickListener(clickListener);
                break;
            }
        }
    }

    /**
     * The layout comes from the adapter's own viewType; the viewType parameter, which shadows that
     * field and comes from getItemViewType, matters only for search lists, where 0 picks ad_row.
     * Each holder is given here every view that onBindViewHolder later reads, and inflating with
     * attachToRoot false leaves attaching the row to the RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            // drawer
            case 0: {
                RecyclerView.ViewHolder holder;
                if (viewType == 0) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_row, parent, false);
                    holder = new AdViewHolder(itemView);
                } else {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_row, parent, false);
                    TextViewHolder textHolder = new TextViewHolder(itemView);
                    holder = textHolder;
                    textHolder.titleView = itemView.findViewById(R.id.name_title);
                    textHolder.subtitleView = itemView.findViewById(R.id.name_meaning);
                }
                return holder;
            }
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_row_item, parent, false);
                // The holder keeps a refresh runnable built with this adapter and code 9, and is
                // itself registered as the click listener of the bookmark_row layout.
                AdapterRefreshRunnable adapter = new AdapterRefreshRunnable(this, 9);
                BookmarkViewHolder bookmarkHolder = new BookmarkViewHolder(itemView);
                bookmarkHolder.primaryText = itemView.findViewById(R.id.bookmark_reference);
                bookmarkHolder.secondaryText = itemView.findViewById(R.id.bookmark_verse);
                bookmarkHolder.tertiaryText = itemView.findViewById(R.id.bookmark_version);
                ConstraintLayout layout = itemView.findViewById(R.id.bookmark_row);
                bookmarkHolder.thumbnail = itemView.findViewById(R.id.bookmark_thumbnail);
                bookmarkHolder.favoriteIcon = itemView.findViewById(R.id.bookmark_favorite);
                bookmarkHolder.menuIcon = itemView.findViewById(R.id.bookmark_menu);

                bookmarkHolder.adapter = adapter;
                layout.setOnClickListener(bookmarkHolder);
                return bookmarkHolder;
            }
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.highlight_row, parent, false);
                HighlightViewHolder highlightHolder = new HighlightViewHolder(itemView);
                // Highlight and history layouts share the row_title, row_delete and row_date ids,
                // so both holders look them up the same way.
                highlightHolder.referenceText = itemView.findViewById(R.id.row_title);
                highlightHolder.removeButton = itemView.findViewById(R.id.row_delete);
                highlightHolder.insertedText = itemView.findViewById(R.id.row_date);
                highlightHolder.colorBar = itemView.findViewById(R.id.highlight_color_bar);
                highlightHolder.verseText = itemView.findViewById(R.id.highlight_verse);
                highlightHolder.currentTimeText = itemView.findViewById(R.id.highlight_time);
                return highlightHolder;
            }
            default: { // 3 history
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false);
                HistoryViewHolder historyHolder = new HistoryViewHolder(itemView);
                historyHolder.text = itemView.findViewById(R.id.row_title);
                historyHolder.deleteButton = itemView.findViewById(R.id.row_delete);
                historyHolder.dateText = itemView.findViewById(R.id.row_date);
                return historyHolder;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder recyclerHolder) {
        switch (this.viewType) {
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Every branch returns the single SearchFilter made in the constructor, so the filter mode
     * cannot change after construction.
     */
    @Override
    public final Filter getFilter() {
        switch (this.viewType) {
            case 0: {
                return (SearchFilter) this.filter;
            }
            case 1: {
                return (SearchFilter) this.filter;
            }
            case 2: {
                return (SearchFilter) this.filter;
            }
            case 3: {
                return (SearchFilter) this.filter;
            }
            default: {
                return (SearchFilter) this.filter;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * context must be the Highlights activity, because the ad check casts it even when no ad is
     * loaded.
     */
    public void onHighlightClick(HighLightsPojo item) {
        // Create an intent to open BookViewer with highlight details
        Intent intent = new Intent(this.context, BookViewer.class);

        intent.putExtra("bookName", item.getBookName());
        intent.putExtra("bookNumber", item.getBook());
        intent.putExtra("chapterNumber", item.getChapter());
        intent.putExtra("chapterCount", item.getChapter_count());
        intent.putExtra("bookVersion", item.getBook_version());
        // lastPosition is the verse number minus one, so verse "16" gives 15; a non-numeric verse
        // makes parseInt throw.
        int lastVerse = Integer.parseInt(item.getVerseNumber()) - 1;
        intent.putExtra("lastPosition", lastVerse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Show the interstitial ad first when one is loaded
        if (this.context != null && ((Highlights) this.context).interstitialAd != null) {
            // The intent and a cleared adShown flag are stored on the activity before the ad is
            // shown, so on this path this method does not start BookViewer itself.
            if (this.context != null) {
                ((Highlights) this.context).intent = intent;
                ((Highlights) this.context).adShown = false;

                ((Highlights) this.context).interstitialAd.show(((Highlights) this.context));
            } else {
                this.context.startActivity(intent);
            }
        } else {
            // No ad loaded, start the activity directly
            this.context.startActivity(intent);
        }
    }
}
