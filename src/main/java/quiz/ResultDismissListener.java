/*
 * Fires however the dialog is closed, by the done button or otherwise, and always finishes
 * QuizActivity, whatever the kind.
 */
package quiz;

import android.content.DialogInterface;

import com.dalvitra.amharicbible.myquiz.QuizActivity;

/**
 * Kind 1: closing the result dialog ends the run and returns to the quiz start screen.
 */
public final class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final QuizActivity activity;
    public final int kind;

    public ResultDismissListener(QuizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
