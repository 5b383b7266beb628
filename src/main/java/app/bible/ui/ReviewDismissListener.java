/*
 * Runs one of three actions when a book viewer dialog is dismissed, picked by mode. Mode 0 steps a
 * dismissal counter and sets two viewer flags, mode 1 hides the parallel header and reloads the
 * chapter, and any other value refreshes the ad.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvitra.amharicbible.BookViewer;

public final class ReviewDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final BookViewer viewer;

    public ReviewDismissListener(BookViewer viewer, int mode) {
        this.mode = mode;
        this.viewer = viewer;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;

        BookViewer viewer = this.viewer;
        switch (mode) {
            case 0: {
                viewer.audioPrefs = viewer.getSharedPreferences("ReviewSharedPref", 0);
                viewer.savedIndex = viewer.audioPrefs.getInt("count_tracker", 1);
                SharedPreferences.Editor editor = viewer.audioPrefs.edit();

                // The counter reads as 1 when missing. At 30 it wraps to 0, with isAdLoaded true
                // and exitRequested false; below 30 it is incremented and the flags are reversed.
                // For example, 29 becomes 30, and the next dismissal writes 0.
                if (viewer.savedIndex == 30) {
                    viewer.isAdLoaded = true;
                    viewer.exitRequested = false;
                    editor.putInt("count_tracker", 0);
                    editor.apply();
                    return;
                }

                int i2 = viewer.savedIndex + 1;
                viewer.savedIndex = i2;
                editor.putInt("count_tracker", i2);
                viewer.isAdLoaded = false;
                viewer.exitRequested = true;
                editor.apply();
                return;
            }
            case 1:
                viewer.parallelHeaderLayout.setVisibility(View.GONE);
                viewer.loadChapterText();
                return;
            default: {
                viewer.refreshAd();
                return;
            }
        }
    }
}
