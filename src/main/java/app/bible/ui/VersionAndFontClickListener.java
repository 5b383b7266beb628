/*
 * Handles taps in the version and font dialog, with action choosing what the tap sets. Codes 0 to
 * 5 switch the main Bible version, codes 16 to 20 and any unlisted code switch the parallel
 * version, and codes 6 to 15 set the font style. Every path saves the choice through PrefsWriter
 * into the given preferences, hides the viewer's parallel header, reloads the chapter text and
 * dismisses versionDialog. The version paths also refresh their labels and show a toast.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.BookViewer;

import util.PrefsWriter;

public final class VersionAndFontClickListener implements View.OnClickListener {
   /**
    * Fixed per button: 0 to 5 set the main version, 6 to 15 the font, 16 to 20 the parallel
    * version, and anything else reaches the default parallel case.
    */
   public final int action;
   /**
    * The activity whose fields and methods every case reads and updates.
    */
   public final BookViewer viewer;
   /**
    * The store that every case writes to, under either "version" or "fontStyle".
    */
   public final SharedPreferences preferences;

   public VersionAndFontClickListener(BookViewer viewer, SharedPreferences prefs, int action) {
      this.action = action;
      this.viewer = viewer;
      this.preferences = prefs;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            BookViewer activity = this.viewer;
            // Checked before bookVersion is overwritten, so only a switch away from "amh" reloads
            // the book name. The lookup uses getBookName with the book number as a string; for
            // example, bookNumber 5 becomes "5". Between any two other codes the name is kept.
            if (activity.bookVersion.equals("amh")) {
               activity.bookName = activity.resourceLoader.getBookName(String.valueOf(activity.bookNumber));
            }
            // Set before updateVersionLabels and loadChapterText, so both of those calls run with
            // the new version.
            activity.bookVersion = "kjv";
            PrefsWriter.write(preferences, "version", "kjv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateVersionLabels();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to KJV", Toast.LENGTH_SHORT).show();
            // Dismissed last, after the chapter has been reloaded with the new version.
            activity.versionDialog.dismiss();
            break;
         }

         case 1: {
            BookViewer activity = this.viewer;
            // Mirror of case 0. When leaving amp, kjv, niv, rsv or nkjv, the name is fetched with
            // getAmharicBookName; if the version is already "amh", the name is kept.
            if (activity.bookVersion.equals("amp") || activity.bookVersion.equals("kjv") || activity.bookVersion.equals("niv") || activity.bookVersion.equals("rsv") || activity.bookVersion.equals("nkjv")) {
               // For example, switching from "kjv" with bookNumber 1 sets bookName to
               // getAmharicBookName("1").
               activity.bookName = activity.resourceLoader.getAmharicBookName(String.valueOf(activity.bookNumber));
            }
            activity.bookVersion = "amh";
            PrefsWriter.write(preferences, "version", "amh");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateVersionLabels();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to Amharic", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         // Same steps as case 0, with "niv".
         case 2: {
            BookViewer activity = this.viewer;
            // For example, going from "amh" to "niv" re-fetches the name, while going from "kjv"
            // to "niv" leaves it unchanged.
            if (activity.bookVersion.equals("amh")) {
               activity.bookName = activity.resourceLoader.getBookName(String.valueOf(activity.bookNumber));
            }
            activity.bookVersion = "niv";
            PrefsWriter.write(preferences, "version", "niv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateVersionLabels();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to NIV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         // Same steps as case 0, with "rsv".
         case 3: {
            BookViewer activity = this.viewer;
            // Only an "amh" starting point triggers the name lookup.
            if (activity.bookVersion.equals("amh")) {
               activity.bookName = activity.resourceLoader.getBookName(String.valueOf(activity.bookNumber));
            }
            activity.bookVersion = "rsv";
            PrefsWriter.write(preferences, "version", "rsv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateVersionLabels();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to RSV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         // Same steps as case 0, with "nkjv".
         case 4: {
            BookViewer activity = this.viewer;
            if (activity.bookVersion.equals("amh")) {
               activity.bookName = activity.resourceLoader.getBookName(String.valueOf(activity.bookNumber));
            }
            activity.bookVersion = "nkjv";
            PrefsWriter.write(preferences, "version", "nkjv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateVersionLabels();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to NKJV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         // Same steps as case 0, with "amp"; the toast spells out the full name.
         case 5: {
            BookViewer activity = this.viewer;
            if (activity.bookVersion.equals("amh")) {
               activity.bookName = activity.resourceLoader.getBookName(String.valueOf(activity.bookNumber));
            }
            activity.bookVersion = "amp";
            PrefsWriter.write(preferences, "version", "amp");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateVersionLabels();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to Amplified Version", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }
         // The parallel cases change parallelVersion instead of bookVersion and leave bookName
         // alone. Like the main cases, they write the choice under the "version" key.
         case 16: {
            BookViewer activity = this.viewer;
            activity.parallelVersion.equals("amh");
            // Only parallelVersion changes; bookVersion and bookName keep their current values.
            activity.parallelVersion = "kjv";
            PrefsWriter.write(preferences, "version", "kjv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            // Refreshes only the parallel label; updateVersionLabels is not called for parallel
            // changes.
            activity.updateParallelVersionLabel();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to KJV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         case 17: {
            BookViewer activity = this.viewer;
            if (!activity.parallelVersion.equals("amp") && !activity.parallelVersion.equals("kjv") && !activity.parallelVersion.equals("niv") && !activity.parallelVersion.equals("rsv")) {
               activity.parallelVersion.equals("nkjv");
            }
            // Sets the parallel version to "amh", whatever it was before.
            activity.parallelVersion = "amh";
            PrefsWriter.write(preferences, "version", "amh");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateParallelVersionLabel();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to Amharic", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         case 18: {
            BookViewer activity = this.viewer;
            activity.parallelVersion.equals("amh");
            // Parallel version becomes "niv", with the same steps as case 16.
            activity.parallelVersion = "niv";
            PrefsWriter.write(preferences, "version", "niv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateParallelVersionLabel();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to NIV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         case 19: {
            BookViewer activity = this.viewer;
            activity.parallelVersion.equals("amh");
            // Parallel version becomes "rsv", with the same steps as case 16.
            activity.parallelVersion = "rsv";
            PrefsWriter.write(preferences, "version", "rsv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateParallelVersionLabel();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to RSV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         case 20: {
            BookViewer activity = this.viewer;
            activity.parallelVersion.equals("amh");
            // Parallel version becomes "nkjv", with the same steps as case 16.
            activity.parallelVersion = "nkjv";
            PrefsWriter.write(preferences, "version", "nkjv");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateParallelVersionLabel();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to NKJV", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }

         // The font cases store a fontStyle string and reload the chapter, skipping the label
         // update and the toast. The stored value is exactly the string written here, such as
         // "sans_serif" or "timesNewRoman", so any reader of fontStyle must compare against these
         // spellings.
         case 6: // MONOSPACE
            // For example, tapping this option stores "monospace", and the dialog closes after the
            // reload.
            PrefsWriter.write(preferences, "fontStyle", "monospace");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 7: // SANS_SERIF
            PrefsWriter.write(preferences, "fontStyle", "sans_serif");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 8: // SERIF
            PrefsWriter.write(preferences, "fontStyle", "serif");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 9: // DEFAULT
            PrefsWriter.write(preferences, "fontStyle", "default");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 10: // ARIAL
            PrefsWriter.write(preferences, "fontStyle", "ariel");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 11: // COURIER
            PrefsWriter.write(preferences, "fontStyle", "courier");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 12: // GFZEMEN
            PrefsWriter.write(preferences, "fontStyle", "gfzemen");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 13: // HELVETICA
            PrefsWriter.write(preferences, "fontStyle", "helvetica");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 14: // TIMES_NEW_ROMAN
            PrefsWriter.write(preferences, "fontStyle", "timesNewRoman");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         case 15: // VERDANA
            PrefsWriter.write(preferences, "fontStyle", "verdana");
            this.viewer.parallelHeaderLayout.setVisibility(View.GONE);
            this.viewer.loadChapterText();
            this.viewer.versionDialog.dismiss();
            break;

         // Reached for any code not listed, including negative values and values above 20; it sets
         // the parallel version to "amp".
         default: {
            BookViewer activity = this.viewer;
            activity.parallelVersion.equals("amh");
            activity.parallelVersion = "amp";
            PrefsWriter.write(preferences, "version", "amp");
            activity.parallelHeaderLayout.setVisibility(View.GONE);
            activity.updateParallelVersionLabel();
            activity.loadChapterText();
            Toast.makeText(activity, "switched to Amplified Version", Toast.LENGTH_SHORT).show();
            activity.versionDialog.dismiss();
            break;
         }
      }
   }
}
