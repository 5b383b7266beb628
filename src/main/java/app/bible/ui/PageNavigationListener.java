/*
 * Steps a DiscipleshipViewer back (mode 0) or forward (any other mode) through its entries and
 * reloads the verses. Back does nothing at index 0. Forward stops when the index equals
 * discipleshipListIndex and shows "The End" instead: with discipleshipListIndex 5, index 4 becomes
 * 5 and reloads, while index 5 only shows the toast.
 */
package app.bible.ui;

import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.DiscipleshipViewer;

public final class PageNavigationListener implements View.OnClickListener {
   public final DiscipleshipViewer viewer;
   public final int mode;

   public PageNavigationListener(DiscipleshipViewer viewer, int mode) {
      this.mode = mode;
      this.viewer = viewer;
   }

   @Override
   public final void onClick(View view) {
      int index;
      DiscipleshipViewer viewer;
      switch(this.mode) {
      case 0:
         viewer = this.viewer;
         index = viewer.discipleshipIndex;
         if (index == 0) {
            return;
         }

         viewer.discipleshipIndex = index - 1;
         viewer.loadDiscipleshipVerses();
         break;
      default:
         viewer = this.viewer;
         index = viewer.discipleshipIndex;
         if (index != viewer.discipleshipListIndex) {
            viewer.discipleshipIndex = index + 1;
            this.viewer.loadDiscipleshipVerses();
         } else {
            Toast.makeText(this.viewer, "The End", Toast.LENGTH_SHORT).show();
         }
      }
   }
}
