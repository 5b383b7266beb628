/*
 * Applies font size changes from a seek bar. A user move below 14 snaps back to 14; any other
 * value is shown as "N sp", saved under fontSize, and applied by reloading the chapter text.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvitra.amharicbible.BookViewer;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

   public final BookViewer viewer;
   public final TextView label;
   public final SharedPreferences preferences;

   public FontSizeSeekListener(BookViewer viewer, TextView label, SharedPreferences prefs) {
      this.viewer = viewer;
      this.label = label;
      this.preferences = prefs;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

      // The setProgress call below calls back here with fromUser false, so this check also stops
      // that call from re-entering.
      if (!fromUser) {
         return;
      }

      // For example, at progress 10 the bar and label go to 14, but nothing is saved or reloaded.
      if (progress < 14) {
         seekBar.setProgress(14);
         label.setText("14 sp");
         return;
      }

      label.setText(progress + " sp");

      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("fontSize", progress);
      editor.apply();

      viewer.loadChapterText();
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
