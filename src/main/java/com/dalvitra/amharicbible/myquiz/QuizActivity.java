/*
 * Runs a timed multiple-choice quiz over a list of QuestionModel items taken from saved state,
 * from the launching intent or from BibleRepository. onCreate fills the views and the first
 * question, starts a QuizTimer and a QuestionsLoadRunnable thread, and registers a back callback.
 * onClick grades a tapped option, colours the buttons, advances questionIndex and posts a
 * NextQuestionTask to run after 3.5 seconds. showQuestion draws the question at questionIndex;
 * once the index reaches the list size, it cancels the timer and shows a result dialog instead.
 * These steps share questions, questionIndex, score, optionCount and one MediaPlayer.
 */
package com.dalvitra.amharicbible.myquiz;

import app.data.NextQuestionTask;

import app.bible.ui.ListenerHolder;

import quiz.QuestionModel;
import quiz.QuestionsLoadRunnable;
import quiz.ResultDismissListener;
import quiz.NavClickListener;
import quiz.QuizTimer;
import quiz.ResultButtonListener;

import app.bible.BibleRepository;
import com.dalvitra.amharicbible.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Serves as the click listener for all four option buttons and for the next button, so onClick
 * must tell them apart by view id.
 */
public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
	public TextView titleText;
	public TextView questionCounter;
	public TextView questionText;
	public Button option1Button;
	public Button option2Button;
	public Button option3Button;
	public Button option4Button;
	public Button actionButton;
	public LinearProgressIndicator progressBar;
	/**
	 * Zero-based position of the current question. It is advanced as soon as an answer is graded,
	 * so it also counts answered questions and equals questions.size() when the quiz is over.
	 */
	public int questionIndex;
	/**
	 * Text of the tapped option; showQuestion resets it to empty for each new question.
	 */
	public String selectedAnswer = "";
	public int score;
	public ImageView backIcon;
	public ImageView volumeIcon;
	/**
	 * Raw list whose items are cast to QuestionModel on every read. loadQuestions and restored
	 * state replace the list object rather than refill it.
	 */
	public ArrayList questions;
	/**
	 * Whole minutes as text, parsed in onCreate to set the timer length; a non-numeric value would
	 * make Long.parseLong throw.
	 */
	public String timeLimitMinutes;
	/**
	 * One player is reused for all sounds, and releasePlayer runs before it is replaced so the old
	 * one is stopped and freed.
	 */
	public MediaPlayer player;
	public String level;
	public SharedPreferences levelPrefs;
	public TextView levelText;
	public TextView scoreText;
	/**
	 * Option count of the current question, set in onCreate and showQuestion and read by onClick
	 * to pick which buttons to reset; any value other than 2 or 3 means four buttons.
	 */
	public int optionCount = 0;
	public boolean answered = false;
	public boolean resumed = false;
	public static final int defaultValue = 0;
	public CountDownTimer timer;
	public SharedPreferences volumePrefs;
	public int counter;
	/**
	 * Read once in onCreate from quizVolumeSharePrefs, defaulting to on; every sound call checks
	 * it first.
	 */
	public boolean volumeOn;

	// ad
	public zzbmz interstitialAd;
	public FrameLayout adContainer;
	public AdView adView;

	@Override
	public void onClick(View view) {
		// Clears any green or red left from an earlier answer on the buttons in use. This runs on
		// every click, the next button included.
		if (optionCount == 2) {
			option1Button.setBackgroundColor(
					getResources().getColor(R.color.white));
			option2Button.setBackgroundColor(
					getResources().getColor(R.color.white));
		} else if (optionCount == 3) { // 3 options
			option1Button.setBackgroundColor(
					getResources().getColor(R.color.white));
			option2Button.setBackgroundColor(
					getResources().getColor(R.color.white));
			option3Button.setBackgroundColor(
					getResources().getColor(R.color.white));
		} else {
			option1Button.setBackgroundColor(
					getResources().getColor(R.color.white));
			option2Button.setBackgroundColor(
					getResources().getColor(R.color.white));
			option3Button.setBackgroundColor(
					getResources().getColor(R.color.white));
			option4Button.setBackgroundColor(
					getResources().getColor(R.color.white));
		}
		// The next button only gets the reset above. Any other view is treated as an option
		// button, so the cast to Button depends on only buttons using this listener.
		if (view.getId() != R.id.nextButton) {
			selectedAnswer = ((Button) view).getText().toString();
			// An option with no text counts as no selection and is not graded.
			if (selectedAnswer.isEmpty()) {
				Toast.makeText(getApplicationContext(), "Please select answer to continue",
						Toast.LENGTH_SHORT).show();
			} else {
				// Disabling every option stops a question being graded twice while the delayed
				// task is pending. Each call has its own guard, so one failure does not skip the
				// rest.
				try {
					option1Button.setEnabled(false);
				} catch (Exception ignored) {
				}
				try {
					option2Button.setEnabled(false);
				} catch (Exception ignored) {
				}
				try {
					option3Button.setEnabled(false);
				} catch (Exception ignored) {
				}
				try {
					option4Button.setEnabled(false);
				} catch (Exception ignored) {
				}
				String answer = ((QuestionModel) questions.get(
						questionIndex)).answer;
				// Scoring uses an exact, case-sensitive match, while highlightCorrect and the red
				// marking below compare ignoring case.
				if (selectedAnswer.equals(answer)) {
					highlightCorrect(answer);
					if (volumeOn) {
						// The previous sound is stopped and freed first; a failure to create or
						// play is only logged and does not stop grading.
						try {
							releasePlayer();
							player = MediaPlayer.create(QuizActivity.this,
									R.raw.correct);
							if (player.isPlaying()) {
								player.stop();
								player.release();
								player = MediaPlayer.create(QuizActivity.this,
										R.raw.click);
							}
							player.start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					score++;
					Log.i("Score of quiz", String.valueOf(score));
					scoreText.setText("Score : " + score);
					// The index moves on before the delay. When the posted task runs,
					// questionIndex already points at the next question, or equals the list size
					// after the last one.
					questionIndex++;
					// The 3500 ms delay keeps the coloured answer on screen for 3.5 seconds before
					// NextQuestionTask runs on this thread's looper.
					Handler handler = new Handler();
					handler.postDelayed(new NextQuestionTask(
							QuizActivity.this, 20), 3500);

				} else {
					if (volumeOn) {
						try {
							releasePlayer();
							player = MediaPlayer.create(QuizActivity.this,
									R.raw.incorrect);
							if (player.isPlaying()) {
								player.stop();
								player.release();
								player = MediaPlayer.create(QuizActivity.this,
										R.raw.click);
							}
							player.start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The correct option turns green. Then every option whose text differs from
					// the answer, ignoring case, turns red, so the tapped wrong option and all
					// other wrong ones show red; hidden buttons are coloured too but stay out of
					// sight.
					highlightCorrect(answer);
					try {
						if (!answer.equalsIgnoreCase(
								option1Button.getText().toString())) {
							option1Button.setBackgroundColor(
									getResources().getColor(R.color.red));
						}
					} catch (Exception ignored) {
					}
					try {
						if (!answer.equalsIgnoreCase(
								option2Button.getText().toString())) {
							option2Button.setBackgroundColor(
									getResources().getColor(R.color.red));
						}
					} catch (Exception ignored) {
					}
					try {
						if (!answer.equalsIgnoreCase(
								option3Button.getText().toString())) {
							option3Button.setBackgroundColor(
									getResources().getColor(R.color.red));
						}
					} catch (Exception ignored) {
					}
					try {
						if (!answer.equalsIgnoreCase(
								option4Button.getText().toString())) {
							option4Button.setBackgroundColor(
									getResources().getColor(R.color.red));
						}
					} catch (Exception ignored) {
					}
					// A wrong answer leaves the score unchanged; the index step and the delay are
					// the same as for a correct one.
					questionIndex++;
					Handler handler = new Handler();
					handler.postDelayed(new NextQuestionTask(
							QuizActivity.this, 20), 3500);
				}
			}
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// hide the action bar
			Objects.requireNonNull(getSupportActionBar()).hide();
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_quiz);


		questions = new ArrayList();
		// Fixed at three minutes here; the timer setup below converts it to milliseconds.
		timeLimitMinutes = "3";

		// A recreated activity takes the list it saved in onSaveInstanceState. A fresh start reads
		// the intent extras and falls back to the repository only when they carry no list.
		// questionIndex and score are not saved, so a recreated quiz restarts at the first
		// question with a score of 0.
		if (savedInstanceState != null) {
			questions = savedInstanceState.getParcelableArrayList(
					"questionModelList");
		} else {
			questions = getIntent().getExtras().getParcelableArrayList(
					"questionModelList");
			if (questions == null) {
				loadQuestions();
			}
		}

		option1Button = findViewById(R.id.option1);
		option2Button = findViewById(R.id.option2);
		option3Button = findViewById(R.id.option3);
		option4Button = findViewById(R.id.option4);
		actionButton = findViewById(R.id.nextButton);
		titleText = findViewById(R.id.title_text);
		progressBar = findViewById(R.id.quiz_progress_bar);
		questionCounter = findViewById(R.id.question_counter);
		questionText = findViewById(R.id.question_text);
		scoreText = findViewById(R.id.scoreText);
		levelText = findViewById(R.id.quiz_level_text);

		backIcon = findViewById(R.id.back_icon);
		volumeIcon = findViewById(R.id.volume_icon);
		// Each icon gets its own code for NavClickListener: 0 for back and 1 for volume.
		backIcon.setOnClickListener(new NavClickListener(
				QuizActivity.this, 0));
		volumeIcon.setOnClickListener(
				new NavClickListener(QuizActivity.this, 1));

		option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        option3Button.setOnClickListener(this);
        option4Button.setOnClickListener(this);


		actionButton.setOnClickListener(this);
		// Uses the same preferences file and key as the start screen, so the level chosen there is
		// the one shown here.
		level = getSharedPreferences("quizLevelSharePrefs", MODE_PRIVATE)
				.getString("quiz_level", "1");

		// set volume icon
		volumePrefs = getSharedPreferences("quizVolumeSharePrefs", MODE_PRIVATE);
		volumeOn = volumePrefs.getBoolean("isVolumeOn", true);
		if (volumeOn) {
			volumeIcon.setImageDrawable(getDrawable(
					R.drawable.ic_baseline_volume_up_24));
		} else {
			volumeIcon.setImageDrawable(getDrawable(
					R.drawable.ic_baseline_volume_off_24));
		}

		levelText.setText("Level : " + level);

		// questions must be non-empty here, or get(0) throws. Any option count other than 2 or 3
		// takes the four-button path, which reads options 0 to 3, so each question needs two,
		// three, or at least four options.
		optionCount = ((QuestionModel) questions.get(
				questionIndex)).options.size();
		// Buttons 1 and 2 are made visible only in this block; showQuestion never changes their
		// visibility.
		if (optionCount == 2) { // 2 options
			option1Button.setVisibility(View.VISIBLE);
			option2Button.setVisibility(View.VISIBLE);
			option3Button.setVisibility(View.GONE);
			option4Button.setVisibility(View.GONE);
			option1Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(0));
			option2Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(1));
		} else if (optionCount == 3) { // 3 options
			option1Button.setVisibility(View.VISIBLE);
			option2Button.setVisibility(View.VISIBLE);
			option3Button.setVisibility(View.VISIBLE);
			option4Button.setVisibility(View.GONE);
			option1Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(0));
			option2Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(1));
			option3Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(2));
		} else {
			option1Button.setVisibility(View.VISIBLE);
			option2Button.setVisibility(View.VISIBLE);
			option3Button.setVisibility(View.VISIBLE);
			option4Button.setVisibility(View.VISIBLE);
			option1Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(0));
			option2Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(1));
			option3Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(2));
			option4Button.setText(((QuestionModel) questions.get(
					questionIndex)).options.get(3));
		}

		// showQuestion sets the option texts again and also fills the counter, the progress bar
		// and the question text.
		showQuestion();

		// timer configuration
		// Minutes to milliseconds, for example "3" gives 3 * 60 * 1000 = 180000 ms. The 1000L
		// keeps the product a long.
		long millisInFuture = Long.parseLong(timeLimitMinutes) * 60 * 1000L;
		// initializing timer
		timer = new QuizTimer(QuizActivity.this, millisInFuture).start();
		// register the back press callback
		ListenerHolder backCallback = new ListenerHolder(QuizActivity.this, 6);
		// The callback is bound to this activity's lifecycle, so the dispatcher drops it when the
		// activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, backCallback);
		// The runnable gets this activity and code 0, and runs on a new plain thread started after
		// all views and the timer are set up.
		Thread loadThread = new Thread(new QuestionsLoadRunnable(
				QuizActivity.this, 0));
		loadThread.start();


	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// when the user leave the app, timer stop
		try {
			// The cancel is guarded because timer is only assigned near the end of onCreate. The
			// player is also freed so no sound outlives the screen.
			timer.cancel();
		} catch (Exception ignored) {
		}
		releasePlayer();
	}

	@Override
	public final void onResume() {
		super.onResume();
		resumed = true;

	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that onCreate reads back, which requires the items to be
		// Parcelable.
		outState.putParcelableArrayList("questionModelList", questions);
	}

	/**
	 * Plays the congratulations sound through the shared player when volume is on; as with the
	 * answer sounds, errors are only logged.
	 */
	public final void playCongratsSound() {
		if (volumeOn) {
			try {
				releasePlayer();
				player = MediaPlayer.create(QuizActivity.this,
						R.raw.congratulations);
				if (player.isPlaying()) {
					player.stop();
					player.release();
					player = MediaPlayer.create(QuizActivity.this,
							R.raw.click);
				}
				player.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void showQuestion() {
		selectedAnswer = "";
		// An index equal to the list size means every question has been answered. That takes the
		// result path; any smaller index draws that question.
		if (questionIndex == questions.size()) {
			try {
				timer.cancel();
			} catch (Exception ignored) {
			}
			int total = questions.size();
			// For example, 7 correct of 10 gives 7 / 10 * 100 = 70.0, cast to 70. The cast drops
			// any fraction, so 2 of 3 gives 66.
			float percentageValue = (float) score / total * 100;
			int percent = (int) percentageValue;
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
					QuizActivity.this, R.style.ThemeOverlay_App_MaterialAlertDialog);
			ViewGroup viewGroup = findViewById(android.R.id.content);
			View dialogView = LayoutInflater.from(this).inflate(
					R.layout.finish_dialog_layout, viewGroup, false);
			Button shareButton = dialogView.findViewById(
					R.id.shareButton);
			Button rateButton = dialogView.findViewById(R.id.rateButton);
			TextView dialogTitle = dialogView.findViewById(
					R.id.dialog_title);
			TextView dialogPercent = dialogView.findViewById(
					R.id.dialog_percentage);
			TextView dialogScore = dialogView.findViewById(
					R.id.dialog_score);
			CircularProgressIndicator progressIndicator =
					dialogView.findViewById(R.id.progress_circular);
			Button doneButton = dialogView.findViewById(R.id.doneButton);
			progressIndicator.setProgress(percent);
			dialogPercent.setText(percent + " %");
            /*
            the user passes with a score above 60 percent
             */
			if (percent > 60) {
				dialogTitle.setText("Congrats! You have passed");
				dialogTitle.setTextColor(Color.GREEN);
				playCongratsSound();
			} else {
				dialogTitle.setText("Oops! You have failed");
				dialogTitle.setTextColor(Color.RED);
			}
			dialogScore.setText(score + " out of " + total + " are correct");
			// use the inflated layout as the dialog content
			builder.setView(dialogView);
			AlertDialog dialog = builder.create();
			// The dialog cannot be cancelled, so back or an outside tap does not close it. The
			// buttons get the dialog through ResultButtonListener, and ResultDismissListener with
			// code 1 runs on any dismissal.
			dialog.setCancelable(false);
			dialog.setOnDismissListener(
					new ResultDismissListener(QuizActivity.this,
							1));
			// shareButton button click
			shareButton.setOnClickListener(new ResultButtonListener(
					QuizActivity.this, dialog, 2));

			// rateButton button click
			rateButton.setOnClickListener(
					new ResultButtonListener(QuizActivity.this, dialog, 3));

			// done button click
			doneButton.setOnClickListener(new ResultButtonListener(
					QuizActivity.this, dialog, 4));
			// show dialog
			try {
				// Showing is guarded, so a failure such as the window already being gone is
				// swallowed rather than crashing the activity.
				dialog.show();
			} catch (Exception ignored) {
			}
		} else {
            // Re-enables the options that onClick disabled while grading the previous answer.
            try {
                option1Button.setEnabled(true);
            } catch (Exception ignored) {
            }
            try {
                option2Button.setEnabled(true);
            } catch (Exception ignored) {
            }
            try {
                option3Button.setEnabled(true);
            } catch (Exception ignored) {
            }
            try {
                option4Button.setEnabled(true);
            } catch (Exception ignored) {
            }

			optionCount = ((QuestionModel) questions.get(questionIndex)).options.size();
			// For index 2 of 10 this shows Question 3/10 and sets progress to 20, so the bar
			// counts answered questions and starts at 0.
			questionCounter.setText("Question " + (1 + questionIndex) + "/" + questions.size());
			progressBar.setProgress((int) ((float) questionIndex / (float) questions.size() * 100));
			questionText.setText(((QuestionModel) questions.get(questionIndex)).question);
			// Colours go back to white and buttons 3 and 4 are shown or hidden again, because the
			// previous question may have had a different option count or been marked green and
			// red.
			if (optionCount == 2) {
				option1Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option2Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option1Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(0));
				option2Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(1));
				option3Button.setVisibility(View.GONE);
				option4Button.setVisibility(View.GONE);
			} else if (optionCount == 3) { // 3 options
				option3Button.setVisibility(View.VISIBLE);
				option1Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option2Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option3Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option1Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(0));
				option2Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(1));
				option3Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(2));
				option4Button.setVisibility(View.GONE);
			} else {
				option3Button.setVisibility(View.VISIBLE);
				option4Button.setVisibility(View.VISIBLE);
				option1Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option2Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option3Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option4Button.setBackgroundColor(
						getResources().getColor(R.color.white));
				option1Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(0));
				option2Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(1));
				option3Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(2));
				option4Button.setText(((QuestionModel) questions.get(
						questionIndex)).options.get(3));
			}
		}
	}

	/**
	 * Turns green every option button whose text equals answer ignoring case, hidden ones
	 * included. Each button has its own guard so one failure does not skip the rest, and a null
	 * answer sends each check into its catch.
	 */
	public final void highlightCorrect(String answer) {
        try {
            if(answer.equalsIgnoreCase(option1Button.getText().toString()))
                option1Button.setBackgroundColor(getResources().getColor(R.color.green));
        } catch (Exception ignored) {
        }
        try {
            if(answer.equalsIgnoreCase(option2Button.getText().toString()))
                option2Button.setBackgroundColor(getResources().getColor(R.color.green));
        } catch (Exception ignored) {
        }
        try {
            if(answer.equalsIgnoreCase(option3Button.getText().toString()))
                option3Button.setBackgroundColor(getResources().getColor(R.color.green));
        } catch (Exception ignored) {
        }
        try {
            if(answer.equalsIgnoreCase(option4Button.getText().toString()))
                option4Button.setBackgroundColor(getResources().getColor(R.color.green));
        } catch (Exception ignored) {
        }
    }

	/**
	 * Replaces questions with the repository's list. The null check matters because onCreate calls
	 * this after the intent returned no list.
	 */
	public final void loadQuestions() {
		if (questions != null && !questions.isEmpty()) {
			questions.clear();
		}
		BibleRepository bibleRepository = new BibleRepository(QuizActivity.this, 1);
		questions = bibleRepository.loadQuizQuestions();
	}


	/**
	 * Stops and frees the current player if one exists. Errors from stop or release, such as on a
	 * player already freed by an earlier call, are caught and logged.
	 */
	public final void releasePlayer() {
		try {
			if (player != null) {
				player.stop();
				player.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
