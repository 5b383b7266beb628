/*
 * Steps a BookViewer's text-to-speech rate or pitch by 0.1 on each click. Mode 0 lowers pitch, 1
 * raises pitch, 2 lowers rate, and any other value raises rate. Each step updates the shown value,
 * saves both settings rounded to one decimal, and restarts speech so the change takes effect.
 * Steps stop at 0.1 and 1.5.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dalvitra.amharicbible.BookViewer;

public final class SpeechSettingsListener
        implements View.OnClickListener
{
    public final int mode;

    public final BookViewer viewer;
    public final TextView display;
    public final SharedPreferences preferences;

    public SpeechSettingsListener(BookViewer bookViewer, TextView mValueText, SharedPreferences sharedPreferences, int mode)
    {
        this.mode = mode;
        viewer = bookViewer;
        display = mValueText;
        preferences = sharedPreferences;
    }

    public void onClick(final View v)
    {
        BookViewer bookViewer;
        TextView valueText;
        SharedPreferences.Editor editor;
        switch (mode) {
            default: {
                bookViewer = viewer;
                // The bound is tested on the rounded value because repeated additions of 0.1F
                // drift. A rate of 1.4 plus 0.1F may be held slightly off 1.5, but it still rounds
                // to 1.5 and blocks the next increase. The check runs before the step, so a click
                // at the bound changes nothing.
                if (BookViewer.roundToOneDecimal(bookViewer.speechRate) != 1.5) {
                    valueText = display;
                    bookViewer.speechRate += 0.1F;
                    valueText.setText(BookViewer.roundToOneDecimal(bookViewer.speechRate) + "f");
                    // Both values are written on every step so the stored pair matches the
                    // viewer's settings. Only the stored and displayed copies are rounded; the
                    // viewer's fields keep the raw float.
                    editor = preferences.edit();
                    editor.putFloat("voicePitch", (float) BookViewer.roundToOneDecimal(bookViewer.voicePitch));
                    editor.putFloat("speechRate", (float) BookViewer.roundToOneDecimal(bookViewer.speechRate));
                    editor.apply();
                    BookViewer.restartSpeech(bookViewer);
                }
                return;
            }
            case 0: {
                bookViewer = viewer;
                // Pitch stops falling once it rounds to 0.1; starting from 1.0, nine clicks reach
                // that bound.
                if (BookViewer.roundToOneDecimal(bookViewer.voicePitch) != 0.1) {
                    valueText = display;
                    bookViewer.voicePitch -= 0.1F;
                    valueText.setText(BookViewer.roundToOneDecimal(bookViewer.voicePitch) + "f");
                    editor = preferences.edit();
                    editor.putFloat("voicePitch", (float) BookViewer.roundToOneDecimal(bookViewer.voicePitch));
                    editor.putFloat("speechRate", (float) BookViewer.roundToOneDecimal(bookViewer.speechRate));
                    editor.apply();
                    BookViewer.restartSpeech(bookViewer);
                }
                return;
            }
            case 1: {
                bookViewer = viewer;
                // Pitch rises until it rounds to 1.5; from 1.0 that takes five clicks.
                if (BookViewer.roundToOneDecimal(bookViewer.voicePitch) != 1.5) {
                    valueText = display;
                    bookViewer.voicePitch += 0.1F;
                    valueText.setText(bookViewer.voicePitch + "f");
                    valueText.setText(BookViewer.roundToOneDecimal(bookViewer.voicePitch) + "f");
                    editor = preferences.edit();
                    editor.putFloat("voicePitch", (float) BookViewer.roundToOneDecimal(bookViewer.voicePitch));
                    editor.putFloat("speechRate", (float) BookViewer.roundToOneDecimal(bookViewer.speechRate));
                    editor.apply();
                    BookViewer.restartSpeech(bookViewer);
                }
                return;
            }
            case 2: {
                bookViewer = viewer;
                // Rate has the same lower bound: from 0.7, six clicks bring it to 0.1, and further
                // clicks are ignored.
                if (BookViewer.roundToOneDecimal(bookViewer.speechRate) != 0.1) {
                    valueText = display;
                    bookViewer.speechRate -= 0.1F;
                    valueText.setText(BookViewer.roundToOneDecimal(bookViewer.speechRate) + "f");
                    editor = preferences.edit();
                    editor.putFloat("voicePitch", (float) BookViewer.roundToOneDecimal(bookViewer.voicePitch));
                    editor.putFloat("speechRate", (float) BookViewer.roundToOneDecimal(bookViewer.speechRate));
                    editor.apply();
                    BookViewer.restartSpeech(bookViewer);
                }
                return;
            }
        }
    }
}
