/*
 * Robolectric tests for the quiz. The start screen loads ten questions of the saved level from the
 * raw quiz_questions JSON, and QuizActivity plays them with coloured answers, sounds, a timed move
 * to the next question and a three-minute limit, ending in a result dialog. raw() reads the same
 * JSON again so the tests can check each shown question's difficulty by its text. play clicks
 * start and builds QuizActivity from the intent it started. option and color find the buttons and
 * their background colours, and the @Before hook lets the media player start sounds.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.bible.ui.MainAsyncTask;

import quiz.QuestionModel;

/** The Bible quiz: start screen, playing, the timer, the result dialog and back. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Gives every media source a length of 500 ms with no preparation delay, so the quiz's
     * correct, incorrect and congratulations sounds reach STARTED instead of failing to prepare.
     */
    @Before
    public void sounds() {
        // Robolectric's media player plays any source it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Level of each raw quiz_questions entry, by question. */
    private static Map<String, JSONObject> raw() throws Exception {
        // Reads the raw resource one byte at a time into memory and decodes it as UTF-8 before
        // parsing the array.
        InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.quiz_questions);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) out.write(b);
        JSONArray all = new JSONArray(out.toString("UTF-8"));
        Map<String, JSONObject> byQuestion = new HashMap<>();
        // Keyed by question text; if a text appears twice, the later entry wins.
        for (int i = 0; i < all.length(); i++) byQuestion.put(all.getJSONObject(i).getString("question"), all.getJSONObject(i));
        return byQuestion;
    }

    private static com.dalvitra.amharicbible.myquiz.MainActivity startScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dalvitra.amharicbible.myquiz.MainActivity.class);
        return Robolectric.buildActivity(com.dalvitra.amharicbible.myquiz.MainActivity.class, intent).setup().get();
    }

    /** Start screen, start button, and the quiz it opens. */
    private static com.dalvitra.amharicbible.myquiz.QuizActivity play(com.dalvitra.amharicbible.myquiz.MainActivity start) throws Exception {
        start.findViewById(R.id.startQuiz).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        com.dalvitra.amharicbible.myquiz.QuizActivity quiz =
                Robolectric.buildActivity(com.dalvitra.amharicbible.myquiz.QuizActivity.class, next).setup().get();
        Start.settle();
        return quiz;
    }

    private static QuestionModel current(com.dalvitra.amharicbible.myquiz.QuizActivity quiz) {
        // questions is a raw list, so each element is cast; questionIndex picks the one on screen.
        return (QuestionModel) quiz.questions.get(quiz.questionIndex);
    }

    private static Button option(com.dalvitra.amharicbible.myquiz.QuizActivity quiz, boolean right) {
        // Only visible buttons count, since a three-option question hides the fourth. The first
        // button whose text matches the answer (right true) or does not (right false) is returned;
        // AssertionError if none fits.
        for (Button b : new Button[] {quiz.option1Button, quiz.option2Button, quiz.option3Button, quiz.option4Button}) {
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(current(quiz).answer) == right) return b;
        }
        throw new AssertionError("no such option");
    }

    /** The colour setBackgroundColor gave a button (a MaterialButton tints a layer of its own background). */
    private static int color(Drawable d) {
        // Unwraps until a colour turns up: a ColorDrawable gives its colour, a
        // MaterialShapeDrawable its tint's default, and a wrapper its inner drawable. Anything
        // else is cast to LayerDrawable, and layers are tried in turn. A colour of 0 counts as not
        // found, so a transparent layer is skipped.
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof MaterialShapeDrawable) return ((MaterialShapeDrawable) d).getTintList().getDefaultColor();
        if (d instanceof DrawableWrapper) return color(((DrawableWrapper) d).getDrawable());
        int found = 0;
        for (int i = 0; found == 0 && i < ((LayerDrawable) d).getNumberOfLayers(); i++) found = color(((LayerDrawable) d).getDrawable(i));
        return found;
    }

    private static int color(Context context, int id) {
        // Resolves the colour without a theme, for comparison with the drawable colour above.
        return context.getResources().getColor(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startScreenFromTheDrawerLoadsTheLevelsQuestionsAndStartsAQuiz() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The book list is built from the intent the splash started after two seconds of looper
        // time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Start.settle();
        // The quiz prompt the book list shows on one start in three once today's verse was seen (MenuOptionListener 0).
        ShadowDialog.getLatestDialog().dismiss();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Today's day of year is stored under its own number in vodDays, and launchCount 2 in
        // logBookViewerInitOpen, before a second book list is built with the same intent.
        main.getSharedPreferences("vodDays", Context.MODE_PRIVATE).edit().putInt(String.valueOf(day), day).commit();
        main.getSharedPreferences("logBookViewerInitOpen", Context.MODE_PRIVATE).edit().putInt("launchCount", 2).commit();
        MainActivity later = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        Dialog prompt = null;
        // The first pass checks the dialog from the new launch. Later passes rerun MainAsyncTask
        // in mode 2. Only a showing dialog that has prompt_action_button counts, which leaves out
        // other dialogs such as the rate one.
        for (int i = 0; i < 40 && prompt == null; i++) {
            if (i > 0) new MainAsyncTask(later, 2).execute(new String[] {""});
            Start.settle();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown.isShowing() && shown.findViewById(R.id.prompt_action_button) != null) prompt = shown;
        }
        prompt.findViewById(R.id.prompt_action_button).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(com.dalvitra.amharicbible.myquiz.MainActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.bible_quiz));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(com.dalvitra.amharicbible.myquiz.MainActivity.class.getName(), open.getComponent().getClassName());
        com.dalvitra.amharicbible.myquiz.MainActivity start =
                Robolectric.buildActivity(com.dalvitra.amharicbible.myquiz.MainActivity.class, open).setup().get();

        Map<String, JSONObject> raw = raw();
        // A fresh start screen is at level 1, and all ten loaded questions have difficulty "1" in
        // the raw JSON.
        assertEquals(" Level 1▼ ", text(start.getWindow().getDecorView(), R.id.levelText));
        assertEquals(10, start.questions.size());
        for (Object q : start.questions) assertEquals("1", raw.get(((QuestionModel) q).question).getString("difficulty"));

        start.levelText.performClick();
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 is the second level. Choosing it closes the dialog, saves "2" under quiz_level and
        // reloads the questions at that level.
        levels.getListView().performItemClick(null, 1, 1);
        assertFalse(levels.isShowing());
        assertEquals("2", start.getSharedPreferences("quizLevelSharePrefs", Context.MODE_PRIVATE).getString("quiz_level", null));
        assertEquals(" Level 2▼ ", text(start.getWindow().getDecorView(), R.id.levelText));
        for (Object q : start.questions) assertEquals("2", raw.get(((QuestionModel) q).question).getString("difficulty"));

        com.dalvitra.amharicbible.myquiz.QuizActivity quiz = play(start);
        assertEquals(10, quiz.questions.size());
        assertEquals("Level : 2", quiz.levelText.getText().toString());
        // The quiz shows start.questions in the same order, so question 0 on both must match.
        assertEquals(((QuestionModel) start.questions.get(0)).question, quiz.questionText.getText().toString());
    }

    @Test
    public void aThreeOptionQuestionAfterAnAnsweredOneShowsPlainButtons() throws Exception {
        com.dalvitra.amharicbible.myquiz.MainActivity start = startScreen();
        Map<String, JSONObject> raw = raw();
        start.questions.clear();
        // Replaces the loaded list with two known questions built from their raw entries. The
        // second has three options, as the check after the move confirms.
        for (String question : new String[] {"Who built the ark?", "How many days did God take to create the world before resting?"}) {
            JSONArray options = raw.get(question).getJSONArray("optionsArray");
            ArrayList<String> texts = new ArrayList<>();
            for (int i = 0; i < options.length(); i++) texts.add(options.getString(i));
            start.questions.add(new QuestionModel(question, texts, raw.get(question).getString("correctAnswer"), "1"));
        }
        com.dalvitra.amharicbible.myquiz.QuizActivity quiz = play(start);
        quiz.option3Button.performClick();   // "Abraham", a wrong answer
        assertEquals(color(quiz, R.color.red), color(quiz.option3Button.getBackground()));
        // 3.5 seconds covers the delay before the next question. The button that was red must be
        // reset to white on the three-option question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(3, current(quiz).options.size());
        assertEquals(color(quiz, R.color.white), color(quiz.option3Button.getBackground()));
    }

    @Test
    public void playingCountsRightAnswersShowsTheRightOneOnAWrongAnswerAndTheTimerEndsTheRun() throws Exception {
        com.dalvitra.amharicbible.myquiz.QuizActivity quiz = play(startScreen());
        QuestionModel first = current(quiz);
        assertEquals("Question 1/10", quiz.questionCounter.getText().toString());
        assertEquals(first.question, quiz.questionText.getText().toString());
        assertEquals(first.options.get(0), quiz.option1Button.getText().toString());
        // The fourth button shows only when a question has more than three options.
        assertEquals(first.options.size() > 3, quiz.option4Button.getVisibility() == View.VISIBLE);

        Button right = option(quiz, true);
        right.performClick();
        assertEquals(1, quiz.score);
        assertEquals("Score : 1", quiz.scoreText.getText().toString());
        assertEquals(color(quiz, R.color.green), color(right.getBackground()));
        assertFalse(quiz.option1Button.isEnabled());
        // A right answer raises the score, turns its button green, disables the options and starts
        // the correct sound.
        assertEquals(R.raw.correct, shadowOf(quiz.player).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.player).getState());
        MediaPlayer firstSound = quiz.player;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("Question 2/10", quiz.questionCounter.getText().toString());
        assertEquals(((QuestionModel) quiz.questions.get(1)).question, quiz.questionText.getText().toString());
        assertTrue(quiz.option1Button.isEnabled());
        Button wrong = option(quiz, false);
        Button answer = option(quiz, true);
        wrong.performClick();
        assertEquals(1, quiz.score);
        assertEquals(color(quiz, R.color.red), color(wrong.getBackground()));
        assertEquals(color(quiz, R.color.green), color(answer.getBackground()));
        assertEquals(R.raw.incorrect, shadowOf(quiz.player).getSourceResId());
        // Each new sound ends the previous player, so the first one is in END once the incorrect
        // sound starts.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstSound).getState());

        // The time limit of 3 minutes counts down in the title and then ends the run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten more seconds move past the wrong answer's delay to question three. The title
        // counting down from three minutes now starts with "2:".
        assertEquals("Question 3/10", quiz.questionCounter.getText().toString());
        assertTrue(quiz.titleText.getText().toString().startsWith("2:"));
        // Three more minutes pass the limit, and the run ends with the score as it stands: 1 out
        // of 10, a fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("1 out of 10 are correct", text(result.getWindow().getDecorView(), R.id.dialog_score));
        assertEquals("Oops! You have failed", text(result.getWindow().getDecorView(), R.id.dialog_title));
    }

    @Test
    public void finishingShowsTheScoreSharesItAndDoneLeaves() throws Exception {
        com.dalvitra.amharicbible.myquiz.QuizActivity quiz = play(startScreen());
        for (int i = 0; i < 10; i++) {
            // The first seven answers are right and the last three wrong: 7 of 10 is 70 %, shown
            // as passed with the congratulations sound.
            option(quiz, i < 7).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        }
        Dialog result = ShadowDialog.getLatestDialog();
        View root = result.getWindow().getDecorView();
        assertTrue(result.isShowing());
        assertEquals("7 out of 10 are correct", text(root, R.id.dialog_score));
        assertEquals("70 %", text(root, R.id.dialog_percentage));
        assertEquals("Congrats! You have passed", text(root, R.id.dialog_title));
        assertEquals(R.raw.congratulations, shadowOf(quiz.player).getSourceResId());

        root.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(quiz).getNextStartedActivity();
        // The share chooser wraps an ACTION_SEND whose text begins with the score.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 7 out of 10"));
        root.findViewById(R.id.doneButton).performClick();
        // Idling lets the dismissal and the finish posted by Done run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.isShowing());
        assertTrue(quiz.isFinishing());

        // Back during a quiz leaves it (no interstitial is ever loaded here).
        com.dalvitra.amharicbible.myquiz.QuizActivity again = play(startScreen());
        // The back icon finishes the quiz at once, mid-run.
        again.findViewById(R.id.back_icon).performClick();
        assertTrue(again.isFinishing());
    }
}
