/*
 * Ticks every 1000 ms, over a total time the activity passes to the constructor.
 */
package quiz;

import android.os.CountDownTimer;

import com.dalvitra.amharicbible.myquiz.QuizActivity;

import java.util.Locale;

/**
 * The quiz time limit. Each second the title shows the time left as m:ss; when it runs out the
 * run ends with the result dialog, scored on the answers given so far.
 */
public final class QuizTimer extends CountDownTimer {
    public final QuizActivity activity;

    public QuizTimer(QuizActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 125499 ms left gives 125 s, shown as "2:05"; %02d pads the
        // seconds to two digits.
        long seconds = millisUntilFinished / 1000;
        activity.titleText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        activity.titleText.setText("0:00");
        // Setting the index to the question count makes showQuestion take its end-of-run path.
        activity.questionIndex = activity.questions.size();
        activity.showQuestion();
    }
}
