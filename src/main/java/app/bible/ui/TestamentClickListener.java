/*
 * Applies the testament chosen in the picker sheet. Option 0 selects all testaments, 1 the Old
 * Testament and any other value the New; each branch stores "all", "old" or "new" under
 * oldOrNewMain through the shared editor, sets activity.testament, then calls applyTestament,
 * refreshList and refreshUi on the activity, shows a short toast and closes the sheet. The
 * preference is written before the activity is updated, and the sheet is dismissed last.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TestamentClickListener implements View.OnClickListener {
    public final int option;
    public final MainActivity activity;
    /**
     * Editor shared by all rows of one sheet; apply updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    public final SharedPreferences.Editor editor;
    public final BottomSheetDialog dialog;

    public TestamentClickListener(MainActivity activity, SharedPreferences.Editor editor, BottomSheetDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0: {
                this.editor.putString("oldOrNewMain", "all");
                this.editor.apply();
                MainActivity activity = this.activity;
                activity.testament = "all";
                activity.applyTestament("all");
                activity.refreshList();
                activity.refreshUi();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "All testaments", 0).show();
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.editor.putString("oldOrNewMain", "old");
                this.editor.apply();
                MainActivity activity = this.activity;
                activity.testament = "old";
                activity.applyTestament("old");
                activity.refreshList();
                activity.refreshUi();
                Toast.makeText(activity, "Old Testament", 0).show();
                this.dialog.dismiss();
                return;
            }
            // Every option other than 0 and 1, not only 2, selects the New Testament.
            default: {
                this.editor.putString("oldOrNewMain", "new");
                this.editor.apply();
                MainActivity activity = this.activity;
                activity.testament = "new";
                activity.applyTestament("new");
                activity.refreshList();
                activity.refreshUi();
                Toast.makeText(activity, "New Testament", 0).show();
                this.dialog.dismiss();
                return;
            }
        }
    }
}
