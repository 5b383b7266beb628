/*
 * Saves the text typed into a note's edit sheet. Empty text deletes the note, and unchanged text
 * writes nothing. Changed text is copied into the six per-version verse databases (verse notes
 * only), then upserted into the notes table. For a signed-in user who used Google sign-in or
 * verified their email, it is also uploaded to the Notes tree under the user's id and the note's
 * inserted time. The in-memory note and the list are updated afterwards, and the sheet is
 * dismissed on every path.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalvitra.amharicbible.NotesList;
import com.dalvitra.amharicbible.data.NotesPojo;

import sync.SyncCompleteListener;

public final class NoteSaveClickListener implements View.OnClickListener {
    public final NotesAdapter controller;
    public final EditText noteInput;
    public final NotesPojo note;
    public final int position;
    public final BottomSheetDialog dialog;

    public NoteSaveClickListener(NotesAdapter notesController, EditText editText, NotesPojo notesPojo, int position, BottomSheetDialog dialog) {
        this.controller = notesController;
        this.noteInput = editText;
        this.note = notesPojo;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Empty and unchanged input are checked first: "" deletes, and text equal to the stored
        // note skips straight to dismissing the sheet.
        String noteText = this.noteInput.getText().toString();
        boolean equals = noteText.equals("");
        NotesAdapter notesController = this.controller;
        NotesPojo notesPojo = this.note;
        if (!equals) {
            if (!noteText.equals(notesPojo.getNote())) {
                // Only verse notes (isUserNote false) are copied into all six version databases,
                // keyed by book, chapter and verse, so each version carries the same note text.
                if (!notesPojo.getUserNote().booleanValue()) {
                    String book = notesPojo.getBook();
                    String chapter = notesPojo.getChapter();
                    String verseNumber = notesPojo.getVerseNumber();
                    notesPojo.getBook_version();
                    NotesList notesList = notesController.activity;
                    BibleDatabase kjvDb = new BibleDatabase(notesList, "bible_kjv");
                    BibleDatabase nivDb = new BibleDatabase(notesList, "bible_niv");
                    BibleDatabase amhDb = new BibleDatabase(notesList, "bible_amh");
                    BibleDatabase rsvDb = new BibleDatabase(notesList, "bible_rsv");
                    BibleDatabase nkjvDb = new BibleDatabase(notesList, "bible_nkjv");
                    BibleDatabase ampDb = new BibleDatabase(notesList, "bible_amp");
                    rsvDb.setVerseNote(book, chapter, verseNumber, noteText);
                    kjvDb.setVerseNote(book, chapter, verseNumber, noteText);
                    nkjvDb.setVerseNote(book, chapter, verseNumber, noteText);
                    nivDb.setVerseNote(book, chapter, verseNumber, noteText);
                    amhDb.setVerseNote(book, chapter, verseNumber, noteText);
                    ampDb.setVerseNote(book, chapter, verseNumber, noteText);
                }
                // The context-only instance supplies the writable database that holds the notes
                // table.
                BibleDatabase notesDb = new BibleDatabase(notesController.activity);
                String noteName = notesPojo.getNoteName();
                String book = notesPojo.getBook();
                String chapter = notesPojo.getChapter();
                String verseNumber = notesPojo.getVerseNumber();
                String bookName = notesPojo.getBookName();
                String bookVersion = notesPojo.getBook_version();
                Boolean userNote = notesPojo.getUserNote();
                String insertedTime = notesPojo.getInserted_time();
                SQLiteDatabase writableDatabase = notesDb.getWritableDatabase();
                try {
                    ContentValues values = new ContentValues();
                    values.put("note_name", noteName);
                    values.put("note", noteText);
                    values.put("book", book);
                    values.put("chapter", chapter);
                    values.put("verseNumber", verseNumber);
                    values.put("bookName", bookName);
                    values.put("book_version", bookVersion);
                    values.put("isUserNote", userNote);
                    values.put("inserted_time", insertedTime);
                    String uid = null;
                    // Conflict mode 5 is CONFLICT_REPLACE, so a row clashing on a unique key is
                    // replaced instead of duplicated.
                    writableDatabase.insertWithOnConflict("notes", null, values, 5);
                    // Closed right away on success. The finally block closes the database again
                    // only if it is still open, which covers an exception thrown before this line.
                    writableDatabase.close();
                    NotesPojo pojo = new NotesPojo(noteName, noteText, book, chapter, verseNumber, bookName,
                            bookVersion, insertedTime, userNote);
                    Context context = (Context) notesDb.context;
                    // Mode 0 is MODE_PRIVATE, and the flag defaults to false when never stored.
                    boolean loggedInWithGoogle = context.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);
                    DatabaseReference notesRef = FirebaseDatabase.getInstance().getReference("Notes");
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    if (user != null) {
                        uid = user.getUid();
                    }
                    // Signed-in users get the note uploaded; when offline it is also queued locally.
                    if (user != null && (loggedInWithGoogle || user.isEmailVerified())) {
                        // A null active network, or one neither connected nor connecting, counts
                        // as offline.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext()
                                .getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                            try {
                                // The pending entry is keyed by inserted time with type "note",
                                // and a failure to queue it is ignored.
                                new BibleDatabase(context).savePendingUpload(pojo.getInserted_time(), "note");
                            } catch (Exception ignored) {
                            }
                        }
                        // The upload is attempted whether or not the device is online. It writes
                        // to the path built from uid and inserted time, so resaving the same note
                        // overwrites one remote entry instead of adding another.
                        notesRef.child(uid).child(pojo.getInserted_time()).setValue(pojo).addOnCompleteListener(new SyncCompleteListener(17));
                    }
                } catch (Exception ignored) {
                } finally {
                    if (writableDatabase != null && writableDatabase.isOpen()) {
                        writableDatabase.close();
                    }
                }
                // Reached on every changed-text path, whether or not the write above threw. It
                // updates the in-memory note, so the next edit compares against the new text.
                notesPojo.setNote(noteText);
                notesController.notifyDataSetChanged();
                Toast.makeText(notesController.activity, "Note successfully saved", 1).show();
            }
        } else {
            // Empty text removes the note instead of saving it, passing FALSE where NoteSaveAction
            // passes TRUE.
            notesController.deleteNote(notesPojo, Boolean.FALSE, this.position);
        }
        // Every path, including unchanged text, closes the edit sheet.
        this.dialog.dismiss();
    }
}
