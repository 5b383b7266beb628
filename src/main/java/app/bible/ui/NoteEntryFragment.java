/*
 * Lets the user write a note. The layout is inflated in onCreateView, and once the view exists,
 * onViewCreated wires its save button to a listener holding the title and body fields, and its
 * close button to a separate listener.
 */
package app.bible.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import widgets.ButtonClickListener;
import com.dalvitra.amharicbible.R;

public class NoteEntryFragment extends Fragment {
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      EditText titleInput = view.findViewById(R.id.et_note_title);
      EditText bodyInput = view.findViewById(R.id.et_note_body);
      view.findViewById(R.id.note_entry_save).setOnClickListener(new ComponentClickListener(this, titleInput, bodyInput, 0));
      view.findViewById(R.id.note_entry_close).setOnClickListener(new ButtonClickListener(this, 3));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_note_entry, container, false);
   }
}
