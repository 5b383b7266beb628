/*
 * Feeds each change in a SearchView's text to the filter of the list screen given as target. The
 * mode tells which activity class target is and where its filter lives, and a mode that does not
 * match the target fails with ClassCastException. Submitting does nothing beyond the SearchView's
 * own default, since both callbacks return false.
 */
package app.bible.ui;

import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitra.amharicbible.BibleNames;
import com.dalvitra.amharicbible.BookMarkList;
import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.DiscipleshipList;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.NotesList;
import com.dalvitra.amharicbible.ShortTopicalBible;
import com.dalvitra.amharicbible.VerseHistory;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
   public final AppCompatActivity target;
   public final int mode;

   public SearchQueryListener(AppCompatActivity target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final boolean onQueryTextChange(String query) {
      // Modes 2 and 5 reach their filter through other fields (chapterStore.filter,
      // adapter.filterer) with no SearchFilter cast; the rest cast their adapter's filter.
      switch(this.mode) {
      case 0:
         ((SearchFilter)((BibleNames)this.target).adapter.filter).filter(query);
         break;
      case 1:
         ((SearchFilter)((BookMarkList)this.target).adapter.filter).filter(query);
         break;
      case 2:
         ((BookViewer)this.target).chapterStore.filter.filter(query);
         break;
      case 3:
         ((SearchFilter)((DiscipleshipList)this.target).adapter.filter).filter(query);
         break;
      case 4:
         ((SearchFilter)((Highlights)this.target).adapter.filter).filter(query);
         break;
      case 5:
         ((NotesList)this.target).adapter.filterer.filter(query);
         break;
      case 6:
         ((SearchFilter)((ShortTopicalBible)this.target).adapter.filter).filter(query);
         break;
      // Mode 7 and any value not listed above land here, treating target as VerseHistory.
      default:
         ((SearchFilter)((VerseHistory)this.target).adapter.filter).filter(query);
      }

      // Returning false lets the SearchView also show suggestions, if it has any.
      return false;
   }

   @Override
   public final boolean onQueryTextSubmit(String text) {
      switch(this.mode) {
      case 0:
         return false;
      case 1:
         return false;
      case 2:
         return false;
      case 3:
         return false;
      case 4:
         return false;
      case 5:
         return false;
      case 6:
         return false;
      default:
         return false;
      }
   }
}
