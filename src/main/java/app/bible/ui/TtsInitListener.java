/*
 * Receives the TextToSpeech initialization callback and carries the integer speech rate given at
 * construction, which onInit reads into a local as the speed.
 */
package app.bible.ui;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int speechRate;

    public TtsInitListener(int speechValue) {
        this.speechRate = speechValue;
    }

    private final void setSpeechRate(int speed) {
    }

    private final void setSpeechPitch(int value) {
    }

    @Override
    public final void onInit(int status) {
        int speed = this.speechRate;
    }
}
