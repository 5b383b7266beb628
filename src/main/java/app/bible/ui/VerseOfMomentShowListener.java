/*
 * Each time its dialog is shown, writes 1 under count_tracker in the verseOfTheMomentBookViewer
 * preferences, which resets that counter whatever it held before.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dalvitra.amharicbible.BookViewer;

public final class VerseOfMomentShowListener implements DialogInterface.OnShowListener {
   public final BookViewer viewer;

   public VerseOfMomentShowListener(BookViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      SharedPreferences prefs = this.viewer.getSharedPreferences("verseOfTheMomentBookViewer", 0);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("count_tracker", 1);
      editor.apply();
   }
}
