/*
 * Shows the verses of one chapter as selectable rows, optionally beside a second list whose
 * entries are read at the same positions. Each bind applies the font style and size read from
 * preferences at construction, a coloured first match of the search query, the stored highlight
 * colour, the bookmark and note icons, and an extra bottom margin on the last row. Selection state
 * is held in selectedPositions, a sorted list of boxed adapter positions, together with the
 * inSelection and showCheckmarks flags: toggleSelection and clearSelection change it,
 * onViewAttachedToWindow shows it, and buildShareText reads it. Note deletion goes through
 * showDeleteDialog, whose confirm handler receives the item, while deleteNote clears the note in
 * six version databases and in the keyed note store.
 */
package app.bible.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import actions.ConfirmHandler;
import alerts.AlertBuilder;
import app.inject.BookmarkSyncListener;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import listeners.CancelHandler;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import com.dalvitra.amharicbible.R;

public final class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Used for preferences, assets, colours, dialogs, toasts and database helpers, so it must
     * outlive the adapter's use.
     */
    public final Context context;
    /**
     * Created with this adapter and code 1; getFilter hands out this same instance every time.
     */
    public final SearchFilter filter;
    public final NoteAdapter self;
    public final ArrayList items;
    /**
     * Read at the same index as primaryItems whenever hasSecondaryList is true, so it must then
     * hold at least as many entries.
     */
    public final List secondaryItems;
    /**
     * Its size is the item count, and each entry is cast to NoteItem when bound.
     */
    public final List primaryItems;
    public final ConstraintLayout toolbarLayout;
    public boolean inSelection;
    /**
     * Snapshot taken at construction in a new list; later changes to primaryItems do not alter it.
     */
    public final ArrayList itemsCopy;
    /**
     * Book and chapter name the note in the delete dialog and form the key that deleteNote
     * removes.
     */
    public final String bookName;
    public final String chapterNumber;
    /**
     * Read once at construction, defaulting to "helvetica"; a later preference change is seen only
     * by a new adapter.
     */
    public final String fontStyle;
    /**
     * Defaults to 21; rows bound in paired mode use two less.
     */
    public final int fontSize;
    /**
     * Shown in upper case in the share header.
     */
    public final String versionCode;
    /**
     * The selectionHeader argument; clearSelection hides it.
     */
    public final ConstraintLayout headerLayout;
    /**
     * Boxed adapter positions of selected rows, kept ascending by toggleSelection so shared verses
     * come out in reading order.
     */
    public final ArrayList selectedPositions;
    public final ImageView icon;
    public final String title;
    public final RecyclerView recyclerView;
    public final int viewMode;
    /**
     * Left null unless the constructor received hasSecondaryList true.
     */
    public ArrayList secondaryItemsCopy;
    public boolean hasSecondaryList;
    /**
     * Must be non-null whenever highlightSearch is true, because binding lowercases it.
     */
    public String searchQuery;
    /**
     * When true, every bound row shows its check layout.
     */
    public boolean showCheckmarks;
    public boolean highlightSearch;
    public final int colorRes;
    /**
     * deleteNote passes its decimal text as the first argument of setVerseNote.
     */
    public final int layoutRes;

    public NoteAdapter(Context context, ArrayList primaryList, ArrayList secondaryList, boolean hasSecondaryList, ConstraintLayout toolbarLayout, String versionCode, int colorRes, int layoutRes, ConstraintLayout openSecondLayout, ConstraintLayout deleteLayout, ConstraintLayout cancelLayout, ConstraintLayout selectionHeader, String title, ConstraintLayout shareLayout, ConstraintLayout closeSecondLayout, RecyclerView recyclerView, ImageView icon, int viewMode, String bookName, String chapterNumber) {
        this.items = new ArrayList();
        this.inSelection = false;
        this.hasSecondaryList = false;
        this.showCheckmarks = false;
        this.selectedPositions = new ArrayList();
        this.highlightSearch = false;
        this.filter = new SearchFilter(this, 1);
        this.context = context;
        this.hasSecondaryList = hasSecondaryList;
        this.secondaryItems = secondaryList;
        this.primaryItems = primaryList;
        // Copy of the primary list's contents at construction time.
        this.itemsCopy = new ArrayList<>(primaryList);
        if (hasSecondaryList) {
            // Only made when a second list is in use, matching the guard on secondaryItems during
            // binding.
            this.secondaryItemsCopy = new ArrayList<>(secondaryList);
        }
        this.toolbarLayout = toolbarLayout;
        this.bookName = bookName;
        this.chapterNumber = chapterNumber;
        this.versionCode = versionCode;
        this.colorRes = colorRes;
        this.layoutRes = layoutRes;
        this.headerLayout = selectionHeader;
        this.icon = icon;
        this.title = title;
        this.recyclerView = recyclerView;
        this.viewMode = viewMode;
        SharedPreferences sharedPreferences = context.getSharedPreferences("day_night", 0);
        sharedPreferences.getBoolean("IS_NIGHT", false);
        // Style and size come from two separate preference files.
        this.fontStyle = context.getSharedPreferences("fontStylePrefs", 0).getString("fontStyle", "helvetica");
        this.fontSize = context.getSharedPreferences("fontSizePrefs", 0).getInt("fontSize", 21);
        // Action codes 0 to 4 map to copy, bookmark, share, note and cancel, in that order.
        closeSecondLayout.setOnClickListener(new SelectionActionListener(this, 0));
        openSecondLayout.setOnClickListener(new SelectionActionListener(this, 1));
        shareLayout.setOnClickListener(new SelectionActionListener(this, 2));
        deleteLayout.setOnClickListener(new SelectionActionListener(this, 3));
        cancelLayout.setOnClickListener(new SelectionActionListener(this, 4));
        // Set last, after every listener above has been created with this.
        this.self = this;
    }

    /**
     * Flips the holder's current adapter position in and out of the selection and shows or hides
     * its check layout to match, then re-sorts. Example: with [2] selected, tapping row 5 gives
     * [2, 5]; tapping row 2 again gives [5].
     */
    public static void toggleSelection(NoteAdapter adapter, ItemHolder holder) {
        int position = holder.getAdapterPosition();
        View view = holder.checkLayout;
        // Boxing matters: remove on an Integer removes that value, while remove on an int would
        // remove by index.
        Integer positionKey = position;
        ArrayList selected = adapter.selectedPositions;
        if (!selected.contains(positionKey)) {
            view.setVisibility(View.VISIBLE);
            selected.add(positionKey);
        } else {
            view.setVisibility(View.GONE);
            selected.remove(positionKey);
        }
        Collections.sort(selected);
    }

    /**
     * Builds a two-button dialog naming the verse; confirming runs ConfirmHandler with code 3 for
     * this item, cancelling runs CancelHandler with code 8. Any exception while building or
     * showing it is swallowed, so the dialog simply does not appear.
     */
    public static void showDeleteDialog(NoteAdapter adapter, NoteItem model) {
        try {
            // Example: book "John", chapter "3", verse "16" gives "Note for : John 3 vs 16".
            String message = "Note for : " + adapter.bookName + " " + adapter.chapterNumber + " vs " + model.verse;

            Context context = adapter.context;
            AlertBuilder builder = new AlertBuilder();
            // The builder keeps only a weak reference, but the adapter still holds the context
            // strongly, so the reads right below find it.
            builder.contextRef = new WeakReference(context);
            builder.iconRes = R.drawable.ic_delete_note;
            builder.backgroundColor = ((Context) builder.contextRef.get()).getResources().getColor(R.color.note_dialog_background);
            builder.titleColor = ((Context) builder.contextRef.get()).getResources().getColor(R.color.note_dialog_text);
            builder.textColor = ((Context) builder.contextRef.get()).getResources().getColor(R.color.note_dialog_text);
            builder.title = "Delete this note?";
            builder.message = message;
            builder.negativeText = "Cancel";
            builder.positiveText = "Delete";
            builder.buttonCount = 2;
            builder.cancelable = true;
            builder.positiveListener = new ConfirmHandler(adapter, model, 3);
            builder.negativeListener = new CancelHandler(adapter, 8);
            ((Dialog) builder.build().dialog).show();
        } catch (Exception e) {

        }
    }


    /**
     * Only the primary list counts; a second list is shown row by row beside it.
     */
    @Override
    public final int getItemCount() {
        return this.primaryItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binds one row: out-of-range positions only report an error, in-range ones set fonts,
        // text, spans, icons, margin and listeners in that order.
        ItemHolder holder = (ItemHolder) viewHolder;
        Context context = this.context;
        boolean skipReport = true;
        // A position outside the primary list binds nothing and returns after the report attempt.
        if (!(i >= 0 && i < this.primaryItems.size())) {
            // Position out of range: write an error entry for the signed-in user
            try {
                Date date = new Date();
                // The entry key is the local time to the second, so two reports from one user in
                // the same second go to the same path.
                String format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date);
                SharedPreferences sharedPreferences = context.getSharedPreferences("loggedInWithGoogle", 0);
                boolean loggedInWithGoogle = sharedPreferences.getBoolean("default", false);
                DatabaseReference errorRef = FirebaseDatabase.getInstance().getReference("Error");
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                String uid = firebaseUser != null ? firebaseUser.getUid() : null;
                // A report is written only for a signed-in user who either has the stored
                // Google-login flag or a verified email.
                if (firebaseUser == null) {
                    skipReport = true;
                } else {
                    if (loggedInWithGoogle) {
                        skipReport = false;
                    } else {
                        skipReport = !firebaseUser.isEmailVerified();
                    }
                }
                BookmarkSyncListener bookmarkSyncListener = new BookmarkSyncListener(13);
                if (!skipReport) {
                    // The entry is stored under Error, then the user id, then the timestamp.
                    errorRef.child(uid).child(format).setValue(bookmarkSyncListener).addOnCompleteListener(new BookmarkSyncListener(16));
                    return;
                }
            } catch (Exception e) {

            }
            return;
        }
        // The second list's entry is taken at the same index as the primary one.
        final NoteItem model = (NoteItem) this.primaryItems.get(i);
        NoteItem secondItem;
        if (this.hasSecondaryList) {
            holder.secondTextLayout.setVisibility(View.VISIBLE);
            secondItem = (NoteItem) this.secondaryItems.get(i);
        } else {
            holder.secondTextLayout.setVisibility(View.GONE);
            secondItem = null;
        }
        TextView textView = holder.verseText;

        final String verseText = model.text;

        View itemLayout = holder.noteLayout;
        View root = holder.itemView;
        final View checkBox = holder.checkLayout;
        final ImageView bookmarkIcon = holder.bookmarkIcon;
        final ImageView noteIcon = holder.noteIcon;
        final TextView text = holder.secondVerseText;

        // Base size, replaced with two less below when a second column is shown.
        textView.setTextSize(this.fontSize);
        String fontStyle = this.fontStyle;

        // Only a known style name changes the typeface; an unknown one leaves whatever a recycled
        // view last had.
        if (this.hasSecondaryList) {
            text.setTextSize(this.fontSize - 2);
            textView.setTextSize(this.fontSize - 2);
            // Null resets the view to the platform default typeface.
            if (fontStyle.equals("default")) {
                textView.setTypeface(null);
                text.setTypeface(null);
            }
            if (fontStyle.equals("ariel")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "ArialMT.ttf"));
                text.setTypeface(Typeface.createFromAsset(context.getAssets(), "ArialMT.ttf"));
            }
            if (fontStyle.equals("courier")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "courier.ttf"));
                text.setTypeface(Typeface.createFromAsset(context.getAssets(), "courier.ttf"));
            }
            if (fontStyle.equals("gfzemen")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "gfzemen.ttf"));
                text.setTypeface(Typeface.createFromAsset(context.getAssets(), "gfzemen.ttf"));
            }
            if (fontStyle.equals("helvetica")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "helvetica.ttf"));
                text.setTypeface(Typeface.createFromAsset(context.getAssets(), "helvetica.ttf"));
            }
            if (fontStyle.equals("timesNewRoman")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "TimesNewRomanPSMT.ttf"));
                text.setTypeface(Typeface.createFromAsset(context.getAssets(), "TimesNewRomanPSMT.ttf"));
            }
            if (fontStyle.equals("verdana")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "verdana.ttf"));
                text.setTypeface(Typeface.createFromAsset(context.getAssets(), "verdana.ttf"));
            }
            if (fontStyle.equals("sans_serif")) {
                textView.setTypeface(Typeface.SANS_SERIF);
                text.setTypeface(Typeface.SANS_SERIF);
            }
            if (fontStyle.equals("serif")) {
                textView.setTypeface(Typeface.SERIF);
                text.setTypeface(Typeface.SERIF);
            }
            if (fontStyle.equals("monospace")) {
                textView.setTypeface(Typeface.MONOSPACE);
                text.setTypeface(Typeface.MONOSPACE);
            }
        } else {
            if (fontStyle.equals("default")) {
                textView.setTypeface(null);
            }
            if (fontStyle.equals("ariel")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "ArialMT.ttf"));
            }
            if (fontStyle.equals("courier")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "courier.ttf"));
            }
            if (fontStyle.equals("gfzemen")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "gfzemen.ttf"));
            }
            if (fontStyle.equals("helvetica")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "helvetica.ttf"));
            }
            if (fontStyle.equals("timesNewRoman")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "TimesNewRomanPSMT.ttf"));
            }
            if (fontStyle.equals("verdana")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "verdana.ttf"));
            }
            if (fontStyle.equals("sans_serif")) {
                textView.setTypeface(Typeface.SANS_SERIF);
            }
            if (fontStyle.equals("serif")) {
                textView.setTypeface(Typeface.SERIF);
            }
            if (fontStyle.equals("monospace")) {
                textView.setTypeface(Typeface.MONOSPACE);
            }
        }

        if (this.hasSecondaryList) {

            // The second column's text is set before the primary text, and both use the same 1.4
            // line-spacing multiplier.
            text.setText(secondItem.text);
            text.setLineSpacing(0.0f, 1.4f);
        }
        textView.setText(verseText);
        textView.setLineSpacing(0.0f, 1.4f);
        // Case-insensitive; only the first match is coloured. Example: query "love" in "God so
        // loved" gives index 7 and a span from 7 to 11.
        if (this.highlightSearch && verseText.toLowerCase().contains(this.searchQuery.toLowerCase())) {
            String query = this.searchQuery;
            int indexOf = verseText.toLowerCase().indexOf(query.toLowerCase());
            int length = query.length() + indexOf;
            if (indexOf != -1) {
                SpannableString spannableString = new SpannableString(verseText);
                int color = context.getResources().getColor(R.color.search_match);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new ForegroundColorSpan(color), indexOf, length, 33);
                textView.setText(spannableString);
            } else {
                textView.setText(verseText);
                if (this.hasSecondaryList) {
                    text.setText(secondItem.text);
                }
            }
        }
        // Verse numbers are set on both columns whether or not any span was applied.
        holder.verseNumber.setText(model.verse);
        if (this.hasSecondaryList) {
            holder.secondVerseNumber.setText(secondItem.verse);
        }

        // "0" means no highlight; any other value is parsed as a colour index, and text that is
        // not a number throws NumberFormatException. The highlighted text replaces the
        // search-coloured text above, so a highlighted row shows no search colour.
        if (!model.highlight.equals("0")) {
            SpannableString spannableString2 = new SpannableString(verseText);
            int parseInt = Integer.parseInt(model.highlight);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, covering the whole verse.
            spannableString2.setSpan(new BackgroundColorSpan(getHighlightColor(parseInt)), 0, verseText.length(), 18);
            textView.setText(spannableString2);

            if (this.hasSecondaryList) {
                String secondText = secondItem.text;

                SpannableString spannableString4 = new SpannableString(secondText);
                // The second column uses the primary item's highlight value, not its own.
                int highlightColor = getHighlightColor(Integer.parseInt(model.highlight));
                spannableString4.setSpan(new BackgroundColorSpan(highlightColor), 0, secondText.length(), 18);
                text.setText(spannableString4);

            }
        }
        if (model.bookmarked) {
            bookmarkIcon.setVisibility(View.VISIBLE);
        } else {
            bookmarkIcon.setVisibility(View.GONE);
        }
        // An empty note hides the note icon; deleteNote relies on this after blanking the note.
        if (model.note.equals("")) {
            noteIcon.setVisibility(View.GONE);
        } else {
            noteIcon.setVisibility(View.VISIBLE);
        }

        // The last row gets an 80 dp bottom margin and every other row is reset to 0, because
        // recycled views keep the margin of their previous position. Example: density 2.75 gives
        // 220 px.
        if (i + 1 == this.primaryItems.size()) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            if (root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, (int) (80.0f * density));
                root.requestLayout();
            }
        } else if (root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            marginLayoutParams2.setMargins(marginLayoutParams2.leftMargin, marginLayoutParams2.topMargin, marginLayoutParams2.rightMargin, (int) 0.0f);
            root.requestLayout();
        }

        // Listeners are replaced on every bind so they always carry the item now shown; code 0 is
        // the note icon and code 1 the bookmark icon.
        noteIcon.setOnClickListener(new ItemClickHandler(this, model, 0));
        bookmarkIcon.setOnClickListener(new ItemClickHandler(this, model, 1));


        // Long press receives the holder so the handler can read its current position.
        itemLayout.setOnLongClickListener(new ItemLongClickHandler(this, holder));




        itemLayout.setOnClickListener(new MultiClickListener(this, holder, 0));
        // onViewAttachedToWindow sets the check layout again from selectedPositions.
        if (this.showCheckmarks) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.invalidate();
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Views are looked up once here and cached on the holder, so binding does no searching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.verse_row, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        // The primary text goes in privateVerse1 and the second column in privateVerse.
        itemHolder.verseText = view.findViewById(R.id.privateVerse1);
        itemHolder.secondVerseText = view.findViewById(R.id.privateVerse);
        itemHolder.verseNumber = view.findViewById(R.id.verse_number);
        itemHolder.secondVerseNumber = view.findViewById(R.id.second_verse_number);
        itemHolder.bookmarkIcon = view.findViewById(R.id.icon_bookmark);
        itemHolder.noteIcon = view.findViewById(R.id.icon_note);
        itemHolder.noteLayout = view.findViewById(R.id.verse_row_layout);
        itemHolder.checkLayout = view.findViewById(R.id.check_layout);
        itemHolder.secondTextLayout = view.findViewById(R.id.second_text_layout);
        return itemHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Shows the check layout only for selected positions, so checks follow the selection as
        // rows scroll back into view.
        ItemHolder holder = (ItemHolder) viewHolder;
        int position = holder.getAdapterPosition();
        View checkBox = holder.checkLayout;
        Integer num = position;
        if (this.selectedPositions.contains(num)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ItemHolder holder = (ItemHolder) viewHolder;
    }


    /**
     * Rebinding every row after the reset hides all check layouts and the header.
     */
    public final void clearSelection() {
        this.inSelection = false;
        this.showCheckmarks = false;
        this.selectedPositions.clear();
        this.headerLayout.setVisibility(View.GONE);
        notifyDataSetChanged();
    }

    /**
     * Clears a verse's note in six version databases, blanks the item so its note icon hides,
     * deletes the keyed note, and rebinds all rows. showToast is unboxed, so it must not be null.
     */
    public final void deleteNote(NoteItem noteItem, Boolean showToast) {

        // Example: book "John", chapter "3", verse "16" gives key "John 3:16".
        String noteKey = this.bookName + " " + this.chapterNumber + ":" + noteItem.verse;
        String verse = noteItem.verse;
        String verseNumber = String.valueOf(this.layoutRes);

        BibleDatabaseHelper kjvHelper = new BibleDatabaseHelper(this.context, "bible_kjv");
        BibleDatabaseHelper nivHelper = new BibleDatabaseHelper(this.context, "bible_niv");
        BibleDatabaseHelper amhHelper = new BibleDatabaseHelper(this.context, "bible_amh");
        BibleDatabaseHelper rsvHelper = new BibleDatabaseHelper(this.context, "bible_rsv");
        BibleDatabaseHelper nkjvHelper = new BibleDatabaseHelper(this.context, "bible_nkjv");
        BibleDatabaseHelper ampHelper = new BibleDatabaseHelper(this.context, "bible_amp");
        String chapNo = this.chapterNumber;
        rsvHelper.setVerseNote(verseNumber, chapNo, verse, "");
        kjvHelper.setVerseNote(verseNumber, chapNo, verse, "");
        nkjvHelper.setVerseNote(verseNumber, chapNo, verse, "");
        nivHelper.setVerseNote(verseNumber, chapNo, verse, "");
        amhHelper.setVerseNote(verseNumber, chapNo, verse, "");
        ampHelper.setVerseNote(verseNumber, chapNo, verse, "");
        // The in-memory item is blanked too, so the rebind below hides the icon without reloading.
        noteItem.note = "";
        new BibleDatabaseHelper(this.context).deleteNote(noteKey);
        notifyDataSetChanged();
        if (showToast) {
            Toast.makeText(this.context, "Note successfully deleted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs at least one selected position, otherwise get(0) throws. Several verses share one
     * header of title and version; a single verse puts its number in the header and strips it from
     * the body.
     */
    public final String buildShareText() {
        StringBuilder builder = new StringBuilder();
        // Footer with a store link built from this package's name.
        String footer = " Get the latest Daily Offline Amharic & English Bible designed for easy Bible reading and Bible studies. \n\n" + "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();


        final ArrayList positions = this.selectedPositions;
        if (positions.size() > 1) {
            for (int i = 0; i < positions.size(); i++) {
                NoteItem modelNote = (NoteItem) this.primaryItems.get((Integer) positions.get(i));
                // Each selected verse becomes "number text" followed by a blank line, in ascending
                // position order.
                builder.append(modelNote.verse).append(" ").append(modelNote.text).append("\n\n");
            }
            return this.title + " (" + this.versionCode.toUpperCase() + ") " + "\n\n" + builder + "\n\n" + footer;
        }
        NoteItem modelNote = (NoteItem) this.primaryItems.get((Integer) positions.get(0));
        String single = builder.append(modelNote.verse).append(" ").append(modelNote.text).append("\n\n").toString();
        // The regex can match empty text at the start, so the first replace always removes up to
        // two leading digits there. Example: verse "16", text "For God" gives body " For God"; the
        // second replace then drops the first space followed by two no-break spaces, if there is
        // one.
        return this.title + ":" + modelNote.verse + " (" + this.versionCode.toUpperCase() + ") " + "\n\n" + single.replaceFirst("[0-9]?[0-9]?", "").replaceFirst(" \u00A0\u00A0", "") + "\n\n" + footer;
    }

    /**
     * Maps highlight indexes 1 to 13 to their colour resources; any other value falls back to the
     * first colour.
     */
    public final int getHighlightColor(int i) {
        Context context = this.context;
        switch (i) {
            case 1:
                return context.getResources().getColor(R.color.verse_highlight_1);
            case 2:
                return context.getResources().getColor(R.color.verse_highlight_2);
            case 3:
                return context.getResources().getColor(R.color.verse_highlight_3);
            case 4:
                return context.getResources().getColor(R.color.verse_highlight_4);
            case 5:
                return context.getResources().getColor(R.color.verse_highlight_5);
            case 6:
                return context.getResources().getColor(R.color.verse_highlight_6);
            case 7:
                return context.getResources().getColor(R.color.verse_highlight_7);
            case 8:
                return context.getResources().getColor(R.color.verse_highlight_8);
            case 9:
                return context.getResources().getColor(R.color.verse_highlight_9);
            case 10:
                return context.getResources().getColor(R.color.verse_highlight_10);
            case 11:
                return context.getResources().getColor(R.color.verse_highlight_11);
            case 12:
                return context.getResources().getColor(R.color.verse_highlight_12);
            case 13:
                return context.getResources().getColor(R.color.verse_highlight_13);
            default:
                return context.getResources().getColor(R.color.verse_highlight_1);
        }
    }
}
