/*
 * Each button of the result dialog gets its own instance, holding the activity and the dialog, and
 * the kind picks the action. The store address is built from the package name up front; it is used
 * both in the share text and as the web fallback.
 */
package quiz;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvitra.amharicbible.myquiz.QuizActivity;

/**
 * Buttons of the quiz result dialog: kind 2 shares the score, kind 3 opens the app's store page,
 * kind 4 (done) closes the dialog, whose dismiss listener ends the run.
 */
public final class ResultButtonListener implements View.OnClickListener {
    public final QuizActivity activity;
    public final DialogInterface dialog;
    public final int kind;

    public ResultButtonListener(QuizActivity activity, DialogInterface dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        switch (kind) {
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "I scored " + activity.score + " out of "
                        + activity.questions.size() + " in the Bible Quiz (Level " + activity.level
                        + "). Try it too:\n\n" + url);
                // The chooser asks the user to pick an app each time instead of using a default.
                activity.startActivity(Intent.createChooser(share, "Share your score"));
                break;
            case 3:
                // The market scheme opens the store app directly. If no app handles it,
                // startActivity throws ActivityNotFoundException and the web address is opened
                // instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
            // Kind 4 and any other kind end up here. Dismissing fires the dialog's dismiss
            // listener, which ends the run.
            default:
                dialog.dismiss();
                break;
        }
    }
}
