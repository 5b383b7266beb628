/*
 * Shows one daily devotional entry (reference, verse text, reflection and prayer), read from a
 * JSON array in a raw resource and indexed by the day of the year or, when the launching intent
 * asks for it, by a random index. All setup happens in onCreate, in this order: a header image
 * chosen by calendar (New Year, Christmas, the days around a computed Easter date, otherwise a
 * stored icon), a greeting picked by the hour, the day's entry, then back handling and ad setup on
 * a separate thread. The parsed strings are kept in fields so the share menu action can send them
 * as plain text.
 */
package com.dalvitra.amharicbible;

import app.bible.BibleRepository;

import androidx.core.view.ViewCompat;

import app.inject.ListenerAdapter;

import app.bible.ui.ListenerHolder;
import app.bible.ui.AdSetupTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbmz;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.Random;

import androidx.appcompat.app.ActionBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerseOfTheDay extends AppCompatActivity {

	/**
	 * Fallback icon index used when "iconNumber" has never been saved in the "vodDrawablePosition"
	 * preferences.
	 */
	public static final int DEFAULT_POSITION = 0;
	public FrameLayout adContainer;
	public AdView bannerAd;
	public zzbmz interstitialAd;
	/**
	 * Set from the launching intent's "randomise" extra in onCreate. When true, the entry is
	 * picked at random and the title comes from the "greeting" extra.
	 */
	public boolean randomised = false;
	public boolean resumed = false;
	public TextView greetingText;
	public ImageView greetingImage;
	public ImageView dayImage;
	public BibleRepository drawableHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_verse_of_the_day);
		ActionBar toolbar = getSupportActionBar();
		Objects.requireNonNull(toolbar);
		toolbar.setDisplayHomeAsUpEnabled(true);
		setTitle("Verse of the Day");

		try {
			// On API 35 and later the window fits the system bars and an insets listener is
			// attached to the root view. Any exception here is swallowed so the rest of setup
			// still runs.
			if (Build.VERSION.SDK_INT >= 35) {
				WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
				View rootView = findViewById(R.id.vod_root);
				ListenerAdapter lis = new ListenerAdapter(this, 20);
				ViewCompat.setOnApplyWindowInsetsListener(rootView, lis);
			}
		} catch (Exception ignored) {
		}

		drawableHelper = new BibleRepository(this, 1);
		final ScrollView scrollView = findViewById(R.id.vod_scroll);
		dayImage = findViewById(R.id.vod_day_image);
		greetingText = findViewById(R.id.vod_greeting_text);
		greetingImage = findViewById(R.id.vod_greeting_image);
		setTitle("Verse of the Day");


		final Calendar today = Calendar.getInstance();
		// Mode 0 is MODE_PRIVATE. The saved icon index sets the first image and is reused by every
		// non-holiday branch below.
		final SharedPreferences preferences = getSharedPreferences("vodDrawablePosition", 0);
		int drawablePositionNumber = preferences.getInt("iconNumber", DEFAULT_POSITION);
		int[] easterDate = BibleRepository.getEasterDate();
		int easterMonth = easterDate[1];

		//  set default image
		dayImage.setImageDrawable(drawableHelper.getIconDrawable(drawablePositionNumber));

		// Calendar months are zero-based
		int month = today.get(Calendar.MONTH) + 1;

		if (month == 0 + 1) {
			// January
			int day = today.get(Calendar.DATE);

			// New Year covers 1 to 3 January. Any other January day falls back to the saved icon.
			if (day == 1 || day == 2 || day == 3) {

				setTitle("Happy New Year");
				//  set new year image
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.new_year_banner));
			} else {
				//  set new default photo
				dayImage.setImageDrawable(new BibleRepository(this, 1).getIconDrawable(drawablePositionNumber));
			}
		} else if (month == 11 + 1) {
			// December
			int day = today.get(Calendar.DATE);

			if (day == 25) {

				setTitle("Merry Christmas");
				// set christmas photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.christmas_banner));
			} else {
				//  set new default photo
				dayImage.setImageDrawable(new BibleRepository(this, 1).getIconDrawable(drawablePositionNumber));
			}
		} else if (month == easterMonth || month == easterMonth - 1) {
			// easter month
			int palmSunday = easterDate[0] - 7;
			// Offsets are day-of-month arithmetic counted from easterMonth, so the month before
			// ends at 0. With Easter on the 20th: Palm Sunday 13, Last Supper 17, Good Friday 18,
			// Saturday 19, Monday 21. With Easter on 3 April, Palm Sunday is 27 March (day -4).
			int lastSupper = easterDate[0] - 3;
			int goodFriday = easterDate[0] - 2;
			int easterSaturday = easterDate[0] - 1;
			int easterSunday = easterDate[0];
			int easterMonday = easterDate[0] + 1;

			// In the month before Easter, the current month's length is subtracted so its days
			// land at zero or below and can match the negative offsets. In Easter's own month the
			// date is used as is. Example: Easter on 3 April, today 31 March gives 31 - 31 = 0,
			// which equals lastSupper (3 - 3).
			int day = today.get(Calendar.DATE) - (month < easterMonth ? today.getActualMaximum(Calendar.DATE) : 0);

			// The offsets are all distinct, so at most one holiday image is set. Easter Monday
			// reuses the Easter Sunday image.
			if (day == palmSunday) {
				setTitle("Palm Sunday");
				// set palm Sunday photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.easter_palm_sunday));
			} else if (day == lastSupper) {
				setTitle("Last Supper");
				// set last supper photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.easter_last_supper));
			} else if (day == goodFriday) {
				setTitle("Good Friday");
				// set good Friday photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.easter_good_friday));
			} else if (day == easterSaturday) {
				setTitle("Easter Saturday");
				// set easter vigil photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.easter_saturday));
			} else if (day == easterSunday) {
				setTitle("Easter Sunday");
				// set easter day photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.easter_he_is_risen));
			} else if (day == easterMonday) {
				setTitle("Easter Monday");
				// set easter day photo
				dayImage.setImageDrawable(getResources().getDrawable(R.drawable.easter_he_is_risen));
			} else {
				//  set new default photo
				dayImage.setImageDrawable(new BibleRepository(this, 1).getIconDrawable(drawablePositionNumber));
			}

		} else {
			//  set new default photo
			dayImage.setImageDrawable(new BibleRepository(this, 1).getIconDrawable(drawablePositionNumber));
		}

		// pick the greeting for the current hour
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		String timeOfDay;
		// HOUR_OF_DAY runs from 0 to 23. Hours 0–11 are morning, 12–15 afternoon, 16–20 evening
		// and 21–23 night. For example, 15:30 gives hour 15, so afternoon.
		if (hour >= 0 && hour < 12) {
			timeOfDay = "morning";
		} else if (hour >= 12 && hour < 16) {
			timeOfDay = "afternoon";
		} else if (hour >= 16 && hour < 21) {
			timeOfDay = "evening";
		} else if (hour >= 21 && hour < 24) {
			timeOfDay = "night";
		} else {
			timeOfDay = "love";
		}
		// Morning and afternoon share the day image, while evening and night share the night
		// image.
		if (timeOfDay.equals("morning")) {
			greetingText.setText("Good Morning!");
			greetingImage.setImageDrawable(getResources().getDrawable(R.drawable.vod_greeting_day));
		}
		if (timeOfDay.equals("afternoon")) {
			greetingText.setText("Good Afternoon!");
			greetingImage.setImageDrawable(getResources().getDrawable(R.drawable.vod_greeting_day));
		}
		if (timeOfDay.equals("evening")) {
			greetingText.setText("Good Evening!");
			greetingImage.setImageDrawable(getResources().getDrawable(R.drawable.vod_greeting_night));
		}
		if (timeOfDay.equals("night")) {
			greetingText.setText("Good Night!");
			greetingImage.setImageDrawable(getResources().getDrawable(R.drawable.vod_greeting_night));
		}
		if (timeOfDay.equals("love")) {
			greetingText.setText("God loves you!");
			greetingImage.setImageDrawable(getResources().getDrawable(R.drawable.vod_greeting_love));
		}
		greetingText.setVisibility(View.VISIBLE);
		greetingImage.setVisibility(View.VISIBLE);

		final TextView verse = findViewById(R.id.vod_verse_reference);
		final TextView verseText = findViewById(R.id.vod_verse_text);
		final TextView thought = findViewById(R.id.vod_thought);
		final TextView prayer = findViewById(R.id.vod_prayer);
		TextView vNumber = findViewById(R.id.vod_date);

		int dayOfYearIndex;

		try {
			// getExtras() returns null when the intent carries no extras, so this call throws and
			// the catch leaves randomised false, which falls back to today's entry.
			boolean randomize = getIntent().getExtras().getBoolean("randomise");
			this.randomised = randomize;
		} catch (Exception ignored) {
		}

		if (this.randomised) {
			// nextInt(365) yields an index from 0 to 364 inclusive.
			dayOfYearIndex = new Random().nextInt(365);

			Bundle extras = getIntent().getExtras();

			String greeting = extras.getString("greeting");

			// This replaces any holiday title set above.
			setTitle(greeting);

		} else {
			Calendar cal = Calendar.getInstance();
			// DAY_OF_YEAR is 1-based; the entry is DAY_OF_YEAR - 1 (0 = 1 January), as on the
			// book list's banner, and the title keeps the day number.
			dayOfYearIndex = cal.get(Calendar.DAY_OF_YEAR) - 1;

			// Example: on 1 February DAY_OF_YEAR is 32 and the index is 31, so the title becomes
			// "Verse of the Day ( 32 )", replacing any holiday title.
			setTitle("Verse of the Day" + " ( " + (dayOfYearIndex + 1) + " )");

			vNumber.setVisibility(View.VISIBLE);
			// With the default locale, the pattern gives text such as "Mon , Feb 1".
			SimpleDateFormat format = new SimpleDateFormat("E , MMM d");
			String date = format.format(Calendar.getInstance().getTimeInMillis());
			vNumber.setText(date);

			// Records each day an entry was shown under a key equal to its own day number, e.g.
			// key "32" with value 32. A repeat visit on the same day overwrites that key, and
			// apply() writes asynchronously.
			SharedPreferences preferences2 = this.getSharedPreferences("vodDays", 0);
			//  remember this verses day
			String verseDay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

			SharedPreferences.Editor editor = preferences2.edit();
			int day = Integer.parseInt(verseDay);
			editor.putInt(verseDay, day);
			editor.apply();
		}

		try {
			Resources res = getResources();
			InputStream in = res.openRawResource(R.raw.verse_of_the_day);
			// Copies the resource one byte at a time. After an IOException, whatever was read so
			// far is still parsed, and toString() decodes it with the platform default charset.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			try {

				int i = in.read();
				while (i != -1) {
					baos.write(i);
					i = in.read();
				}
				in.close();

			} catch (IOException e) {
				e.printStackTrace();
			}


			String jsonText = baos.toString();

			JSONArray json = new JSONArray(jsonText);

			// A missing index or key throws JSONException, which is caught at the end. The views
			// then keep their layout text, and any field not yet assigned stays null.
			JSONObject jsonObject = new JSONObject(String.valueOf(json.getJSONObject(dayOfYearIndex)));

			String verseAsString = jsonObject.getString("verse");
			this.verseReference = verseAsString;
			String textVerse = jsonObject.getString("verseText");
			this.verseText = textVerse;
			String thoughtAsString = jsonObject.getString("thought");
			this.thought = thoughtAsString;
			String prayerAsString = jsonObject.getString("prayer");
			this.prayer = prayerAsString;

			verse.setText(verseAsString);
			verse.setLineSpacing(0, 1.2f);

			verseText.setText(textVerse);
			// The same asset font is applied to the verse text, thought and prayer. The reference
			// keeps its layout typeface.
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf");
			verseText.setTypeface(typeFace);
			verseText.setLineSpacing(0, 1.2f);

			thought.setText(thoughtAsString);
			thought.setTypeface(Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf"));
			thought.setLineSpacing(0, 1.2f);

			prayer.setText(prayerAsString);
			prayer.setLineSpacing(0, 1.2f);
			prayer.setTypeface(Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Registered with this activity as the lifecycle owner, so the dispatcher drops the
		// callback once the activity is destroyed.
		ListenerHolder lis = new ListenerHolder(this, 5);

		getOnBackPressedDispatcher().addCallback(this, lis);

		// Ad setup runs on a new plain thread, started after all content above is bound.
		new Thread(new AdSetupTask(this, 0)).start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.verse_of_the_day, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Up navigation shows interstitialAd when one is held and otherwise finishes the activity
		// directly.
		if (item.getItemId() == android.R.id.home) {

			zzbmz ad = interstitialAd;

			if (ad != null) {
				ad.show(this);
			} else {
				finish();
			}
		}

		if (item.getItemId() == R.id.vod_action_share) {


			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			String text = " Get the latest Daily Offline Amharic & English Bible designed for easy Bible reading and Bible studies. ";
			String url = "https://play.google.com/store/apps/details?id=" + getPackageName();

			// Sections are separated by blank lines under "Inspiration" and "Prayer" headings. A
			// field left null by a failed parse appears as the text "null".
			String shareContent = verseReference + "\n\n" + verseText + "\n\n" + "Inspiration" + "\n\n" + thought + "\n\n" + "Prayer" + "\n\n" + prayer;
			i.putExtra(Intent.EXTRA_TEXT, shareContent + "\n" + "\n" + text + "\n\n" + url);
			i.setType("text/plain");
			startActivity(Intent.createChooser(i, "Share Verse of the day"));
		}

		// Runs for every item, including the two handled above.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Filled from the parsed JSON entry in onCreate and read by the share action.
	 */
	public String verseReference;
	public String verseText;
	public String thought;
	public String prayer;

	@Override
	public void onResume() {
		super.onResume();

		resumed = true;
	}

}
