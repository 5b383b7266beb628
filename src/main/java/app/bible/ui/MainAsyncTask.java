/*
 * Runs one of three background jobs for the main screen, chosen by mode. Mode 0 reads a Bible
 * version's book list from JSON and installs it in the activity's book list, with a loading view
 * shown meanwhile. Mode 1 starts a Firebase download of the signed-in user's highlights, notes and
 * bookmarks, then clears LoginActivity.isSigningIn. Any other mode builds today's verse-of-the-day
 * entry with holiday flags, then shows either the verse dialog or a randomly chosen prompt.
 * doInBackground's result goes to onPostExecute under the same mode, so the types must match: a
 * List for mode 0 and the other modes, a String for mode 1.
 */
package app.bible.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bible.BibleRepository;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalvitra.amharicbible.LoginActivity;
import com.dalvitra.amharicbible.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;
import com.dalvitra.amharicbible.R;

/**
 * This is a raw AsyncTask, so params and results are plain Objects and each mode casts them
 * itself.
 */
public final class MainAsyncTask extends AsyncTask {
    /**
     * The mode is fixed per instance, and an AsyncTask can be executed only once, so every job
     * needs a new task.
     */
    public final int mode;
    public final MainActivity activity;

    public MainAsyncTask(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        // default is written before case 1, but Java still sends mode 1 to case 1, so the
        // verse-of-the-day branch serves every mode other than 0 and 1.
        switch (this.mode) {
            case 0: {
                // The params array itself must be a String[] holding the version, then the
                // language, as execute(new String[]{version, language}) gives. Passing the two
                // strings as separate arguments builds an Object[] and fails this cast.
                final String[] array = (String[])params;
                final String version = array[0];
                final String language = array[1];
                final ArrayList<Object> list = new ArrayList<Object>();
                final BibleRepository bibleRepository = new BibleRepository(this.activity.getApplicationContext(), 1);
                try {
                    // Malformed JSON or a missing key jumps to the catch, which returns whatever
                    // books were added before the failure.
                    final JSONArray jsonArray = new JSONArray(bibleRepository.readBibleJsonByVersion(version));
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // String.valueOf yields the object's JSON text, which is parsed again into
                        // a separate JSONObject before its fields are read.
                        final JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.getJSONObject(i)));
                        // For "amh" the label joins both names as "englishBook | amharicBook". Any
                        // other language uses the English name alone. number and count are kept as
                        // strings.
                        if (language.equals("amh")) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append(jsonObject.getString("englishBook"));
                            sb.append(" | ");
                            sb.append(jsonObject.getString("amharicBook"));
                            list.add(new BookInfo(sb.toString(), jsonObject.getString("number"), jsonObject.getString("count")));
                        }
                        else {
                            list.add(new BookInfo(jsonObject.getString("englishBook"), jsonObject.getString("number"), jsonObject.getString("count")));
                        }
                    }
                    // a null entry is inserted at every tenth position
                    for (int j = 0; j < list.size(); ++j) {
                        // Each insert shifts the later books right and grows the list, so the loop
                        // checks positions of the grown list. With 20 books, nulls go to 0 (size
                        // 21), 10 (size 22) and 20 (size 23), so each null is followed by up to
                        // nine books. An empty list gets no null.
                        if (j % 10 == 0) {
                            list.add(j, null);
                        }
                    }
                    return list;
                }
                catch (JSONException ex) {
                    // On a parse error no null entries are added, because the insertion loop sits
                    // inside the try.
                    ex.printStackTrace();
                    return list;
                }
            }
            default: {
                final MainActivity context = this.activity;
                final BibleRepository bibleRepository2 = new BibleRepository(context.getApplicationContext(), 1);
                // Index 0 of the returned array is compared with a day of month, and index 1 with
                // a 1-based month.
                final int[] eastedDate = BibleRepository.computeEasterDate();
                final int easterMonth = eastedDate[1];
                final ArrayList list2 = new ArrayList();
                boolean easter = false;
                final SharedPreferences vodDays = context.getSharedPreferences("vodDays", 0);
                final Calendar calendar = Calendar.getInstance();
                // The key is today's day of year as text, for example "45" for 14 February.
                final int savedDay = vodDays.getInt(String.valueOf(calendar.get(Calendar.DAY_OF_YEAR)), 444);
                // Calendar.MONTH is 0-based, so adding 1 gives 1 for January through 12 for
                // December, the same scale as the Easter month.
                final int month = calendar.get(Calendar.MONTH) + 1;
                // 444 means nothing is stored for today yet
                if (savedDay == 444) {
                    // december is true for the whole month. It travels to the dialog as the
                    // seventh DayInfo flag, where the Christmas greeting is added only on the
                    // 25th.
                    final boolean december = month == 12;
                    boolean newYear;
                    // newYear holds only on 1, 2 and 3 January.
                    if (month == 1) {
                        final int day = calendar.get(Calendar.DAY_OF_MONTH);
                        newYear = day == 1 || day == 2 || day == 3;
                    }
                    else {
                        newYear = false;
                    }
                    // Easter covers the days −7, −3, −2, −1, 0 and +1 around Easter, compared as
                    // day numbers counted from Easter's month, so the month before ends at 0.
                    // Example: Easter on the 20th flags the 13th, 17th, 18th, 19th, 20th and 21st;
                    // Easter on 3 April flags 27 March (day −4).
                    if (month == easterMonth || month == easterMonth - 1) {
                        final int easterDay = eastedDate[0];
                        final int day = calendar.get(Calendar.DAY_OF_MONTH) - (month < easterMonth ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : 0);
                        // This assignment sets the flag from the +1 test alone, and the checks
                        // that follow can only turn it to true.
                        easter = day == easterDay + 1;
                        if (day == easterDay - 7) {
                            easter = true;
                        }
                        if (day == easterDay - 3) {
                            easter = true;
                        }
                        if (day == easterDay - 2) {
                            easter = true;
                        }
                        if (day == easterDay) {
                            easter = true;
                        }
                        if (day == easterDay - 1) {
                            easter = true;
                        }
                    }
                    // DAY_OF_YEAR starts at 1, so 1 January reads array entry 0. A day past the
                    // end of the array makes getJSONObject throw JSONException, and the verse
                    // becomes empty.
                    final int value = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    String string;
                    try {
                        final int index = value - 1;
                        final InputStream stream = bibleRepository2.context.getResources().openRawResource(R.raw.verse_of_the_day);
                        final ByteArrayOutputStream output = new ByteArrayOutputStream();
                        try {
                            // The raw resource is read one byte at a time. On IOException the
                            // bytes read so far are kept, and if they are not valid JSON the parse
                            // below fails and the verse is empty.
                            for (int read = stream.read(); read != -1; read = stream.read()) {
                                output.write(read);
                            }
                            stream.close();
                        }
                        catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        // toString decodes the bytes with the platform's default charset.
                        final JSONArray jsonArray2 = new JSONArray(output.toString());
                        string = new JSONObject(String.valueOf(jsonArray2.getJSONObject(index))).getString("verse");
                    }
                    catch (JSONException ex2) {
                        ex2.printStackTrace();
                        string = "";
                    }
                    // The label is a short weekday, " , ", a short month name and the day number,
                    // formatted in the default locale.
                    final String date = new SimpleDateFormat("E , MMM d").format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
                    final Calendar calendar2 = Calendar.getInstance();
                    final int[] easterDate2 = BibleRepository.computeEasterDate();
                    Drawable drawable;
                    // MONTH + 2 equal to Easter's month means the current month is the one before
                    // Easter. This is the same window as the flag above, written with the 0-based
                    // month.
                    if (calendar2.get(Calendar.MONTH) + 1 == easterDate2[1] || calendar2.get(Calendar.MONTH) + 2 == easterDate2[1]) {
                        final int easterDay2 = easterDate2[0];
                        // This uses the same day numbering as the easter flag, so each of the six
                        // offsets picks its holiday picture. Days 0 and +1 share one picture, and
                        // any other day falls back to a random one.
                        final int day2 = calendar2.get(Calendar.DAY_OF_MONTH) - (calendar2.get(Calendar.MONTH) + 1 < easterDate2[1] ? calendar2.getActualMaximum(Calendar.DAY_OF_MONTH) : 0);
                        final Context repositoryContext = bibleRepository2.context;
                        if (day2 == easterDay2 - 7) {
                            drawable = repositoryContext.getResources().getDrawable(R.drawable.easter_palm_sunday);
                        }
                        else if (day2 == easterDay2 - 3) {
                            drawable = repositoryContext.getResources().getDrawable(R.drawable.easter_last_supper);
                        }
                        else if (day2 == easterDay2 - 2) {
                            drawable = repositoryContext.getResources().getDrawable(R.drawable.easter_good_friday);
                        }
                        else if (day2 == easterDay2 - 1) {
                            drawable = repositoryContext.getResources().getDrawable(R.drawable.easter_saturday);
                        }
                        else if (day2 == easterDay2) {
                            drawable = repositoryContext.getResources().getDrawable(R.drawable.easter_he_is_risen);
                        }
                        else if (day2 == easterDay2 + 1) {
                            drawable = repositoryContext.getResources().getDrawable(R.drawable.easter_he_is_risen);
                        }
                        else {
                            drawable = bibleRepository2.pickRandomDrawable();
                        }
                    }
                    else {
                        drawable = bibleRepository2.pickRandomDrawable();
                    }
                    // showVerse is TRUE here. The Easter date goes along so the dialog can work
                    // out its greeting from the same values.
                    final DayInfo dayInfo = new DayInfo(string, date, drawable, Boolean.TRUE, newYear, easter, december, eastedDate);
                    list2.add(dayInfo);
                }
                else {
                    // An entry already exists for today, so this one has showVerse FALSE.
                    // onPostExecute then skips the verse dialog and may show another prompt
                    // instead.
                    final DayInfo dayInfo2 = new DayInfo("", "", null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, eastedDate);
                    list2.add(dayInfo2);
                }
                return list2;
            }
            case 1: {
                // The three listeners run asynchronously, so this branch returns before any data
                // arrives, and the sync time is stored before the downloads finish.
                final Context context2 = this.activity;
                try {
                    final BibleDatabaseHelper bibleDatabaseHelper = new BibleDatabaseHelper(context2);
                    final DatabaseReference highlightsRef = FirebaseDatabase.getInstance().getReference("Highlights");
                    final DatabaseReference bookMarksRef = FirebaseDatabase.getInstance().getReference("BookMarks");
                    final DatabaseReference notesRef = FirebaseDatabase.getInstance().getReference("Notes");
                    // With no signed-in user, getCurrentUser returns null and getUid throws. The
                    // catch below swallows it, so no listener is added and no sync time is saved.
                    final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    final BibleRepository bibleRepository3 = new BibleRepository(context2.getApplicationContext(), 1);
                    // All three listeners share one repository and one database helper. The notes
                    // listener uses another constructor that takes them in the reverse order.
                    highlightsRef.child(uid).addListenerForSingleValueEvent(new SyncTask(bibleRepository3, bibleDatabaseHelper, 0));
                    notesRef.child(uid).addListenerForSingleValueEvent(new SyncTask(bibleDatabaseHelper, bibleRepository3));
                    bookMarksRef.child(uid).addListenerForSingleValueEvent(new SyncTask(bibleRepository3, bibleDatabaseHelper, 2));
                    // The stored value is milliseconds since the epoch, as a decimal string.
                    final String syncTime = String.valueOf(System.currentTimeMillis());
                    final SharedPreferences.Editor edit = context2.getApplicationContext().getSharedPreferences("lastSync", 0).edit();
                    BibleRepository.formatDateWithTime(syncTime);
                    edit.putString("last", syncTime);
                    edit.apply();
                    BibleRepository.cached = false;
                    BibleRepository.enabled = false;
                }
                catch (Exception ex3) {}
                return "sync";
            }
        }
    }

    @Override
    public final void onPostExecute(final Object result) {
        switch (mode) {
            case 0: {
                final List books = (List)result;
                final MainActivity activity = this.activity;
                // This hides the loading view shown by onPreExecute; 8 is View.GONE.
                activity.loadingView.setVisibility(8);
                final List oldBooks = activity.bookList;
                if (oldBooks != null) {
                    // The previous list is cleared before it is replaced, so any adapter still
                    // holding it sees no items.
                    oldBooks.clear();
                }
                activity.bookList = books;
                activity.bookAdapter = new VerseListAdapter(activity, books, activity.testament, activity.version, activity.titleView);
                activity.bookRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // The layout animation is scheduled before the adapter is set, so it plays on the
                // newly bound rows. Only the first id in layoutAnimationIds is used.
                final LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(activity, activity.layoutAnimationIds[0]);
                activity.bookRecyclerView.setLayoutAnimation(loadLayoutAnimation);
                activity.bookRecyclerView.scheduleLayoutAnimation();
                activity.bookRecyclerView.setAdapter(activity.bookAdapter);
                final FastScrollerBuilder recyclerFastScroller = new FastScrollerBuilder(activity.bookRecyclerView);
                recyclerFastScroller.useDefaultStyle();
                final Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.fast_scroll_thumb);
                // This throws NullPointerException if the thumb drawable is missing, leaving the
                // scroller unbuilt.
                Objects.requireNonNull(drawable);
                recyclerFastScroller.setThumbDrawable(drawable);
                recyclerFastScroller.build();
                activity.bookAdapter.notifyDataSetChanged();
                return;
            }
            case 1:
                // Mode 1 ignores its "sync" result and only resets this flag.
                LoginActivity.isSigningIn = false;
                return;
            default:
                final List list2 = (List)result;
                // Only entry 0 is read, and the verse-of-the-day path in doInBackground puts
                // exactly one DayInfo in the list.
                if (((DayInfo)list2.get(0)).showVerse) {
                    final String verse = ((DayInfo)list2.get(0)).verse;
                    final String date = ((DayInfo)list2.get(0)).date;
                    final Drawable background = ((DayInfo)list2.get(0)).background;
                    final Boolean newYear = ((DayInfo)list2.get(0)).isNewYear;
                    final Boolean easter = ((DayInfo)list2.get(0)).isEaster;
                    final Boolean christmas = ((DayInfo)list2.get(0)).isChristmas;
                    final int[] easterDate = ((DayInfo)list2.get(0)).easterDate;
                    try {
                        final MainActivity activity2 = this.activity;
                        // The flag is set before the dialog is built, so even if building fails
                        // below, the random prompt further down is skipped.
                        activity2.verseDialogShown = true;
                        final MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(activity2, R.style.ThemeOverlay_App_MaterialAlertDialog);
                        final Calendar instance = Calendar.getInstance();
                        final ViewGroup content = (ViewGroup)activity2.findViewById(android.R.id.content);
                        final View view = LayoutInflater.from(activity2).inflate(R.layout.verse_of_day_prompt, content, false);
                        final Button button = view.findViewById(R.id.prompt_close_button);
                        final Button button2 = view.findViewById(R.id.prompt_action_button);
                        final TextView textView = view.findViewById(R.id.prompt_verse_text);
                        final TextView textView2 = view.findViewById(R.id.prompt_date_text);
                        final TextView textView3 = view.findViewById(R.id.prompt_greeting_text);
                        final ConstraintLayout constraintLayout = view.findViewById(R.id.prompt_background);
                        final ImageView imageView = view.findViewById(R.id.prompt_image_start);
                        final ImageView imageView2 = view.findViewById(R.id.prompt_image_end);
                        textView.setText(verse);
                        textView2.setText(date);
                        constraintLayout.setBackground(background);
                        textView2.setTypeface(Typeface.createFromAsset(activity2.getAssets(), "TimesNewRomanPSMT.ttf"));
                        textView3.setTypeface(Typeface.createFromAsset(activity2.getAssets(), "TimesNewRomanPSMT.ttf"));
                        textView.setTypeface(Typeface.createFromAsset(activity2.getAssets(), "TimesNewRomanPSMT.ttf"));
                        textView.setLineSpacing(0.0f, 1.2f);
                        // The three banner checks run in order, and each one overwrites both
                        // images, so a later match replaces an earlier banner.
                        if (newYear) {
                            imageView.setImageDrawable(activity2.getResources().getDrawable(R.drawable.new_year_banner));
                            imageView2.setImageDrawable(activity2.getResources().getDrawable(R.drawable.new_year_banner));
                            imageView.setVisibility(0);
                            imageView2.setVisibility(0);
                            // Field 5 is Calendar.DAY_OF_MONTH. The greeting appears only on the
                            // same three January days that make newYear true.
                            final int value = instance.get(5);
                            if (value == 1 || value == 2 || value == 3) {
                                textView3.setText("Happy New Year");
                            }
                        }
                        if (easter) {
                            // n is Easter's day of month. n2, n3, n4 and n5 are the offsets −1,
                            // −2, −3 and +1 checked below.
                            final int n = easterDate[0];
                            final int n2 = n - 1;
                            final int n3 = n - 2;
                            final int n4 = n - 3;
                            final int n5 = n + 1;
                            imageView.setImageDrawable(activity2.getResources().getDrawable(R.drawable.easter_banner));
                            imageView2.setImageDrawable(activity2.getResources().getDrawable(R.drawable.easter_banner));
                            imageView.setVisibility(0);
                            imageView2.setVisibility(0);
                            // The labels follow the same offsets as the easter flag, counted
                            // from Easter's month.
                            final int value2 = instance.get(5) - (instance.get(2) + 1 < easterDate[1] ? instance.getActualMaximum(5) : 0);
                            if (value2 == n - 7) {
                                textView3.setText("Palm Sunday");
                            }
                            else if (value2 == n4) {
                                textView3.setText("Last Supper");
                            }
                            else if (value2 == n3) {
                                textView3.setText("Good Friday");
                            }
                            else if (value2 == n2) {
                                textView3.setText("Easter Saturday");
                            }
                            else if (value2 == n) {
                                textView3.setText("He is Risen");
                            }
                            else if (value2 == n5) {
                                textView3.setText("Easter Monday");
                            }
                        }
                        // The christmas flag is true all December, so the banner shows for the
                        // whole month while the greeting appears only on the 25th.
                        if (christmas) {
                            imageView.setImageDrawable(activity2.getResources().getDrawable(R.drawable.christmas_banner));
                            imageView2.setImageDrawable(activity2.getResources().getDrawable(R.drawable.christmas_banner));
                            imageView.setVisibility(0);
                            imageView2.setVisibility(0);
                            if (instance.get(5) == 25) {
                                textView3.setText("Merry Christmas");
                            }
                        }
                        alertBuilder.setView(view);
                        final AlertDialog dialog = alertBuilder.create();
                        // Both buttons receive this dialog instance so they can act on it
                        // directly.
                        button2.setOnClickListener(new DialogActionListener(activity2, dialog, 1));
                        button.setOnClickListener(new DismissListener(dialog, 3));
                        dialog.show();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                final MainActivity activity3 = this.activity;
                // This runs only when no verse dialog was attempted, that is, when today's entry
                // had showVerse false.
                if (!activity3.verseDialogShown) {
                    final boolean youtubePageOpened = activity3.getSharedPreferences("openYoutubePage", 0).getBoolean("isOpened", false);
                    // nextInt(3) returns 0, 1 or 2. Only 0 shows the quiz prompt, while 1 and 2
                    // both call showPrompt, so the quiz appears about one time in three.
                    final int nextInt = new Random().nextInt(3);
                    if (nextInt == 0) {
                        try {
                            final MainActivity activity4 = this.activity;
                            final MaterialAlertDialogBuilder alertBuilder2 = new MaterialAlertDialogBuilder(activity4, R.style.ThemeOverlay_App_MaterialAlertDialog);
                            final ViewGroup content2 = (ViewGroup)activity4.findViewById(android.R.id.content);
                            final View view2 = LayoutInflater.from(activity4).inflate(R.layout.quiz_prompt, content2, false);
                            final Button button3 = view2.findViewById(R.id.prompt_close_button);
                            final Button button4 = view2.findViewById(R.id.prompt_action_button);
                            final TextView textView4 = view2.findViewById(R.id.prompt_verse_text);
                            final TextView textView5 = view2.findViewById(R.id.prompt_date_text);
                            final TextView textView6 = view2.findViewById(R.id.prompt_greeting_text);
                            textView5.setTypeface(Typeface.createFromAsset(activity4.getAssets(), "TimesNewRomanPSMT.ttf"));
                            textView6.setTypeface(Typeface.createFromAsset(activity4.getAssets(), "TimesNewRomanPSMT.ttf"));
                            textView4.setTypeface(Typeface.createFromAsset(activity4.getAssets(), "TimesNewRomanPSMT.ttf"));
                            textView4.setLineSpacing(0.0f, 1.2f);
                            alertBuilder2.setView(view2);
                            final AlertDialog dialog2 = alertBuilder2.create();
                            button4.setOnClickListener(new DialogActionListener(activity4, dialog2, 0));
                            button3.setOnClickListener(new DismissListener(dialog2, 2));
                            // The dialog is not cancelable, so neither the back button nor a tap
                            // outside closes it; only its buttons do.
                            dialog2.setCancelable(false);
                            dialog2.show();
                        }
                        catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                    }
                    else if (nextInt == 1) {
                        MainActivity.showPrompt(activity3);
                    }
                    else {
                        MainActivity.showPrompt(activity3);
                    }
                }
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Only mode 0 has a pre-step: it shows the loading view that onPostExecute hides for mode
        // 0.
        switch (this.mode) {
            case 0: {
                this.activity.loadingView.setVisibility(0);
                break;
            }
        }
        super.onPreExecute();
    }
}
