package app.bible.ui;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

public final class SpeechProgressListener extends UtteranceProgressListener {

    // Called when speech synthesis starts
    @Override
    public final void onStart(String utteranceId) {
        // Start events are logged at error level. Done and error events are ignored.
        Log.e("onStart speaking  ", "onStart");
    }

    // Called when speech synthesis completes
    @Override
    public final void onDone(String utteranceId) {
    }

    // Called when speech synthesis hits an error
    @Override
    public final void onError(String utteranceId) {
    }
}
