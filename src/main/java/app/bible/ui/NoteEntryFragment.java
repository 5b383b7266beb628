package app.bible.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import widgets.ButtonClickListener;

public class NoteEntryFragment extends Fragment {
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The save listener reads both fields at click time, so whatever is typed before tapping
      // save is what gets stored.
      EditText titleInput = (EditText)view.findViewById(2131296620);
      EditText bodyInput = (EditText)view.findViewById(2131296621);
      view.findViewById(2131296904).setOnClickListener(new ComponentClickListener(this, titleInput, bodyInput, 0));
      view.findViewById(2131296901).setOnClickListener(new ButtonClickListener(this, 3));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment host attaches the returned view itself.
      return inflater.inflate(2131492952, container, false);
   }
}
