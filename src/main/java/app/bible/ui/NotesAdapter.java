/*
 * Lists saved notes in a RecyclerView and runs the actions on each note. Rows are bound from the
 * notes list, and the matching part of a note is highlighted while a search filter is active. The
 * row icon leads to the option sheet built by showNoteOptions, and the delete path ends in
 * deleteNote. deleteNote removes the note from storage and from the shared list, then refreshes
 * the rows and toggles the empty-state view.
 */
package app.bible.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import actions.DialogAction;
import alerts.AlertBuilder;
import app.bible.BibleRepository;
import com.dalvitra.amharicbible.NotesList;
import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.data.NotesPojo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class NotesAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable
{

    public final NotesList activity;
    public final BibleRepository dateFormatter;
    /**
     * onBindViewHolder reads filtering and searchQuery together, so searchQuery must be non-null
     * whenever filtering is true.
     */
    public boolean filtering = false;
    /**
     * Holds a copy of the notes as they were when the adapter was built. notes is the caller's own
     * list, and getItemCount and onBindViewHolder read only that list.
     */
    public final ArrayList filteredNotes;
    public final ConstraintLayout emptyView;
    public final List notes;
    public String searchQuery;
    public final int limit;
    public final SearchFilter filterer = new SearchFilter(this, 6);

    public NotesAdapter(NotesList activity, List notes, ConstraintLayout emptyView, int limit)
    {
        this.activity = activity;
        this.notes = notes;
        filteredNotes = new ArrayList(notes);
        this.emptyView = emptyView;
        this.limit = limit;

        this.dateFormatter = new BibleRepository(activity, 1);
    }

    /**
     * Asks for confirmation before deleting. Delete runs NoteSaveAction with the note and its list
     * position, and Cancel runs DialogAction mode 9. The builder holds the activity only through a
     * weak reference. Any exception while building or showing the dialog is swallowed, so no
     * dialog appears.
     */
    public static void showDeleteDialog(NotesAdapter noteslistAdapter, NotesPojo note, int noteIndex) {
        String content = "Note - for " + note.getNoteName();
        try {
            NotesList notesList = noteslistAdapter.activity;
            AlertBuilder builder = new AlertBuilder();
            builder.contextRef = new WeakReference<>(notesList);
            builder.iconRes = R.drawable.ic_delete_black;
            builder.iconColor = ((Context) builder.contextRef.get()).getResources().getColor(R.color.red);
            builder.titleColor = ((Context) builder.contextRef.get()).getResources().getColor(R.color.black);
            builder.messageColor = ((Context) builder.contextRef.get()).getResources().getColor(R.color.black);
            builder.title = "Delete this note?";
            builder.message = content;
            builder.negativeText = "Cancel";
            builder.positiveText = "Delete";
            builder.buttonCount = (2);
            builder.cancelable = true;
            builder.positiveListener = new NoteSaveAction(noteslistAdapter, note, noteIndex);
            builder.negativeListener = (new DialogAction(noteslistAdapter, 9));
            Dialog dialog = (Dialog) builder.build().dialog;
            dialog.show();
        } catch (Exception unused) {
        }
    }

    /**
     * Returns "Note - ", the content, a blank line, the text, a blank line, then a fixed
     * promotional sentence. The adapter argument is never read.
     */
    public static String buildShareText(NotesAdapter noteslistAdapter, String content, String text) {
        return "Note - " + content + "\n\n" + text
                + "\n\n Get the latest Sample Scripture Reader designed for easy Bible reading and Bible studies. ";
    }

    public static void showNoteOptions(NotesAdapter dateselectedlistadapter, View view, NotesPojo rNote, int arrPosition)
    {
        LinearLayout linearLayout;

        NotesList bottomActivity;

        bottomActivity = dateselectedlistadapter.activity;
        BottomSheetDialog dialog = new BottomSheetDialog(bottomActivity);
        View inflate = LayoutInflater.from(bottomActivity).inflate(R.layout.widget_dialog_layout, (ViewGroup) view.findViewById(R.id.layout), false);
        ((TextView) inflate.findViewById(R.id.message)).setText("Note - " + rNote.getNoteName());
        linearLayout = (LinearLayout) inflate.findViewById(R.id.linearEditNote);
        // User notes hide the edit row (8 is View.GONE) and get no edit listener, while verse
        // notes show it (0 is View.VISIBLE). The next rows get NoteMenuClickListener modes 1 and
        // 2, and the clipboard row uses the five-argument NoteDialogClickListener constructor with
        // mode 1.
        if (rNote.getUserNote()) {
            linearLayout.setVisibility(8);
        } else {
            linearLayout.setVisibility(0);
            linearLayout.setOnClickListener(new NoteMenuClickListener(0, dialog, dateselectedlistadapter, rNote));
        }
        inflate.findViewById(R.id.linearDateNote).setOnClickListener(new NoteMenuClickListener(1, dialog, dateselectedlistadapter, rNote));
        inflate.findViewById(R.id.linearDeleteNote).setOnClickListener(new NoteMenuClickListener(2, dialog, dateselectedlistadapter, rNote));
        inflate.findViewById(R.id.linearShare).setOnClickListener(new NoteDialogClickListener(arrPosition, dialog, dateselectedlistadapter, rNote));
        inflate.findViewById(R.id.linearClipboard).setOnClickListener(new NoteDialogClickListener(dateselectedlistadapter, dialog, rNote, arrPosition, 1));
        dialog.setDismissWithAnimation(true);
        dialog.setContentView(inflate);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder2, int i) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder2;
        NotesPojo mainNote = (NotesPojo) notes.get(i);
        // User notes leave the version field blank, and verse notes show their book version in
        // upper case.
        if (mainNote.getUserNote()) {
            chapterViewHolder.nameView.setText(mainNote.getNoteName());
            chapterViewHolder.noteView.setText("");
        } else {
            chapterViewHolder.nameView.setText(mainNote.getNoteName());
            chapterViewHolder.noteView.setText(mainNote.getBook_version().toUpperCase());
        }
        TextView textView = chapterViewHolder.verseView;
        String note = mainNote.getNote();
        textView.setText(note);
        TextView textView2 = chapterViewHolder.timeView;
        String timeStamp = mainNote.getInserted_time();
        BibleRepository dateUtils = dateFormatter;
        textView2.setText(dateUtils.formatDateWithTime(timeStamp));
        // While filtering, only the first case-insensitive match is coloured yellow. For example,
        // the note "Love one another" with query "ONE" gives indexOf 5 and end 8, which covers
        // "one". Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (filtering && mainNote.getNote().toLowerCase().contains(searchQuery.toLowerCase())) {
            int indexOf = mainNote.getNote().toLowerCase().indexOf(searchQuery.toLowerCase());
            int length = indexOf + searchQuery.length();
            if (indexOf != -1) {
                SpannableString spannableString = new SpannableString(mainNote.getNote());
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.yellow)), indexOf, length, 33);
                textView.setText(spannableString);
            }
            else {
                textView.setText(mainNote.getNote());
            }
        }
        ImageView dateImage = chapterViewHolder.iconView;
        // The listener captures the bind-time position i, which stays correct only until items
        // shift. deleteNote rebinds every row to refresh these positions.
        ItemActionListener ItemActionListener = new ItemActionListener(this, mainNote, i, 2);
        dateImage.setOnClickListener(ItemActionListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_item, viewGroup, false);
        // Each holder keeps an ItemClickListener in mode 1 and is itself the click listener of the
        // row's linearScreen layout. Position-specific listeners are set later, in
        // onBindViewHolder.
        ItemClickListener ItemClickListener = new ItemClickListener(this, inflate,1);
        ChapterViewHolder chapterViewHolder = new ChapterViewHolder(inflate);
        chapterViewHolder.nameView = (TextView) inflate.findViewById(R.id.notename);
        chapterViewHolder.verseView = (TextView) inflate.findViewById(R.id.notedescription);
        chapterViewHolder.timeView = (TextView) inflate.findViewById(R.id.notetime);
        chapterViewHolder.noteView = (TextView) inflate.findViewById(R.id.version);
        View linearLayout = (ConstraintLayout) inflate.findViewById(R.id.linearScreen);
        chapterViewHolder.iconView = (ImageView) inflate.findViewById(R.id.icon);
        chapterViewHolder.chapterHandler = ItemClickListener;
        linearLayout.setOnClickListener(chapterViewHolder);
        return chapterViewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
    }

    @Override
    public Filter getFilter() {
        return filterer;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
    }

    public final void deleteNote(NotesPojo rNote, Boolean bool, int arrPosition) {
        // For a verse note, first blanks the note text on the same book, chapter and verse in each
        // of the six named version databases, not only in the note's own version.
        if (!rNote.getUserNote()) {
            String book = rNote.getBook();
            String chapter = rNote.getChapter();
            String verse = rNote.getVerseNumber();
            String version = rNote.getBook_version();
            BibleDatabase kJvDb = new BibleDatabase(activity, "bible_kjv");
            BibleDatabase nivDb = new BibleDatabase(activity, "bible_niv");
            BibleDatabase amhDb = new BibleDatabase(activity, "bible_amh");
            BibleDatabase rsvdb = new BibleDatabase(activity, "bible_rsv");
            BibleDatabase nKJVDb = new BibleDatabase(activity, "bible_nkjv");
            BibleDatabase AmpDb = new BibleDatabase(activity, "bible_amp");
            rsvdb.setVerseNote(book, chapter, verse, "");
            kJvDb.setVerseNote(book, chapter, verse, "");
            nKJVDb.setVerseNote(book, chapter, verse, "");
            nivDb.setVerseNote(book, chapter, verse, "");
            amhDb.setVerseNote(book, chapter, verse, "");
            AmpDb.setVerseNote(book, chapter, verse, "");
        }
        NotesPojo mainNote = rNote;
        // The stored record is deleted by note name, and the entry at arrPosition is then removed
        // from notes, so arrPosition must be a valid index into that list.
        new BibleDatabase(activity).deleteNote(mainNote.getNoteName());
        notes.remove(arrPosition);
        notifyItemRemoved(arrPosition);
        // notifyItemRemoved animates the removal. notifyDataSetChanged then rebinds every row, so
        // the positions captured by the icon listeners match the shortened list.
        notifyDataSetChanged();
        int size = notes.size();
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the empty-state view shows only when no
        // notes remain.
        if (size == 0) {
            emptyView.setVisibility(0);
        } else {
            emptyView.setVisibility(4);
        }
        // bool is unboxed here and must not be null. A true value shows a long toast, since 1 is
        // Toast.LENGTH_LONG.
        if (bool) {
            Toast.makeText(activity, "Note successfully deleted", 1).show();
        }
    }
}
