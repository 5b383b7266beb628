/*
 * One listener class serves three screens, and mode decides what its three Object fields mean. The
 * toggle form shows or hides a result list, mode 1 replaces a dialog with the note-delete prompt,
 * and mode 0 saves a note and updates the notes screen. onClick casts each field to its mode's
 * type, so a constructor call must pair each mode with matching arguments.
 */
package app.bible.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.MultiCallback;
import android.app.Dialog;

import com.google.android.material.textfield.TextInputEditText;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.NotesList;
import com.dalvitra.amharicbible.data.NotesPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler with three modes: 0 saves a new note from two text fields, 1 dismisses a confirm
 * dialog and asks to delete a note, any other value toggles a list of items.
 */
public final class ComponentClickListener implements View.OnClickListener {
   /**
    * Mode 0: the NoteEntryFragment; mode 1: the NoteAdapter; mode 2: the text input.
    */
   public final Object owner;
   /**
    * Mode 0: the title EditText; mode 1: the Dialog; mode 2: the RecyclerView.
    */
   public final KeyEvent.Callback component;
   /**
    * Mode 0: the body EditText; mode 1: the NoteItem; mode 2: the item list.
    */
   public final Object payload;
   public final int mode;

   public ComponentClickListener(Object owner, KeyEvent.Callback component, Object payload, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.component = component;
      this.payload = payload;
   }

   /**
    * Constructor for the toggle mode only; the activity argument is not stored.
    */
   public ComponentClickListener(MainActivity activity, RecyclerView recycler, List items, TextInputEditText input) {
      this.mode = 2;
      this.component = recycler;
      this.payload = items;
      this.owner = input;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if (mode != 0) {
         if (mode != 1) {
            // The toggle constructor accepts any List, but this cast needs an ArrayList.
            ArrayList items = (ArrayList)this.payload;
            RecyclerView recycler = (RecyclerView)this.component;
            // Visibility 0 is VISIBLE and 8 is GONE. A shown list is hidden, and a hidden list is
            // shown only when it has items, so an empty list stays hidden.
            if (recycler.getVisibility() == 0) {
               recycler.setVisibility(8);
            } else if (items.size() != 0) {
               // The adapter and layout manager are rebuilt each time the list is shown, so the
               // list reflects the items at that moment.
               ContentAdapter adapter = new ContentAdapter(items, new MultiCallback(this, 11));
               recycler.setVisibility(0);
               recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
               recycler.setAdapter(adapter);
            }
         } else {
            ((Dialog)this.component).dismiss();
            // The confirm dialog is dismissed first, so the delete prompt from showDeleteDialog
            // does not open on top of it.
            NoteAdapter.showDeleteDialog((NoteAdapter)this.owner, (NoteItem)this.payload);
         }
      } else {
         NoteEntryFragment fragment = (NoteEntryFragment)this.owner;
         String title = ((EditText)this.component).getText().toString();
         String body = ((EditText)this.payload).getText().toString();
         // Both title and body must be non-empty; text of only spaces still passes this check.
         if (!title.equals("") && !body.equals("")) {
            // This cast requires the fragment to be hosted by NotesList.
            NotesList list = (NotesList)fragment.getActivity();
            BibleDatabase database = new BibleDatabase(list);
            Boolean saved = Boolean.TRUE;
            // The note is written to the database first, then put at the top of the in-memory list
            // with the current time so the screen shows it without reloading.
            database.insertNoteWithTime(title, body, "", "", "", "", "", saved);
            list.notes.add(0, new NotesPojo(title, body, "", "", "", "", "", String.valueOf(System.currentTimeMillis()), saved));
            list.closeNoteEntry();
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(list, "Note saved successfully", 0).show();
         } else {
            // requireContext throws if the fragment is not attached.
            Toast.makeText(fragment.requireContext(), "Fill all fields", 0).show();
         }
      }

   }
}
