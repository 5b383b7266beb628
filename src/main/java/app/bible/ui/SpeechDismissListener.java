/*
 * When the speech dialog closes, hides the parallel header and stops the backup TextToSpeech
 * engine if one exists. On the first dismissal only, it also clears a stored flag, shows a hint
 * and presses the play button.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.BookViewer;

public final class SpeechDismissListener implements DialogInterface.OnDismissListener {
    public final BookViewer viewer;
    public final SharedPreferences preferences;

    public SpeechDismissListener(BookViewer bookViewer, SharedPreferences sharedPreferences) {
        viewer = bookViewer;
        preferences = sharedPreferences;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        BookViewer bookViewer = viewer;
        bookViewer.parallelHeaderLayout.setVisibility(View.GONE);
        try
        {
            // Exceptions from stopping the engine are ignored so the rest of the dismissal still
            // runs.
            TextToSpeech speech = bookViewer.ttsBackup;
            if (speech != null) {
                speech.stop();
            }
        }
        catch (Exception ex)
        {
        }

        SharedPreferences sharedPreferences = preferences;
        // isFirstPlay defaults to true when absent and is written false before the click, so this
        // branch runs once per preferences store.
        if (sharedPreferences.getBoolean("isFirstPlay", true)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("isFirstPlay", false);
            edit.apply();
            Toast.makeText(bookViewer, "You can change Audio Settings anytime in options above", Toast.LENGTH_LONG).show();
            bookViewer.playButton.performClick();
        }
    }
}
