/*
 * One object handles both the tap on the level text and the pick in the level dialog, because it
 * is both listener types and passes itself as the dialog's item listener. Level state lives on
 * MainActivity (level, prefs, levelText, questions); a pick updates the level, preference and
 * label, then reloads the questions.
 */
package quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvitra.amharicbible.myquiz.MainActivity;
import com.dalvitra.amharicbible.myquiz.QuizActivity;

import java.util.ArrayList;

/**
 * Quiz start screen: kind 0 (start button) opens QuizActivity with the loaded question list, kind 1
 * (level text) lets the user pick a level, stores it under "quiz_level" in "quizLevelSharePrefs"
 * and loads that level's questions.
 */
public final class MainClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /** The levels raw quiz_questions holds questions for ("difficulty"). */
    public static final String[] LEVELS = {"1", "2", "3"};

    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(activity, QuizActivity.class);
            // Copied into a new ArrayList because putParcelableArrayListExtra takes an ArrayList;
            // each QuestionModel travels as a Parcelable.
            intent.putParcelableArrayListExtra("questionModelList", new ArrayList<QuestionModel>(activity.questions));
            activity.startActivity(intent);
            return;
        }
        String[] items = new String[LEVELS.length];
        // Preselects the saved level; a null or unknown level falls back to the first entry.
        // Example: with level "2", the items are "Level 1" to "Level 3" and checked is 1.
        int checked = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            items[i] = "Level " + LEVELS[i];
            if (LEVELS[i].equals(activity.level)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("Choose quiz level")
                .setSingleChoiceItems(items, checked, this)
                .show();
    }

    /** A level chosen in kind 1's dialog. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is a position in items, and it lines up with LEVELS because items was built in the
        // same order.
        activity.level = LEVELS[which];
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("quiz_level", activity.level);
        editor.apply();
        // The label gets leading and trailing spaces and a down arrow, for example " Level 3▼ ".
        activity.levelText.setText(" Level " + activity.level + "▼ ");
        activity.loadQuestions();
        // A single-choice list does not close when an item is picked, so it is dismissed
        // explicitly after the reload starts.
        dialog.dismiss();
    }
}
