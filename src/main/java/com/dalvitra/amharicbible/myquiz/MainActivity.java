/*
 * Start screen of the quiz. It goes full screen and wires the start button and the level label to
 * MainClickListener with codes 0 and 1. It shows the level saved in private preferences, with "1"
 * as the default, and fills the public questions list from BibleRepository. That list is filled
 * again every time the activity resumes after its first load.
 */
package com.dalvitra.amharicbible.myquiz;

import app.bible.BibleRepository;
import com.dalvitra.amharicbible.R;

import quiz.MainClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
	public TextView levelText;
	public SharedPreferences prefs;
	public String level;
	public ArrayList questions = new ArrayList<>();
	public boolean shouldReload = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hiding the bars is best effort. Any failure, such as requireNonNull throwing when there
		// is no action bar, is only logged, so the layout still loads.
		try {
			// hide the action bar
			Objects.requireNonNull(getSupportActionBar()).hide();
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_quiz_start);

		ProgressBar progressBar = findViewById(R.id.progress_bar);
		levelText = findViewById(R.id.levelText);
		View startQuizButton = findViewById(R.id.startQuiz);
		startQuizButton.setOnClickListener(
				new MainClickListener(MainActivity.this, 0));

		levelText.setOnClickListener(
				new MainClickListener(MainActivity.this, 1));
		prefs = getSharedPreferences("quizLevelSharePrefs", MODE_PRIVATE);
		level = prefs.getString("quiz_level", "1");
		levelText.setText(" Level " + level + "▼ ");

		loadQuestions();

	}

	@Override
	public final void onResume() {
		super.onResume();
		// loadQuestions sets this flag in onCreate. So every onResume, including the first one
		// right after creation, replaces questions with a fresh list from the repository.
		if (shouldReload) {
			if (!questions.isEmpty()) {
				questions.clear();
			}
			BibleRepository bibleRepository = new BibleRepository(MainActivity.this, 1);
			questions = bibleRepository.loadQuizQuestions();
		}
	}

	public final void loadQuestions() {
		if (!questions.isEmpty()) {
			questions.clear();
		}
		BibleRepository bibleRepository = new BibleRepository(MainActivity.this, 1);
		questions = bibleRepository.loadQuizQuestions();
		shouldReload = true;
	}
}
