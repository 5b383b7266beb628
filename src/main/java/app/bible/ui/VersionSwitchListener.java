/*
 * One option of the Bible version picker sheet. Each click stores a version code in the viewer's
 * bibleVersion field and in the "version" preference. It then refreshes the label, reloads the
 * verses, shows a toast and closes the sheet.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.TopicalBibleViewer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VersionSwitchListener implements View.OnClickListener
{
  /**
   * 0 is rsv, 1 kjv, 2 amh, 3 niv and 4 nkjv; any other value selects amp.
   */
  public final int mode;
  public final TopicalBibleViewer viewer;
  public final BottomSheetDialog dialog;

  public VersionSwitchListener(TopicalBibleViewer viewer, BottomSheetDialog dialog, int mode)
  {
    this.mode = mode;
    this.viewer = viewer;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    switch (mode)
    {
      case 0:

        // The field is set first, so the label refresh and the reload that follow run while the
        // viewer already holds the new code.
        viewer.bibleVersion = "rsv";
        SharedPreferences.Editor prefs = viewer.versionPrefs.edit();
        prefs.putString("version", "rsv");
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the UI thread does not wait on storage.
        prefs.apply();

        viewer.updateVersionLabel();

        viewer.loadVerses();

        // The toast shows a display name, not the stored code.
        Toast.makeText(viewer, "switched to " + "RSV", Toast.LENGTH_SHORT).show();

        // The sheet is dismissed only after the reload call returns.
        dialog.dismiss();

        break;

      case 1:

        viewer.bibleVersion = "kjv";
        SharedPreferences.Editor prefs1 = viewer.versionPrefs.edit();
        prefs1.putString("version", "kjv");
        prefs1.apply();

        viewer.updateVersionLabel();

        viewer.loadVerses();

        Toast.makeText(viewer, "switched to " + "KJV", Toast.LENGTH_SHORT).show();

        dialog.dismiss();

        break;

      case 2:

        viewer.bibleVersion = "amh";
        SharedPreferences.Editor prefs2 = viewer.versionPrefs.edit();
        prefs2.putString("version", "amh");
        prefs2.apply();

        viewer.updateVersionLabel();

        viewer.loadVerses();

        Toast.makeText(viewer, "switched to " + "Amharic", Toast.LENGTH_SHORT).show();

        dialog.dismiss();

        break;

      case 3:

        viewer.bibleVersion = "niv";
        SharedPreferences.Editor prefs3 = viewer.versionPrefs.edit();
        prefs3.putString("version", "niv");
        prefs3.apply();

        viewer.updateVersionLabel();

        viewer.loadVerses();

        Toast.makeText(viewer, "switched to " + "NIV", Toast.LENGTH_SHORT).show();

        dialog.dismiss();

        break;

      case 4:

        viewer.bibleVersion = "nkjv";
        SharedPreferences.Editor prefs4 = viewer.versionPrefs.edit();
        prefs4.putString("version", "nkjv");
        prefs4.apply();

        viewer.updateVersionLabel();

        viewer.loadVerses();

        Toast.makeText(viewer, "switched to " + "NKJV", Toast.LENGTH_SHORT).show();

        dialog.dismiss();

        break;

      // Negative values and anything above 4 also land here.
      default:

        viewer.bibleVersion = "amp";
        SharedPreferences.Editor prefs5 = viewer.versionPrefs.edit();
        prefs5.putString("version", "amp");
        prefs5.apply();

        viewer.updateVersionLabel();

        viewer.loadVerses();

        Toast.makeText(viewer, "switched to " + "Amplified Version", Toast.LENGTH_SHORT).show();

        dialog.dismiss();

        break;

    }
  }
}
