/*
 * Runs one deferred step for the screen held in owner, with the step picked by kind each time run
 * is called. owner must be the class that its kind expects (UtteranceListener, MainActivity,
 * Splash or QuizActivity); otherwise the cast throws ClassCastException.
 */
package app.data;

import android.content.Intent;

import app.bible.ui.UtteranceListener;

import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.Splash;
import com.dalvitra.amharicbible.myquiz.QuizActivity;

/**
 * Delayed or UI-thread steps of several screens, chosen by kind: 16 the end of the reader's
 * speech, 17 the book list's post-resume work, 18 the splash hand-off, 20 the quiz's next question.
 */
public final class NextQuestionTask implements Runnable {
    public final Object owner;
    public final int kind;

    public NextQuestionTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                // The reader finished the last verse of the chapter: playback goes back to idle
                // (play icon, rows recoloured, no resume point).
                ((UtteranceListener) owner).viewer.resetPlayback();
                return;
            case 17:
                // Pending cloud work: the sync after a login, or the queued uploads.
                MainActivity.startPendingAddService((MainActivity) owner);
                return;
            case 18: {
                Splash splash = (Splash) owner;
                // MainActivity is started before the splash finishes, so back from the book list
                // does not return to the splash.
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            case 20:
                // QuizActivity moved questionIndex on when the answer was given; this shows that
                // question, or the result dialog after the last one.
                ((QuizActivity) owner).showQuestion();
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
