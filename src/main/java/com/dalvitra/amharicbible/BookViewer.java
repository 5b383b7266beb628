/*
 * Shows one chapter of a book in one or two versions, reads it aloud with TextToSpeech, and offers
 * sheets for choosing a version, font style, font size, speech pitch and speech rate, plus a
 * night-mode toggle. onCreate takes the book and chapter from saved state or from intent extras
 * and looks up the chapter count in a raw JSON resource. It then starts loadChapterText, which
 * hands the work to BibleLoadTask, wires the listener classes, records the chapter in a history
 * table, creates two speech engines, and may show a verse dialog. Speech position is shared
 * through speechIndex, where 1000 means there is nothing to resume: scrollToVerse sets it,
 * resumeSpeech reads from it, and resetPlayback puts it back to 1000. Most fields are public
 * because the listener and task classes receive this activity and work on it directly.
 */
package com.dalvitra.amharicbible;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.bible.BibleRepository;
import app.bible.background.BibleLoadTask;

import androidx.core.view.ViewCompat;

import app.bible.ui.ActionClickListener;
import app.bible.ui.BibleDatabaseHelper;
import app.bible.ui.BookViewerAction;
import app.bible.ui.BookViewerClickListener;
import app.bible.ui.FontSizeSeekListener;
import app.bible.ui.ItemClickListener;
import app.bible.ui.ListenerHolder;
import app.bible.ui.NoteAdapter;
import app.bible.ui.NoteItem;
import app.bible.ui.ReviewCallback;
import app.bible.ui.ReviewDismissListener;
import app.bible.ui.SearchQueryListener;
import app.bible.ui.SpeechDismissListener;
import app.bible.ui.SpeechProgressListener;
import app.bible.ui.SpeechSettingsListener;
import app.bible.ui.TtsInitListener;
import app.bible.ui.UtteranceListener;
import app.bible.ui.VerseOfMomentShowListener;
import app.bible.ui.VersionAndFontClickListener;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import speech.TtsContext;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for reading a chapter. The listener classes are built with this instance and an integer
 * tag, so the fields below are their shared state.
 */
public class BookViewer extends AppCompatActivity {
    /**
     * Text and reference of the verse chosen at random for the dialog in onCreate. They are filled
     * only when that dialog is prepared.
     */
    public String verseText;
    public String verseReference;

    /**
     * These identify the chapter on screen. They come from the "...B" keys of saved state or from
     * intent extras, and loadChapterText passes them to BibleLoadTask.
     */
    public String bookName;
    public int chapterNumber;
    public int chapterCount;
    public int bookNumber;
    public String bookVersion;
    /**
     * Version code of the second column, read from the "bookVersion2" preferences with "kjv" as
     * the default. updateParallelVersionLabel and refreshAd compare it against fixed codes.
     */
    public String parallelVersion;
    public ProgressBar progressBar;
    public TextView primaryVersionLabel;
    public TextView secondaryVersionLabel;
    public TextView menuVersionLabel;
    public TextView anchorView;
    /**
     * Rows of the chapter. scrollToVerse and resetVerseColors color verse rows by adapter
     * position, through the views bound in this list.
     */
    public RecyclerView verseList;
    public NoteAdapter chapterStore;
    public ConstraintLayout toolbarLayout;
    public ConstraintLayout previousButton;
    public ConstraintLayout nextButton;
    public ImageView playButton;
    public ImageView speakerIcon;
    public ImageView searchIcon;
    /**
     * Bottom sheet used by both the font-size sheet and the audio-settings sheet. Each opening
     * replaces the reference held here.
     */
    public BottomSheetDialog settingsDialog;
    /**
     * Bottom sheet used by both the font-style sheet and the version chooser. The last one opened
     * is the one held here.
     */
    public BottomSheetDialog versionDialog;
    /**
     * Options menu, kept by onCreateOptionsMenu. updateNightModeMenuItem reads it, so that method
     * cannot run before the menu exists.
     */
    public Menu menu;

    // Audio components
    public TextToSpeech tts;
    /**
     * Second engine. In the code shown, only restartSpeech speaks with it, and it gets no progress
     * or completion listener.
     */
    public TextToSpeech ttsBackup;
    public ItemClickListener speechController;
    /**
     * Loaded from "AudioSettingsPrefs" in onCreate, with defaults of 1 for pitch and 0.7 for rate.
     * They are applied to an engine again before each speaking run, so edits take effect on the
     * next play.
     */
    public float voicePitch;
    public float speechRate;

    // Layout components
    public ConstraintLayout firstOptionLayout;
    public ConstraintLayout secondOptionLayout;
    public ConstraintLayout thirdOptionLayout;
    public ConstraintLayout fourthOptionLayout;
    public ConstraintLayout fifthOptionLayout;
    public ConstraintLayout parallelHeaderLayout;

    /**
     * Boxed flag read from "showParallel" preferences, default true. When true, both version
     * labels are shown, and speech and highlighting choose a column through isPrimaryColumn.
     */
    public Boolean isParallel;
    public SharedPreferences lastPositionPrefs;

    /**
     * Untyped lists whose elements the speech methods cast to NoteItem. Any other element type
     * throws ClassCastException during speaking.
     */
    public ArrayList verses;
    public ArrayList parallelVerses;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Row to open at. It comes from the "lastPosition" extra, or, when that extra is 0 or absent,
     * from preferences keyed by bookName followed by chapterNumber (for example "John3").
     */
    public int lastPosition = 0;
    public final boolean autoScroll = true;
    public SharedPreferences audioPrefs;
    public SharedPreferences parallelPrefs;
    /**
     * Only speechIndex starts at 1000, the sentinel for "no resume point". savedIndex starts at 0.
     */
    public int savedIndex, speechIndex = 1000;

    public boolean resumeEnabled = false;
    public boolean wasPaused = false;
    public boolean isPlayingAudio = false;
    /**
     * True only when the intent carried a nonzero lastPosition, which tells it apart from a
     * position restored from preferences.
     */
    public boolean openedFromPosition = false;

    public boolean isAdLoaded = false;
    public boolean exitRequested = true;
    /**
     * Chooses which list is spoken in parallel mode and which TextView id is colored. When it is
     * true, speech reads parallelVerses and highlighting uses privateVerse.
     */
    public boolean isPrimaryColumn = true;
    public BibleRepository resourceLoader;
    /**
     * Set once the verse dialog is being prepared in onCreate. refreshAd does nothing while it is
     * false.
     */
    public boolean showVerseOfDay = false;
    public boolean isResumed = false;

    public AdView adView;
    public FrameLayout adContainer;

    // Chapter-load state BibleLoadTask reads: a pending reset of the scroll position, and the
    // auto-scroll that a reload stops (its handler, button and pending flag).
    public boolean resetScrollPosition = false;
    public boolean autoScrollPending = false;
    public Handler autoScrollHandler;
    public ImageView autoScrollButton;

    /**
     * Rounds to one decimal by formatting with the "#.#" pattern and parsing the result back. For
     * example, 0.7f formats as "0.7" and yields 0.7 rather than 0.699999988. In a locale whose
     * decimal separator is a comma, the text is "0,7" and Double.parseDouble throws, so the
     * unrounded float is returned instead.
     */
    public static double roundToOneDecimal(float input) {
        boolean didRoundingFail = false;
        DecimalFormat formatter = new DecimalFormat("#.#");
        double result = 0.7;

        try {
            String formattedStr = formatter.format(input);
            result = Double.parseDouble(formattedStr);
        } catch (Exception ignored) {
            didRoundingFail = true;
        }

        return didRoundingFail ? input : result;
    }

    /**
     * Builds a fresh AdView inside adContainer and requests an anchored adaptive banner for the
     * current orientation. Each call adds another AdView to the container.
     */
    public final void loadAd() {
        adContainer = findViewById(R.id.adContainer);
        adView = new AdView(this);
        // The ad unit must be set before loadAd is called on the view.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);

        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // The banner width is wanted in dp, so the pixel width is divided by the density. For
            // example, 1080 px at density 2.75 gives 392 dp.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            final int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            // Any failure in sizing or loading is swallowed, which leaves the already added AdView
            // in the container without a loaded ad.
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns audio to its start state: it stops the main engine, clears verse highlights, shows
     * the play icon, and sets speechIndex to 1000. After that, the next play press goes to
     * speakChapter instead of resumeSpeech.
     */
    public final void resetPlayback() {
        speechIndex = 1000;
        try {
            if (tts != null) {
                tts.stop();
                speechIndex = 1000;
            }
        } catch (Exception ignored) {
        }

        // The visual reset sits in its own try block, so a failure while stopping the engine does
        // not leave a stale pause icon or stale highlights.
        try {
            resetVerseColors();
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setColorFilter(ContextCompat.getColor(this, R.color.accentBlack));
            speechIndex = 1000;
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the column label and the menu label from bookVersion. The menu label has no case for
     * "nlt" or "esv" and keeps its old text for them. Any code not listed leaves a label
     * unchanged, and a null bookVersion throws.
     */
    public final void updateVersionLabels() {
        if (bookVersion.equals("kjv")) {
            primaryVersionLabel.setText("KJV▼  ");
        }
        if (bookVersion.equals("niv")) {
            primaryVersionLabel.setText("NIV▼  ");
        }
        if (bookVersion.equals("nlt")) {
            primaryVersionLabel.setText("NLT▼  ");
        }
        if (bookVersion.equals("esv")) {
            primaryVersionLabel.setText("ESV▼  ");
        }
        if (bookVersion.equals("amh")) {
            primaryVersionLabel.setText("AMH▼ ");
        }
        if (bookVersion.equals("nkjv")) {
            primaryVersionLabel.setText("NKJV▼  ");
        }
        if (bookVersion.equals("amp")) {
            primaryVersionLabel.setText("AMP▼  ");
        }
        if (bookVersion.equals("rsv")) {
            primaryVersionLabel.setText("RSV▼  ");
        }

        // menuVersionLabel is assigned in onCreateOptionsMenu, and this method is called there
        // only after that assignment.
        if (bookVersion.equals("kjv")) {
            menuVersionLabel.setText(" KJV▼  ");
        }
        if (bookVersion.equals("niv")) {
            menuVersionLabel.setText(" NIV▼  ");
        }
        if (bookVersion.equals("amh")) {
            menuVersionLabel.setText(" AMH▼  ");
        }
        if (bookVersion.equals("rsv")) {
            menuVersionLabel.setText(" RSV▼  ");
        }
        if (bookVersion.equals("nkjv")) {
            menuVersionLabel.setText(" NKJV▼  ");
        }
        if (bookVersion.equals("amp")) {
            menuVersionLabel.setText(" AMP▼  ");
        }
    }

    /**
     * Sets the second column label from parallelVersion. An unlisted code leaves the previous text
     * in place.
     */
    public final void updateParallelVersionLabel() {
        if (parallelVersion.equals("kjv")) {
            secondaryVersionLabel.setText("KJV▼ ");
        }
        if (parallelVersion.equals("niv")) {
            secondaryVersionLabel.setText("NIV▼");
        }
        if (parallelVersion.equals("nlt")) {
            secondaryVersionLabel.setText("NLT▼");
        }
        if (parallelVersion.equals("esv")) {
            secondaryVersionLabel.setText("ESV▼");
        }
        if (parallelVersion.equals("amh")) {
            secondaryVersionLabel.setText("AMH▼");
        }
        if (parallelVersion.equals("nkjv")) {
            secondaryVersionLabel.setText("NKJV▼");
        }
        if (parallelVersion.equals("amp")) {
            secondaryVersionLabel.setText("AMP▼");
        }
        if (parallelVersion.equals("rsv")) {
            secondaryVersionLabel.setText("RSV▼");
        }
    }

    /**
     * The title names the mode a tap switches to: while "IS_NIGHT" is true the item reads "Day
     * Mode".
     */
    public final void updateNightModeMenuItem() {
        MenuItem nightModeMenuItem = menu.findItem(R.id.day_night);

        SharedPreferences pref = getSharedPreferences("day_night", Context.MODE_PRIVATE);

        if (pref.getBoolean("IS_NIGHT", false)) {
            nightModeMenuItem.setTitle("Day Mode");
        } else {
            nightModeMenuItem.setTitle("Night Mode");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_viewer);
        // requireNonNull makes onCreate fail fast if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Holy Bible");

        try {
            // Only on API 35 and above, the window is set to fit system windows and ReviewCallback
            // (tag 0) is attached as the insets listener of the root view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
                View view = findViewById(R.id.main);
                ViewCompat.setOnApplyWindowInsetsListener(view, new ReviewCallback(this, 0));
            }
        } catch (Exception ignored) {
        }

        SharedPreferences pref = getSharedPreferences("day_night", Context.MODE_PRIVATE);
        lastPositionPrefs = getSharedPreferences("lastPosition", Context.MODE_PRIVATE);
        resourceLoader = new BibleRepository(this, 1);

        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.main);
        // In night mode the status bar is recolored. The window must draw system bar backgrounds,
        // and translucency must be off, for setStatusBarColor to show.
        if (pref.getBoolean("IS_NIGHT", false)) {
            try {
                Window window = getWindow();

                // Let the window draw the status bar background itself
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_gradient_start));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // To avoid re creation of the activity loosing the current version and chapter
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState. On this path the
            // chapter count is restored directly rather than looked up again in the JSON resource.
            try {
                bookName = savedInstanceState.getString("bookNameB");
                bookVersion = savedInstanceState.getString("bookVersionB");
                chapterNumber = savedInstanceState.getInt("chapterNumberB");
                chapterCount = savedInstanceState.getInt("chapterCountB");
                bookNumber = savedInstanceState.getInt("bookNumberB");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Retrieving selected book and version from the previous activity
            bookName = getIntent().getExtras().getString("bookName");
            bookVersion = getIntent().getExtras().getString("bookVersion");
            chapterNumber = Integer.parseInt(getIntent().getExtras().getString("chapterNumber"));
            bookNumber = Integer.parseInt(getIntent().getExtras().getString("bookNumber"));
            String bookNumberEg = String.valueOf(bookNumber);

            // Get chapter count from JSON file
            BibleRepository dataLoader = resourceLoader;
            // The raw bookmodel resource is copied byte by byte into memory.
            // ByteArrayOutputStream.toString() then decodes it with the platform default charset.
            InputStream inputStream = dataLoader.context.getResources().openRawResource(R.raw.bookmodel);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int charCode;
            try {
                while ((charCode = inputStream.read()) != -1) {
                    outputStream.write(charCode);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The array is searched for the first object whose "count" string equals the book
            // number, and that object's "number" field becomes chapterCount. For example,
            // bookNumber 5 matches the object with "count" "5". If nothing matches or the JSON is
            // malformed, chapterCount stays 0.
            try {
                String json = outputStream.toString();
                JSONArray jsonArray = new JSONArray(json);

                for (int i = 0; i < jsonArray.length(); i++) {
                    String obj = String.valueOf(jsonArray.getJSONObject(i));
                    JSONObject o = new JSONObject(obj);
                    String number = o.getString("count");
                    if (number.equals(bookNumberEg)) {
                        chapterCount = Integer.parseInt(o.getString("number"));
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Use the position passed in, else the last saved one for this chapter
        try {
            // getInt returns 0 for a missing extra, so a missing extra and an explicit 0 both fall
            // back to the saved position. If there are no extras at all, the exception is
            // swallowed and lastPosition stays 0.
            String pos = String.valueOf(getIntent().getExtras().getInt("lastPosition"));
            if (Integer.parseInt(pos) == 0) {
                lastPosition = lastPositionPrefs.getInt(bookName + chapterNumber, 0);
            } else {
                lastPosition = getIntent().getExtras().getInt("lastPosition");
                openedFromPosition = true;
            }
        } catch (Exception ignored) {
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Initialize UI components
        primaryVersionLabel = findViewById(R.id.versionView);
        secondaryVersionLabel = findViewById(R.id.versionView1);

        anchorView = findViewById(R.id.anchorView);
        verseList = (RecyclerView) findViewById(R.id.scroll_recyclerview);
        toolbarLayout = (ConstraintLayout) findViewById(R.id.toolbarLayout);
        nextButton = (ConstraintLayout) findViewById(R.id.nextButton);
        previousButton = (ConstraintLayout) findViewById(R.id.previousButton);
        playButton = (ImageView) findViewById(R.id.playButton);
        speakerIcon = (ImageView) findViewById(R.id.speakerIcon);
        speakerIcon.setColorFilter(ContextCompat.getColor(this, R.color.accentBlack));

        // Initialize option layouts
        firstOptionLayout = (ConstraintLayout) findViewById(R.id.firstOptionLayout);
        secondOptionLayout = (ConstraintLayout) findViewById(R.id.secondOptionLayout);
        thirdOptionLayout = (ConstraintLayout) findViewById(R.id.thirdOptionLayout);
        fourthOptionLayout = (ConstraintLayout) findViewById(R.id.fourthOptionLayout);
        fifthOptionLayout = (ConstraintLayout) findViewById(R.id.fifthOptionLayout);
        parallelHeaderLayout = (ConstraintLayout) findViewById(R.id.parallelHeaderLayout);
        ConstraintLayout nextScrollLayout = (ConstraintLayout) findViewById(R.id.nextScrollLayout);

        // The parallel setting and the second version are read before the labels are set and
        // before loadChapterText, because loadChapterText passes isParallel on to the task.
        parallelPrefs = getSharedPreferences("showParallel", Context.MODE_PRIVATE);
        isParallel = parallelPrefs.getBoolean("isParallel", true);
        SharedPreferences secondVersionPrefs = getSharedPreferences("bookVersion2", Context.MODE_PRIVATE);
        parallelVersion = secondVersionPrefs.getString("version", "kjv");

        if (isParallel) {
            updateParallelVersionLabel();
            primaryVersionLabel.setVisibility(View.VISIBLE);
            secondaryVersionLabel.setVisibility(View.VISIBLE);
        } else {
            primaryVersionLabel.setVisibility(View.INVISIBLE);
            secondaryVersionLabel.setVisibility(View.INVISIBLE);
        }

        // The parallel header starts hidden whatever the mode. Code outside this method decides
        // whether it is shown later.
        parallelHeaderLayout.setVisibility(View.GONE);

        // Load and display the chapter
        loadChapterText();

        // Initialize speech controller
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        speechController = new ItemClickListener(new TtsContext(context));

        // Set click listeners
        primaryVersionLabel.setOnClickListener(new BookViewerClickListener(this, 0));
        secondaryVersionLabel.setOnClickListener(new BookViewerClickListener(this, 1));
        playButton.setOnClickListener(new BookViewerClickListener(this, 2));
        speakerIcon.setOnClickListener(new BookViewerClickListener(this, 3));
        previousButton.setOnClickListener(new BookViewerClickListener(this, 5));
        nextButton.setOnClickListener(new BookViewerClickListener(this, 4));

        // Register back pressed callback using OnBackPressedDispatcher
        ListenerHolder backCallback = new ListenerHolder(this, 0);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Records the opened chapter in "history", with book_and_chapter such as "John 3" and the
        // current epoch milliseconds. CONFLICT_REPLACE makes a row that breaks a table constraint
        // replace the older row. Failures are ignored, and the finally block closes the database
        // if the try did not.
        SQLiteOpenHelper dbHelper = new BibleDatabaseHelper(this);
        // gets the data repository in write mode
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String bookNameEg = bookName;
        String chapterEg = String.valueOf(chapterNumber);
        String bookVersionEg = bookVersion;
        String chapterCountEg = String.valueOf(chapterCount);
        String bookAndChap = chapterEg;
        long time1 = System.currentTimeMillis();
        String timePlayedEg = String.valueOf(time1);
        String bookNumberEg = String.valueOf(bookNumber);

        try {
            ContentValues values = new ContentValues();
            values.put("book", bookNameEg);
            values.put("bookNumber", bookNumberEg);
            values.put("chapter", chapterEg);
            values.put("chapter_count", chapterCountEg);
            values.put("book_version", bookVersionEg);
            values.put("book_and_chapter", bookNameEg + " " + bookAndChap);
            values.put("inserted_time", timePlayedEg);
            database.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            database.close();
        } catch (Exception e) {
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }

        // Initialize TextToSpeech for reading
        SharedPreferences audioPrefs = getSharedPreferences("AudioSettingsPrefs", Context.MODE_PRIVATE);
        voicePitch = audioPrefs.getFloat("voicePitch", 1f);
        speechRate = audioPrefs.getFloat("speechRate", .7f);

        // Both engines start initializing asynchronously through TtsInitListener tags 0 and 1.
        // Progress and completion listeners are attached only to tts. A failure here leaves the
        // engines that were not created null, and the speech methods check for that.
        try {
            TextToSpeech.OnInitListener ttsInitListener = new TtsInitListener(0);
            tts = new TextToSpeech(this, ttsInitListener);

            TextToSpeech.OnInitListener ttsBackupInitListener = new TtsInitListener(1);
            ttsBackup = new TextToSpeech(this, ttsBackupInitListener);

            tts.setOnUtteranceProgressListener(new SpeechProgressListener());
            tts.setOnUtteranceCompletedListener(new UtteranceListener(this));
        } catch (Exception ignored) {

        }

        try {
            // Keep screen on while reading
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ignored) {
        }

        // BookViewerAction tag 0 runs on a new plain thread, not on the UI thread.
        Runnable checkUpdate = new BookViewerAction(this, 0);
        Thread updateThread = new Thread(checkUpdate);
        updateThread.start();

        // Verse of the moment or advert

        SharedPreferences verseCountPref = getSharedPreferences("verseOfTheMomentBookViewer", Context.MODE_PRIVATE);
        // The dialog appears when the stored count equals 3, which is also the default on first
        // use. Otherwise the count is increased by one and no dialog is shown.
        int trackerCount = verseCountPref.getInt("count_tracker", 3);
        if (trackerCount == 3) {
            try {
                showVerseOfDay = true;

                Random random = new Random();
                // The index is drawn from 0 to 364, so the moments_help array must have at least
                // 365 entries. If it has fewer, getJSONObject throws, the catch below prints the
                // error, and no dialog appears, though showVerseOfDay is already true.
                int randomNumber = random.nextInt(365); // Generate a random number from 0 to 364

                InputStream inputStream = getResources().openRawResource(R.raw.moments_help);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                int x;

                try {
                    while ((x = inputStream.read()) != -1) {
                        outputStream.write(x);
                    }
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String json = outputStream.toString();
                JSONArray jsonArray = new JSONArray(json);
                JSONObject o;
                String obj = String.valueOf(jsonArray.getJSONObject(randomNumber));
                o = new JSONObject(obj);
                verseReference = o.getString("verse");
                verseText = o.getString("verseText");

                // Entries are redrawn until the reference contains no hyphen. Each redraw is an
                // independent random pick, so the loop can repeat any number of times, and it ends
                // only because such entries exist.
                while (verseReference.contains("-")) {
                    Random random1 = new Random();
                    int randomNumber1 = random1.nextInt(365); // Generate a random number from 0 to 364

                    String obj2 = String.valueOf(jsonArray.getJSONObject(randomNumber1));
                    o = new JSONObject(obj2);
                    verseReference = o.getString("verse");
                    verseText = o.getString("verseText");
                }

                // The dialog view is inflated against the content view only for layout parameters;
                // it is attached through builder.setView. The verse text uses the bundled Times
                // New Roman asset with 1.2× line spacing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialog);
                ViewGroup viewg = (ViewGroup) this.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.verse_of_moment, viewg, false);

                ImageView close = (ImageView) dialogView.findViewById(R.id.close);
                TextView verseR = (TextView) dialogView.findViewById(R.id.verseR);
                TextView verseT = (TextView) dialogView.findViewById(R.id.verseT);
                TextView dTxt = (TextView) dialogView.findViewById(R.id.d_txt);
                ConstraintLayout visitAppstore = (ConstraintLayout) dialogView.findViewById(R.id.visitAppstore);

                verseT.setText(verseText);
                verseR.setText(verseReference);

                dTxt.setTypeface(Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf"));
                verseT.setTypeface(Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf"));

                verseT.setLineSpacing(0.0f, 1.2f); // Increase by 1.2 times

                builder.setView(dialogView);
                Dialog dialog = builder.create();


                close.setOnClickListener(new BookViewerClickListener(this, 8));

                dialog.setCancelable(true);
                // The dismiss listener (ReviewDismissListener tag 0) and the show listener receive
                // this activity, so what happens after the dialog is handled in those classes.
                dialog.setOnDismissListener(new ReviewDismissListener(this, 0));
                dialog.setOnShowListener(new VerseOfMomentShowListener(this));
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Update the tracker count in SharedPreferences
            SharedPreferences.Editor editor = verseCountPref.edit();
            editor.putInt("count_tracker", trackerCount + 1);
            editor.apply();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu must be kept before updateNightModeMenuItem runs, because that method reads the
        // field.
        getMenuInflater().inflate(R.menu.book, menu);
        this.menu = menu;

        // Done is used as the keyboard action for the verse search field, and SearchQueryListener
        // tag 2 handles the query.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search verse");

        MenuItem iconBackground = menu.findItem(R.id.search_verse);
        searchIcon = (ImageView) iconBackground.getActionView();
        searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
        searchIcon.setColorFilter(ContextCompat.getColor(this, R.color.accentWhite));

        searchView.setOnQueryTextListener(new SearchQueryListener(this, 2));

        updateNightModeMenuItem();

        // The version label and both click listeners are set in one try block, so a missing action
        // view for the version item also leaves the search icon without its listener.
        try {
            MenuItem item = menu.findItem(R.id.version);
            menuVersionLabel = (TextView) item.getActionView();
            menuVersionLabel.setTextSize(20f);
            menuVersionLabel.setTextColor(getResources().getColor(R.color.accentWhite));
            updateVersionLabels();
            menuVersionLabel.setTextSize(20f);
            menuVersionLabel.setOnClickListener(new BookViewerClickListener(this, 6));
            searchIcon.setOnClickListener(new BookViewerClickListener(this, 7));
        } catch (Exception ignored) {
        }

        // Returning true makes the menu show.
        return true;
    }

    /**
     * Stops and shuts down both speech engines when the activity is destroyed; errors are ignored.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            if (ttsBackup != null) {
                ttsBackup.stop();
                ttsBackup.shutdown();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The branches are separate ifs, not else-ifs, so Home calls finish and control still
        // reaches the super call at the end. Each id matches at most one branch.
        int id = item.getItemId();

        if (android.R.id.home == id) {
            finish();
        }

        // update version
        if (R.id.version == id) {
        }

        // Toggle night mode
        if (R.id.day_night == id) {
            // The stored flag is flipped and the matching AppCompat night mode applied. AppCompat
            // may recreate the activity to apply it, and onSaveInstanceState keeps the chapter
            // across that.
            SharedPreferences pref = getSharedPreferences("day_night", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // 1 turns night mode off, 2 turns it on
            if (pref.getBoolean("IS_NIGHT", false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                editor.putBoolean("IS_NIGHT", false);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                editor.putBoolean("IS_NIGHT", true);
            }
            editor.apply();
            updateNightModeMenuItem();
        }

        // font style
        if (R.id.font_size == id) {
            // Opens the font-style sheet. All check marks are hidden, then the one for the saved
            // "fontStyle" is shown (default "default"). A stored value matching none of the ten
            // names shows no mark.
            View anchor = anchorView;
            versionDialog = new BottomSheetDialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View sheetView = inflater.inflate(R.layout.version, (ViewGroup) anchor.findViewById(R.id.font_style_container), false);
            ScrollView scrollView = (ScrollView) sheetView.findViewById(R.id.scrollView);
            scrollView.setNestedScrollingEnabled(false);

            SharedPreferences pref = getSharedPreferences("fontStylePrefs", Context.MODE_PRIVATE);
            String fontStyle = pref.getString("fontStyle", "default");

            ImageView sansSerif = (ImageView) sheetView.findViewById(R.id.sansCheck);
            ImageView arialSansSerif = (ImageView) sheetView.findViewById(R.id.arialCheck);
            ImageView courier = (ImageView) sheetView.findViewById(R.id.courierCheck);
            ImageView GFZemen = (ImageView) sheetView.findViewById(R.id.gfZemenCheck);
            ImageView helvetica = (ImageView) sheetView.findViewById(R.id.helveticaCheck);
            ImageView timesNewRoman = (ImageView) sheetView.findViewById(R.id.timesCheck);
            ImageView verdana = (ImageView) sheetView.findViewById(R.id.verdanaCheck);
            ImageView defaultFont = (ImageView) sheetView.findViewById(R.id.defaultCheck);
            ImageView serif = (ImageView) sheetView.findViewById(R.id.serifCheck);
            ImageView monoSpace = (ImageView) sheetView.findViewById(R.id.monosapceCheck);

            // Font styles
            verdana.setVisibility(View.GONE);
            timesNewRoman.setVisibility(View.GONE);
            helvetica.setVisibility(View.GONE);
            GFZemen.setVisibility(View.GONE);
            courier.setVisibility(View.GONE);
            arialSansSerif.setVisibility(View.GONE);
            sansSerif.setVisibility(View.GONE);
            defaultFont.setVisibility(View.GONE);
            serif.setVisibility(View.GONE);
            monoSpace.setVisibility(View.GONE);

            if (fontStyle.equals("monospace")) {
                monoSpace.setVisibility(View.VISIBLE);
            }

            if (fontStyle.equals("sans_serif")) {
                sansSerif.setVisibility(View.VISIBLE);
            }

            if (fontStyle.equals("serif")) {
                serif.setVisibility(View.VISIBLE);
            }

            if (fontStyle.equals("default")) {
                defaultFont.setVisibility(View.VISIBLE);
            }
            // The stored name for this choice is spelled "ariel", and the click listener that
            // saves it must use the same spelling.
            if (fontStyle.equals("ariel")) {
                arialSansSerif.setVisibility(View.VISIBLE);
            }
            if (fontStyle.equals("courier")) {
                courier.setVisibility(View.VISIBLE);
            }
            if (fontStyle.equals("gfzemen")) {
                GFZemen.setVisibility(View.VISIBLE);
            }
            if (fontStyle.equals("helvetica")) {
                helvetica.setVisibility(View.VISIBLE);
            }
            if (fontStyle.equals("timesNewRoman")) {
                timesNewRoman.setVisibility(View.VISIBLE);
            }
            if (fontStyle.equals("verdana")) {
                verdana.setVisibility(View.VISIBLE);
            }

            TextView sansSerifABC = (TextView) sheetView.findViewById(R.id.sansABC);
            TextView arialSansSerifABC = (TextView) sheetView.findViewById(R.id.ArialABC);
            TextView courierABC = (TextView) sheetView.findViewById(R.id.CourierNewABC);
            TextView GFZemenABC = (TextView) sheetView.findViewById(R.id.GFZemenABC);
            TextView helveticaABC = (TextView) sheetView.findViewById(R.id.HelvitecaABC);
            TextView timesNewRomanABC = (TextView) sheetView.findViewById(R.id.TimesNewRomanABC);
            TextView verdanaABC = (TextView) sheetView.findViewById(R.id.VerdanaABC);
            TextView serifABC = (TextView) sheetView.findViewById(R.id.SerifABC);
            TextView monoSpaceABC = (TextView) sheetView.findViewById(R.id.MonospaceABC);

            // Each preview line is drawn in its own face, either from a bundled asset or from a
            // platform typeface, so the user sees the font before choosing.
            arialSansSerifABC.setTypeface(Typeface.createFromAsset(getAssets(), "ArialMT.ttf"));
            courierABC.setTypeface(Typeface.createFromAsset(getAssets(), "courier.ttf"));
            GFZemenABC.setTypeface(Typeface.createFromAsset(getAssets(), "gfzemen.ttf"));
            helveticaABC.setTypeface(Typeface.createFromAsset(getAssets(), "helvetica.ttf"));
            timesNewRomanABC.setTypeface(Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf"));
            verdanaABC.setTypeface(Typeface.createFromAsset(getAssets(), "verdana.ttf"));
            sansSerifABC.setTypeface(Typeface.SANS_SERIF);
            serifABC.setTypeface(Typeface.SERIF);
            monoSpaceABC.setTypeface(Typeface.MONOSPACE);

            // The tags 6 to 15 pick the font inside VersionAndFontClickListener, which receives
            // the fontStylePrefs preferences to store the choice.
            sheetView.findViewById(R.id.arialLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 10));
            sheetView.findViewById(R.id.courierLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 11));
            sheetView.findViewById(R.id.gfZemenLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 12));
            sheetView.findViewById(R.id.helveticaLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 13));
            sheetView.findViewById(R.id.timesLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 14));
            sheetView.findViewById(R.id.verdanaLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 15));
            sheetView.findViewById(R.id.defaultTypefaceLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 9));
            sheetView.findViewById(R.id.SerifLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 8));
            sheetView.findViewById(R.id.MonospaceLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 6));
            sheetView.findViewById(R.id.SansSerifLayout).setOnClickListener(new VersionAndFontClickListener(this, pref, 7));
            versionDialog.setDismissWithAnimation(true);
            versionDialog.setContentView(sheetView);
            versionDialog.show();
        }
        // font size
        if (R.id.font_matrix == id) {
            // Opens the font-size sheet. The slider runs from 0 to 30 and starts at the saved
            // size, 22 sp by default. FontSizeSeekListener gets the size label and the
            // preferences, so it updates and stores the size as the slider moves.
            View anchor = anchorView;
            SharedPreferences pref = getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE);
            settingsDialog = new BottomSheetDialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View sheetView = inflater.inflate(R.layout.font_settings, (ViewGroup) anchor.findViewById(R.id.dialog_container2), false);

            int fontSize = pref.getInt("fontSize", 22);

            TextView sampleText = (TextView) sheetView.findViewById(R.id.sample_text);
            TextView textSize = (TextView) sheetView.findViewById(R.id.textSize);
            SeekBar seekBar = sheetView.findViewById(R.id.seekBar);

            seekBar.setMax(30);
            seekBar.setProgress(fontSize);
            sampleText.setTextSize(fontSize);
            textSize.setText(fontSize + " sp");

            seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, textSize, pref));

            settingsDialog.setCanceledOnTouchOutside(true);
            // ReviewDismissListener tag 1 runs when this sheet closes.
            settingsDialog.setOnDismissListener(new ReviewDismissListener(this, 1));
            settingsDialog.setContentView(sheetView);
            settingsDialog.show();
        }

        // Show audio settings sheet
        if (R.id.tts_settings == id) {
            showAudioSettings(anchorView);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static helper that opens the version chooser on the given activity. Only six versions have
     * rows, so for "nlt" or "esv" no row is marked. The current version's row gets a visible check
     * and dark text.
     */
    public static void showVersionDialog(BookViewer viewer, View anchor) {
        viewer.versionDialog = new BottomSheetDialog(viewer);
        LayoutInflater inflater = LayoutInflater.from(viewer);
        // The anchor is used only to supply a parent for layout parameters. Since attachToRoot is
        // false, the sheet is not added to it.
        View sheetView = inflater.inflate(R.layout.version_choose, (ViewGroup) anchor.findViewById(R.id.dialog_container), false);

        SharedPreferences pref = viewer.getSharedPreferences("bookVersion", Context.MODE_PRIVATE);
        ImageView kjv = (ImageView) sheetView.findViewById(R.id.kjvView);
        ImageView niv = (ImageView) sheetView.findViewById(R.id.nivView);
        ImageView amh = (ImageView) sheetView.findViewById(R.id.amhView);
        ImageView rsv = (ImageView) sheetView.findViewById(R.id.rsvView);
        ImageView nkjv = (ImageView) sheetView.findViewById(R.id.nkjvView);
        ImageView amp = (ImageView) sheetView.findViewById(R.id.ampView);

        TextView amhABC = (TextView) sheetView.findViewById(R.id.amhABC);
        TextView kjvABC = (TextView) sheetView.findViewById(R.id.kjvABC);
        TextView nivABC = (TextView) sheetView.findViewById(R.id.nivABC);
        TextView rsvABC = (TextView) sheetView.findViewById(R.id.rsvABC);
        TextView nkjvABC = (TextView) sheetView.findViewById(R.id.nkjvABC);
        TextView ampABC = (TextView) sheetView.findViewById(R.id.ampABC);
        kjv.setVisibility(View.GONE);
        niv.setVisibility(View.GONE);
        amh.setVisibility(View.GONE);
        rsv.setVisibility(View.GONE);
        nkjv.setVisibility(View.GONE);
        amp.setVisibility(View.GONE);

        if (viewer.bookVersion.equals("kjv")) {
            kjvABC.setTextColor(viewer.getResources().getColor(R.color.accentBlack));
            kjv.setVisibility(View.VISIBLE);
        }
        if (viewer.bookVersion.equals("rsv")) {
            rsvABC.setTextColor(viewer.getResources().getColor(R.color.accentBlack));
            rsv.setVisibility(View.VISIBLE);
        }
        if (viewer.bookVersion.equals("niv")) {
            nivABC.setTextColor(viewer.getResources().getColor(R.color.accentBlack));
            niv.setVisibility(View.VISIBLE);
        }
        if (viewer.bookVersion.equals("amh")) {
            amhABC.setTextColor(viewer.getResources().getColor(R.color.accentBlack));
            amh.setVisibility(View.VISIBLE);
        }
        if (viewer.bookVersion.equals("nkjv")) {
            nkjvABC.setTextColor(viewer.getResources().getColor(R.color.accentBlack));
            nkjv.setVisibility(View.VISIBLE);
        }
        if (viewer.bookVersion.equals("amp")) {
            ampABC.setTextColor(viewer.getResources().getColor(R.color.accentBlack));
            amp.setVisibility(View.VISIBLE);
        }



        // Tags 0 to 5 pick the version inside VersionAndFontClickListener. "amh" uses tag 1, and
        // the listener stores the choice in the "bookVersion" preferences.
        sheetView.findViewById(R.id.kjvLayout).setOnClickListener(new VersionAndFontClickListener(viewer, pref, 0));
        sheetView.findViewById(R.id.nivLayout).setOnClickListener(new VersionAndFontClickListener(viewer, pref, 2));
        sheetView.findViewById(R.id.rsvLayout).setOnClickListener(new VersionAndFontClickListener(viewer, pref, 3));
        sheetView.findViewById(R.id.nkjvLayout).setOnClickListener(new VersionAndFontClickListener(viewer, pref, 4));
        sheetView.findViewById(R.id.amhLayout).setOnClickListener(new VersionAndFontClickListener(viewer, pref, 1));
        sheetView.findViewById(R.id.ampLayout).setOnClickListener(new VersionAndFontClickListener(viewer, pref, 5));

        viewer.versionDialog.setDismissWithAnimation(true);
        viewer.versionDialog.setContentView(sheetView);
        viewer.versionDialog.show();
    }

    /**
     * Play/pause toggle. While speaking, it stops the engine, sets wasPaused and keeps
     * speechIndex, so the next press resumes. On the first ever play it only opens the audio
     * settings. Afterwards it resumes when speechIndex is not 1000 and starts the chapter
     * otherwise. For example, after scrollToVerse("5") sets speechIndex to 4, a pause and play
     * resumes at list element 4. With tts null nothing happens.
     */
    public void onPlayPressed(View view) {
        try {
            if (tts != null) {
                if (tts.isSpeaking()) {
                    wasPaused = true;
                    Toast.makeText(this, "Pause", Toast.LENGTH_SHORT).show();
                    tts.stop();
                    resetVerseColors();
                    playButton.setImageResource(R.drawable.ic_play);
                    playButton.setColorFilter(ContextCompat.getColor(this, R.color.accentBlack));
                } else {

                    // to get if it's first play or not
                    SharedPreferences prefs = getSharedPreferences("AudioSettingsPrefs", MODE_PRIVATE);
                    boolean isFirstPlay = prefs.getBoolean("isFirstPlay", true);

                    if (isFirstPlay) {
                        showAudioSettings(view);
                    } else {

                        if (speechIndex != 1000) {

                            Toast.makeText(this, "Resuming", Toast.LENGTH_SHORT).show();
                            resumeSpeech();
                        } else {
                            Toast.makeText(this, "Play", Toast.LENGTH_SHORT).show();
                            speakChapter();
                        }
                        playButton.setImageResource(R.drawable.ic_pause);
                        playButton.setColorFilter(ContextCompat.getColor(this, R.color.accentBlack));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the pitch and rate sheet. The values are shown rounded to one decimal with an "f"
     * suffix, for example speechRate 0.7f shows as "0.7f". Tags 0 and 1 lower and raise pitch,
     * tags 2 and 3 lower and raise rate, and the dismiss button and SpeechDismissListener receive
     * the same preferences.
     */
    public final void showAudioSettings(View anchor) {
        settingsDialog = new BottomSheetDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View sheetView = inflater.inflate(R.layout.speech_dialog_page, (ViewGroup) anchor.findViewById(R.id.dialog_container1), false);

        TextView dropPitch = sheetView.findViewById(R.id.drop_pitch);
        TextView pitchValue = sheetView.findViewById(R.id.pitch_value);
        TextView addPitch = sheetView.findViewById(R.id.add_pitch);
        TextView dropRate = sheetView.findViewById(R.id.drop_rate);
        TextView addRate = sheetView.findViewById(R.id.add_rate);
        TextView rateValue = sheetView.findViewById(R.id.rate_value);
        Button dismissBtn = sheetView.findViewById(R.id.dismiss_speech_dialog);

        SharedPreferences prefs = getSharedPreferences("AudioSettingsPrefs", MODE_PRIVATE);

        double pitch = roundToOneDecimal(voicePitch);
        pitchValue.setText(pitch + "f");

        double rate = roundToOneDecimal(speechRate);
        rateValue.setText(rate + "f");

        dismissBtn.setOnClickListener(new ActionClickListener(this, pitchValue, rateValue, prefs, 0));
        dropPitch.setOnClickListener(new SpeechSettingsListener(this, pitchValue, prefs, 0));
        addPitch.setOnClickListener(new SpeechSettingsListener(this, pitchValue, prefs, 1));
        dropRate.setOnClickListener(new SpeechSettingsListener(this, rateValue, prefs, 2));
        addRate.setOnClickListener(new SpeechSettingsListener(this, rateValue, prefs, 3));

        settingsDialog.setCanceledOnTouchOutside(true);
        settingsDialog.setOnDismissListener(new SpeechDismissListener(this, prefs));
        settingsDialog.setContentView(sheetView);
        settingsDialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The icon is synced with the engine because speech can keep going or stop while the
        // activity is in the background. If tts is null, the exception is printed and the icon is
        // left unchanged.
        isResumed = true;
        // Detecting the status of the TTS
        try {
            if (tts.isSpeaking()) {
                playButton.setImageResource(R.drawable.ic_pause);
                playButton.setColorFilter(ContextCompat.getColor(this, R.color.accentBlack));
            } else {
                playButton.setImageResource(R.drawable.ic_play);
                playButton.setColorFilter(ContextCompat.getColor(this, R.color.accentBlack));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys are read back in onCreate when savedInstanceState is present. The chapter
        // position itself is not part of this bundle.
        try {
            outState.putString("bookNameB", bookName); //Saving last read book name
            outState.putString("bookVersionB", bookVersion); //Saving last read book version
            outState.putInt("chapterNumberB", chapterNumber); //Saving last read chapter number
            outState.putInt("chapterCountB", chapterCount); //Saving chapter count of a book
            outState.putInt("bookNumberB", bookNumber); //Saving book number
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadChapterText() {
        // The task receives four strings in this fixed order: book number, chapter number, version
        // code, and isParallel as "true" or "false".
        String[] params = {String.valueOf(bookNumber), String.valueOf(chapterNumber), bookVersion, String.valueOf(isParallel)};
        BibleLoadTask loadingTask = new BibleLoadTask(this, 3);
        loadingTask.execute(params);
    }

    /**
     * Queues the whole chapter from its start. An unsupported US English voice only produces a
     * toast, and speaking is still attempted. Pitch and rate are reapplied, and the list is
     * scrolled to the top.
     */
    public final void speakChapter() {
        if (tts != null) {
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language Not Supported", Toast.LENGTH_LONG).show();
            }

            tts.setSpeechRate(speechRate);
            tts.setPitch(voicePitch);
            verseList.scrollToPosition(0);

            // In parallel mode a heading such as "John chapter 3" flushes the queue first, then
            // each verse is added with its own utteranceId. For "amh" the heading name comes from
            // resourceLoader.getBookName. In single-column mode no heading is spoken and verses
            // are added after anything already queued.
            if (isParallel) {
                if (bookVersion.equals("amh")) {
                    tts.speak(resourceLoader.getBookName(String.valueOf(bookNumber)) + " chapter " + chapterNumber + "\n\n\n\n", TextToSpeech.QUEUE_FLUSH, null, "verse start");
                } else {
                    tts.speak(bookName + " chapter " + chapterNumber + "\n\n\n\n", TextToSpeech.QUEUE_FLUSH, null, "verse start");
                }

                if (isPrimaryColumn) {
                    for (Object ob : parallelVerses) {
                        NoteItem scriptureItem = (NoteItem) ob;
                        tts.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                    }
                } else {
                    for (Object ob : verses) {
                        NoteItem scriptureItem = (NoteItem) ob;
                        tts.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                    }
                }
            } else {
                for (Object ob : verses) {
                    NoteItem scriptureItem = (NoteItem) ob;
                    tts.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                }
            }

            // getVoice may return null, and the exception from getName then propagates to the
            // caller, which in onPlayPressed is caught and printed.
            String name = tts.getVoice().getName();
            Log.e(" text ", name);
        }
    }

    /**
     * Runs only after the verse dialog was prepared. The ad area is hidden and released when every
     * shown version is "amh": both columns in parallel mode, the single version otherwise. In
     * every other case a banner is loaded. The bitwise & evaluates both comparisons. loadAd looks
     * the container up again, so setting it to null here does not block a later load.
     */
    public final void refreshAd() {
        try {
            if (showVerseOfDay) {
                if (isParallel) {
                    if ((bookVersion.equals("amh") & parallelVersion.equals("amh"))) {
                        adContainer.setVisibility(View.GONE);
                        adContainer = null;
                    } else {
                        loadAd();
                    }
                } else {
                    if (!bookVersion.equals("amh")) {
                        loadAd();
                    } else {
                        adContainer.setVisibility(View.GONE);
                        adContainer = null;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops auto-scrolling: every step still queued on autoScrollHandler is dropped and the
     * handler released, so a later reload sees no auto-scroll running.
     */
    public final void stopAutoScroll() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler = null;
        }
    }

    /**
     * Sets exitRequested before triggering back handling, which goes through the dispatcher and so
     * reaches the ListenerHolder callback registered in onCreate.
     */
    public final void navigateBack() {
        exitRequested = true;
        onBackPressed();
    }

    /**
     * Static helper that resets playback on the main engine, then uses the backup engine to queue
     * only the first element of the active list. It uses parallelVerses when parallel and primary,
     * and verses otherwise. An empty list makes get(0) throw, which is swallowed, so nothing is
     * spoken.
     */
    public static void restartSpeech(BookViewer viewer) {
        try {
            viewer.resetPlayback();

            try {
                if (viewer.ttsBackup != null) {
                    viewer.ttsBackup.stop();
                }
            } catch (Exception ignored) {
            }

            if (viewer.ttsBackup != null) {
                int result = viewer.ttsBackup.setLanguage(Locale.US);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(viewer, "Language Not Supported", Toast.LENGTH_LONG).show();
                }

                viewer.ttsBackup.setSpeechRate(viewer.speechRate);
                viewer.ttsBackup.setPitch(viewer.voicePitch);

                // If is parallel
                if (viewer.isParallel) {
                    if (viewer.isPrimaryColumn) {
                        // For primary version.
                        NoteItem scriptureItem = (NoteItem) viewer.parallelVerses.get(0);
                        viewer.ttsBackup.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                    } else {
                        // For secondary version
                        NoteItem scriptureItem = (NoteItem) viewer.verses.get(0);
                        viewer.ttsBackup.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                    }
                } else {
                    NoteItem scriptureItem = (NoteItem) viewer.verses.get(0);
                    viewer.ttsBackup.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns verse text to the normal color, on privateVerse for the primary parallel column and
     * on privateVerse1 otherwise. findViewHolderForAdapterPosition gives null for a position with
     * no bound view, and the resulting exception ends the loop there, leaving later rows as they
     * were.
     */
    public final void resetVerseColors() {
        try {
            if (isParallel) {
                if (isPrimaryColumn) {
                    for (int i = 0; i < verses.size(); i++) {
                        View itemView = verseList.findViewHolderForAdapterPosition(i).itemView;
                        TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse);
                        privateVerseView.setTextColor(getResources().getColor(R.color.accentDark));
                    }
                } else {
                    for (int i = 0; i < verses.size(); i++) {
                        View itemView = verseList.findViewHolderForAdapterPosition(i).itemView;
                        TextView privateVerseView1 = (TextView) itemView.findViewById(R.id.privateVerse1);
                        privateVerseView1.setTextColor(getResources().getColor(R.color.accentDark));
                    }
                }
            } else {
                for (int i = 0; i < verses.size(); i++) {
                    View itemView = verseList.findViewHolderForAdapterPosition(i).itemView;
                    TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse1);
                    privateVerseView.setTextColor(getResources().getColor(R.color.accentDark));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues from speechIndex. A blank utterance with QUEUE_FLUSH first drops anything still
     * queued, then the remaining verses are added. For example, with speechIndex 4 and 20 items,
     * items 4 through 19 are queued. When speechIndex is 1000, every loop is empty and only the
     * blank utterance is spoken.
     */
    public final void resumeSpeech() {
        if (tts != null) {
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language Not Supported", Toast.LENGTH_LONG).show();
            }

            tts.setSpeechRate(speechRate);
            tts.setPitch(voicePitch);

            tts.speak("\n\n\n\n", TextToSpeech.QUEUE_FLUSH, null, "verse resume");

            // If is parallel
            if (isParallel) {
                if (isPrimaryColumn) {
                    // For primary version.
                    for (int i1 = speechIndex; i1 < parallelVerses.size(); i1++) {
                        NoteItem scriptureItem = (NoteItem) parallelVerses.get(i1);
                        tts.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                    }
                } else {
                    // For secondary version
                    for (int i1 = speechIndex; i1 < verses.size(); i1++) {
                        NoteItem scriptureItem = (NoteItem) verses.get(i1);
                        tts.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                    }
                }
            } else {
                for (int i1 = speechIndex; i1 < verses.size(); i1++) {
                    NoteItem scriptureItem = (NoteItem) verses.get(i1);
                    tts.speak(scriptureItem.text + "\n\n\n", TextToSpeech.QUEUE_ADD, null, scriptureItem.utteranceId);
                }
            }
        }
    }

    /**
     * Moves the reading marker to adapter position n, passed as decimal text. Non-numeric text
     * makes the first parseInt throw out of the method. Apart from "0", it sets speechIndex to n −
     * 1 so a later resume starts from there. Each later step has its own try block, so a missing
     * row view in one step does not skip the others.
     */
    public final void scrollToVerse(String scrollTxt) {
        if (!scrollTxt.equals("0")) {
            speechIndex = Integer.parseInt(scrollTxt) - 1;
        }

        // Smooth scroll to the verse being read
        try {
            // Smooth scrolling is skipped while layout is suppressed, and without a LayoutManager
            // it is only logged.
            RecyclerView view = verseList;
            int position = Integer.parseInt(scrollTxt);
            if (!view.isLayoutSuppressed()) {
                LayoutManager layoutManager = view.getLayoutManager();
                if (layoutManager == null) {
                    Log.e("RecyclerView",
                            "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                } else {
                    view.smoothScrollToPosition(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For defaulting previous selected view color
        try {
            // The previous row, n − 1, goes back to the normal color. Position 0 has no previous
            // row, so "0" skips this step.
            if (isParallel) {
                if (isPrimaryColumn) {
                    if (!scrollTxt.equals("0")) {
                        View itemView1 = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt) - 1).itemView;
                        TextView privateVerseView = (TextView) itemView1.findViewById(R.id.privateVerse);
                        privateVerseView.setTextColor(getResources().getColor(R.color.accentDark));
                    }
                } else {
                    if (!scrollTxt.equals("0")) {
                        View itemView1 = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt) - 1).itemView;
                        TextView privateVerseView1 = (TextView) itemView1.findViewById(R.id.privateVerse1);
                        privateVerseView1.setTextColor(getResources().getColor(R.color.accentDark));
                    }
                }
            } else {
                if (!scrollTxt.equals("0")) {
                    View itemView1 = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt) - 1).itemView;
                    TextView privateVerseView1 = (TextView) itemView1.findViewById(R.id.privateVerse1);
                    privateVerseView1.setTextColor(getResources().getColor(R.color.accentDark));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // To highlight current verse
        try {
            // Row n takes the highlight color, in the column that speech is reading.
            if (isParallel) {
                if (isPrimaryColumn) {
                    View itemView = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt)).itemView;
                    TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse);
                    privateVerseView.setTextColor(getResources().getColor(R.color.accentBlack));
                } else {
                    View itemView = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt)).itemView;
                    TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse1);
                    privateVerseView.setTextColor(getResources().getColor(R.color.accentBlack));
                }
            } else {
                View itemView = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt)).itemView;
                TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse1);
                privateVerseView.setTextColor(getResources().getColor(R.color.accentBlack));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // To clear the last item when tts complete in the chapter
        try {
            // When n equals verses.size(), the highlight just applied to row n is removed again.
            // For example, with 31 verses, scrollToVerse("31") resets row 30 and leaves row 31
            // unhighlighted, so nothing stays marked once the chapter ends.
            if (isParallel) {
                if (isPrimaryColumn) {
                    if (Integer.parseInt(scrollTxt) == verses.size()) {
                        if (!scrollTxt.equals("0")) {
                            View itemView = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt)).itemView;
                            TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse);
                            privateVerseView.setTextColor(getResources().getColor(R.color.accentDark));
                        }
                    }
                } else {
                    if (Integer.parseInt(scrollTxt) == verses.size()) {
                        if (!scrollTxt.equals("0")) {
                            View itemView = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt)).itemView;
                            TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse1);
                            privateVerseView.setTextColor(getResources().getColor(R.color.accentDark));
                        }
                    }
                }
            } else {
                if (Integer.parseInt(scrollTxt) == verses.size()) {
                    if (!scrollTxt.equals("0")) {
                        View itemView = verseList.findViewHolderForAdapterPosition(Integer.parseInt(scrollTxt)).itemView;
                        TextView privateVerseView = (TextView) itemView.findViewById(R.id.privateVerse1);
                        privateVerseView.setTextColor(getResources().getColor(R.color.accentDark));
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
