/*
 * Combines three framework roles with the app's Bible data helpers: it is a SQLite open-helper
 * factory, an image model-loader factory whose loader depends on kind, and an opener that hands
 * out raw resources as InputStreams. The data helpers read bundled raw resources byte by byte into
 * strings and parse them with org.json to map book numbers to English or Amharic names, to pick
 * quiz questions and to load testament lists. Verse reads and bookmark, note and color writes go
 * through BibleDatabase helpers, one per version database, created fresh on each call. The date
 * helpers, the Easter calculation and the icon table need no setup beyond a context.
 */
package app.bible;

import app.bible.ui.BibleDatabase;
import app.bible.ui.NoteItem;
import com.dalvitra.amharicbible.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;

import loader.DefaultResourceRequest;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import loader.ModelLoaderFactory;
import loader.ModelLoader;
import loader.DirectResourceLoader;
import loader.ResourceOpener;

import config.Configuration;
import framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import quiz.QuestionModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BibleRepository implements SupportSQLiteOpenHelper.Factory, ModelLoaderFactory, ResourceOpener {

    public static boolean useAssets = false;
    public static boolean isGiving = false;
    public static boolean featureFlag = false;
    public static boolean modeFlag = false;
    public static boolean statusFlag = false;
    /** Set once the cloud highlights are imported; the notes import waits for it. */
    public static volatile boolean cached = false;
    /** Set once the cloud notes are imported. */
    public static volatile boolean enabled = false;
    public static boolean initialized = false;

    /**
     * Chooses the loader that build returns: 3 gives a DirectResourceLoader, any other value a
     * DefaultResourceRequest.
     */
    public final int kind;
    /**
     * Source of resources, assets, SharedPreferences and database helpers for every instance
     * method; create rejects a null value here, while the other methods use it directly.
     */
    public final Context context;

    /**
     * Nothing is checked here, so a null context only fails later, when a method that needs it
     * runs.
     */
    public BibleRepository(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    // Gauss's Easter algorithm for the current year; returns {day, month, year} with month 3 = March, 4 = April.
    public static int[] computeEasterDate() {
        // Field 1 is Calendar.YEAR, so the result is always for the current year in the default
        // time zone.
        int currentYear = Calendar.getInstance().get(1);

        float a = currentYear % 19;
        float b = currentYear % 4;
        float c = currentYear % 7;
        // currentYear / 100 is integer division, so the value is already whole before floor; for a
        // year in the 2000s it is 20.
        float century = (float) Math.floor(currentYear / 100);
        double centuryTerm = 15.0F - (float) Math.floor((8.0F * century + 13.0F) / 25.0F) + century;
        double quarterCentury = century / 4.0F;
        // The cast covers the whole difference before % 30, so m and n are integer remainders,
        // only stored as floats.
        float m = (int) (centuryTerm - Math.floor(quarterCentury)) % 30;
        float n = (int) (century + 4.0F - Math.floor(quarterCentury)) % 7;
        float d = (a * 19.0F + m) % 30.0F;
        float e = (d * 6.0F + (c * 4.0F + b * 2.0F) + n) % 7.0F;
        // The day counts on from March 22. For example, d = 4 and e = 5 give 31, returned as {31,
        // 3, year}; d = 10 and e = 1 give 33, which the day > 31 branch turns into {2, 4, year}.
        int day = (int) (22.0F + d + e);
        // Both special cases must be tested before the day > 31 branch: d = 29, e = 6 would give
        // 57, that is April 26, but returns April 19; d = 28, e = 6 would give April 25 and
        // returns April 18.
        if (d == 29.0f && e == 6.0f) {
            return new int[]{19, 4, currentYear};
        }
        if (d == 28.0f && e == 6.0f) {
            return new int[]{18, 4, currentYear};
        }
        if (day > 31) {
            return new int[]{day - 31, 4, currentYear};
        }
        return new int[]{day, 3, currentYear};
    }


    /**
     * Takes epoch milliseconds as a decimal string; non-numeric or null input throws
     * NumberFormatException from Long.parseLong. Returns the English words Today or Yesterday, or
     * a formatted date for anything older.
     */
    public static String formatRelativeDateInAmharic(String input) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //Date is returned as YYYY-MM-DD

        Calendar calendar = Calendar.getInstance();
        long ts = calendar.getTimeInMillis();

        long ld = Long.parseLong(input);

        // Both instants go through the same yyyy-MM-dd formatter in the default time zone, so any
        // two times on the same calendar day compare equal.
        String todayDate = simpleDateFormat.format(ts);
        String lastDate = simpleDateFormat.format(ld);

        if (todayDate.equals(lastDate)) {
            return "Today";// its today
        } else {
            calendar.setTimeInMillis(ts);
            // Taking one from DAY_OF_YEAR relies on the default lenient Calendar: on the first day
            // of a year, day 0 rolls back to the last day of the previous year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            String yesterdayDate = simpleDateFormat.format(calendar.getTimeInMillis());
            if (yesterdayDate.equals(lastDate)) {
                return "Yesterday";// its yesterday
            } else {
                // Older dates show weekday, month abbreviation, day and year in the default
                // locale, with no time of day.
                String formatedDate = new SimpleDateFormat("E , MMM d yyyy").format(Long.valueOf(ld));
                return formatedDate;
            }
        }

    }

    /**
     * Uses the same same-day and previous-day test as formatRelativeDateInAmharic, but Today and
     * Yesterday get the clock time appended after a space; older dates get only the date.
     */
    public static String formatDateWithTime(String input) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //Date is returned as YYYY-MM-DD

        Calendar calendar = Calendar.getInstance();
        long ts = calendar.getTimeInMillis();

        long ld = Long.parseLong(input);

        String todayDate = simpleDateFormat.format(ts);
        String lastDate = simpleDateFormat.format(ld);

        if (todayDate.equals(lastDate)) {
            // ld is turned back into a string because formatTimeInAmharic parses its own input.
            return "Today" + " " + formatTimeInAmharic(String.valueOf(ld));// its today
        } else {
            calendar.setTimeInMillis(ts);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            String yesterdayDate = simpleDateFormat.format(calendar.getTimeInMillis());
            if (yesterdayDate.equals(lastDate)) {
                return "Yesterday" + " " + formatTimeInAmharic(String.valueOf(ld));// its yesterday
            } else {
                String formatedDate = new SimpleDateFormat("E , MMM d yyyy").format(Long.valueOf(ld));
                return formatedDate;

            }
        }

    }

    /**
     * Input is an epoch-millisecond string; kk is the 1–24 hour field, so a time just after
     * midnight prints with hour 24 rather than 00.
     */
    public static String formatTimeInAmharic(String str) {
        return new SimpleDateFormat("kk:mm").format(Long.valueOf(Long.parseLong(str)));

    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Checks run in the order callback, context, name, so the first missing item decides which
        // IllegalArgumentException is thrown; an empty name is rejected the same as a null one.
        String name = configuration.name;
        Callback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The final true is the no-backup flag; it is read back from the Configuration and passed
        // to FrameworkSQLiteOpenHelper along with the context, name and callback.
        Configuration configuration2 = new Configuration(context, name, callback, true);
        return new FrameworkSQLiteOpenHelper(configuration2.context, configuration2.name, configuration2.callback, configuration2.useNoBackupDirectory);
    }

    @Override
    public final Class getDataClass() {
        // Must agree with open and close, which return and cast an InputStream. Changing one
        // without the others causes a ClassCastException in close.
        return InputStream.class;
    }

    /**
     * Opens the raw resource with id i and ignores the theme; an unknown id throws
     * Resources.NotFoundException. The returned stream is released later through close, which
     * casts it back to InputStream.
     */
    @Override
    public final Object open(Resources resources, int i,
            Resources.Theme theme) {
        return resources.openRawResource(i);
    }

    /**
     * Scans every entry of bible_json for a count equal to bookCount and returns its amharicBook
     * value. The loop does not stop on a match, so if several entries share a count the last one
     * wins; no match or a JSON error gives an empty string.
     */
    public final String getAmharicNameOfSelectedBook(String bookCount) {
        Context context = this.context;
        context.getSharedPreferences("testament", 0).getString("oldOrNew", "old");
        String str = "";
        try {
            JSONArray jSONArray = new JSONArray(readBibleJson());
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = new JSONObject(String.valueOf(jSONArray.getJSONObject(i)));
                if (jSONObject.getString("count").equals(bookCount)) {
                    str = jSONObject.getString("amharicBook");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    /**
     * Each call creates a BibleDatabase for the chosen version and closes it after the rows are
     * read. Returns NoteItems in cursor order; if anything inside the try fails, the items
     * gathered before the failure are returned, which is an empty list when the chapter or the
     * query fails.
     */
    public final ArrayList getVerses(String bookCount, String chapter, String versionCode) {
        ArrayList<NoteItem> entries = new ArrayList<NoteItem>();
        SQLiteOpenHelper bd;
        // Known codes map to bible_ plus the code; any other value reads bible_net. String
        // switches compare with equals, so codes are case-sensitive and "KJV" falls to bible_net.
        switch (versionCode) {
            case "kjv":
                bd = new BibleDatabase(this.context, "bible_kjv");
                break;
            case "niv":
                bd = new BibleDatabase(this.context, "bible_niv");
                break;
            case "amp":
                bd = new BibleDatabase(this.context, "bible_amp");
                break;
            case "rsv":
                bd = new BibleDatabase(this.context, "bible_rsv");
                break;
            case "nkjv":
                bd = new BibleDatabase(this.context, "bible_nkjv");
                break;
            case "bbe":
                bd = new BibleDatabase(this.context, "bible_bbe");
                break;
            case "amh":
                bd = new BibleDatabase(this.context, "bible_amh");
                break;
            default:
                bd = new BibleDatabase(this.context, "bible_net");
                break;
        }
        try {
            // Parsing and reformatting normalizes the chapter, so "05" is queried as "5"; a
            // non-numeric value throws and the method returns an empty list.
            int chapterInt = Integer.parseInt(chapter);
            SQLiteDatabase ReadDB = bd.getReadableDatabase();
            // book and chapter are bound as parameters, not joined into the SQL text.
            Cursor cursor = ReadDB.rawQuery("SELECT content,verse,colorcode,notes,isBookMarked FROM bible where book = ? and chapter = ?", new String[]{bookCount, String.valueOf(chapterInt)});
            if (cursor.moveToFirst()) do {
                String verse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
                // Rows whose verse is "0" are left out, so only numbered verses are returned.
                if (!verse.equals("0")) {
                    String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                    String highlightColorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorcode"));
                    String content1 = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    // Any non-zero isBookMarked becomes Boolean.TRUE and zero becomes
                    // Boolean.FALSE.
                    int small = cursor.getInt(cursor.getColumnIndexOrThrow("isBookMarked"));
                    if (versionCode.equals("amh")) {
                        // Amharic rows are stripped of markup, then up to two leading digits are
                        // removed (the pattern can match empty, so text without a leading number
                        // is unchanged), and one &#160 entity is prefixed. For example, "12In the
                        // beginning" becomes "In the beginning" behind a single space entity.
                        // Other versions keep their content and get two entities.
                        CharSequence content2 = Html.fromHtml("&#160" + String.valueOf(Html.fromHtml(content)).replaceFirst("[0-9]?[0-9]?", ""));
                        entries.add(new NoteItem(content2.toString(), verse, highlightColorCode, content1, small != 0 ? Boolean.TRUE : Boolean.FALSE));
                    } else {
                        // Non-Amharic content is parsed as HTML once, with two &#160 entities in
                        // front, and any leading digits are kept.
                        CharSequence content2 = Html.fromHtml("&#160&#160" + content);
                        entries.add(new NoteItem(content2.toString(), verse, highlightColorCode, content1, small != 0 ? Boolean.TRUE : Boolean.FALSE));
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
            bd.close();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return entries;
    }

    /**
     * Reads a file from the app's assets into a String using the platform default charset, which
     * is UTF-8 on Android. If the asset can't be opened, is stays null, the first read in the
     * second try throws, that is caught, and an empty string is returned; a failure midway returns
     * the bytes read so far.
     */
    public final String readAsset(String fileName) {
        InputStream is;
        try {
            AssetManager assetManager = this.context.getResources().getAssets();
            is = assetManager.open(fileName);
        } catch (IOException e) {
            is = null;
            e.printStackTrace();
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Reads one byte per call; the loop ends on -1, the end-of-stream marker.
            int intData = is.read();
            while (intData != -1) {
                byteArrayOutputStream.write(intData);
                intData = is.read();
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteArrayOutputStream.toString();
    }

    /**
     * Unlike getEnglishNameOfSelectedBook2, this returns on the first entry whose count equals
     * bookCount; no match or a parse error gives an empty string.
     */
    public final String getEnglishNameOfSelectedBook(String bookCount) {
        String bookName = "";
        InputStream inputStream = this.context.getResources().openRawResource(R.raw.bible_json);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            int intData = inputStream.read();
            while (intData != -1) {
                byteArrayOutputStream.write(intData);
                intData = inputStream.read();

            }
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        String jsonInput = byteArrayOutputStream.toString();

        try {
            JSONArray json = new JSONArray(jsonInput);
            for (int i = 0; i < json.length(); i++) {
                JSONObject obj = new JSONObject(String.valueOf(json.getJSONObject(i)));
                if (obj.getString("count").equals(bookCount)) {
                    return obj.getString("englishBook");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return bookName;
    }

    /**
     * Reverse lookup: returns the count of the first entry whose lower-cased englishBook starts
     * with bookName. bookName itself is not lower-cased, so "Gen" never matches while "gen" does.
     * An empty bookName matches the first entry, and a prefix shared by several books picks the
     * earliest one in the JSON.
     */
    public final String getBookCount(String bookName) {
        String bookCount = "";
        InputStream inputStream = this.context.getResources().openRawResource(R.raw.bible_json);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            int intData = inputStream.read();
            while (intData != -1) {
                byteArrayOutputStream.write(intData);
                intData = inputStream.read();

            }
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        String jsonInput = byteArrayOutputStream.toString();

        try {
            JSONArray json = new JSONArray(jsonInput);
            for (int i = 0; i < json.length(); i++) {
                JSONObject obj = new JSONObject(String.valueOf(json.getJSONObject(i)));
                if (obj.getString("englishBook").toLowerCase().startsWith(bookName)) {
                    return obj.getString("count");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return bookCount;
    }

    /**
     * Glide factory hook: kind 3 builds a DirectResourceLoader that uses this object as its
     * ResourceOpener through open, close and getDataClass; every other kind builds a
     * DefaultResourceRequest with the constant 2. multiFactory is not used.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.kind) {
            case 3:
                return new DirectResourceLoader(this.context, this);
            default:
                return new DefaultResourceRequest(this.context, 2);
        }
    }

    /**
     * Same lookup as getAmharicNameOfSelectedBook but returns englishBook; the last matching entry
     * wins because the loop never breaks.
     */
    public final String getEnglishNameOfSelectedBook2(String count) {
        Context context = this.context;
        context.getSharedPreferences("testament", 0).getString("oldOrNew", "old");
        String str = "";
        try {
            JSONArray jSONArray = new JSONArray(readBibleJson());
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = new JSONObject(String.valueOf(jSONArray.getJSONObject(i)));
                if (jSONObject.getString("count").equals(count)) {
                    str = jSONObject.getString("englishBook");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Shared by the name lookups; returns the whole bible_json resource as one string, or the
     * bytes read so far if reading fails.
     */
    public final String readBibleJson() {
        InputStream inputStream = this.context.getResources().openRawResource(R.raw.bible_json);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int intData = inputStream.read();
            while (intData != -1) {
                byteArrayOutputStream.write(intData);
                intData = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }

    /**
     * "all" reads bible_json, "old" reads old_testament_db, and any other value, not only "new",
     * reads new_testament_db. A null testament throws NullPointerException from equals.
     */
    public final String readBibleJsonByVersion(String testament) {
        InputStream inputStream;
        InputStream inputStream2 = null;
        if (testament.equals("all")) {
            inputStream2 = this.context.getResources().openRawResource(R.raw.bible_json);
        } else {
            if (testament.equals("old")) {
                inputStream = this.context.getResources().openRawResource(R.raw.old_testament_db);
            } else {
                inputStream = this.context.getResources().openRawResource(R.raw.new_testament_db);
            }
            // Both branches leave the stream in inputStream2, so the single read loop below serves
            // all three choices.
            inputStream2 = inputStream;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int intData = inputStream2.read();
            while (intData != -1) {
                byteArrayOutputStream.write(intData);
                intData = inputStream2.read();
            }
            inputStream2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }

    /**
     * Maps icon numbers 1–11 and 13–18 to drawables; 12, 0, negatives and anything above 18 fall
     * through to dog_pic, the same image as 1. This table must match the one in
     * pickRandomDrawable, so an index saved there maps to the same image here.
     */
    public final Drawable getDrawableFromString(int input2) {
        if (input2 == 1) {
            return this.context.getResources().getDrawable(R.drawable.dog_pic);
        }

        if (input2 == 2) {
            return this.context.getResources().getDrawable(R.drawable.disciple_of_christ);

        }

        if (input2 == 3) {
            return this.context.getResources().getDrawable(R.drawable.disciples);

        }

        if (input2 == 4) {
            return this.context.getResources().getDrawable(R.drawable.fast_icon);
        }

        if (input2 == 5) {
            return this.context.getResources().getDrawable(R.drawable.father);
        }
        if (input2 == 6) {
            return this.context.getResources().getDrawable(R.drawable.fishing);

        }
        if (input2 == 7) {
            return this.context.getResources().getDrawable(R.drawable.fishing_1);

        }

        if (input2 == 8) {
            return this.context.getResources().getDrawable(R.drawable.flower);
        }

        if (input2 == 9) {
            return this.context.getResources().getDrawable(R.drawable.flowers_1);
        }

        if (input2 == 10) {
            return this.context.getResources().getDrawable(R.drawable.dove);

        }

        if (input2 == 11) {
            return this.context.getResources().getDrawable(R.drawable.dove_1);

        }

        if (input2 == 13) {
            return this.context.getResources().getDrawable(R.drawable.eclipse);

        }

        if (input2 == 14) {
            return this.context.getResources().getDrawable(R.drawable.elijah_raven);

        }

        if (input2 == 15) {
            return this.context.getResources().getDrawable(R.drawable.eye);

        }
        if (input2 == 16) {
            return this.context.getResources().getDrawable(R.drawable.eye_star);

        }

        if (input2 == 17) {
            return this.context.getResources().getDrawable(R.drawable.fallen_angel);
        }

        if (input2 == 18) {
            return this.context.getResources().getDrawable(R.drawable.fasting);
        }

        return this.context.getResources().getDrawable(R.drawable.dog_pic);

    }

    public final Drawable pickRandomDrawable() {
        Random random = new Random();
        Calendar calendar = Calendar.getInstance();
        // nextInt(19) yields 0..18. The index is saved before it is mapped; 0 and 12 have no case
        // here and fall through to dog_pic, as getDrawableFromString maps them.
        int getRandomInt = random.nextInt(19);
        // The index is stored under iconNumber in the vodDrawablePosition preferences before it is
        // mapped; apply updates the in-memory value at once and writes to disk asynchronously.
        SharedPreferences preferences = this.context.getSharedPreferences("vodDrawablePosition", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("iconNumber", getRandomInt);
        editor.apply();

        if (getRandomInt == 1) {
            return this.context.getResources().getDrawable(R.drawable.dog_pic);
        }

        if (getRandomInt == 2) {
            return this.context.getResources().getDrawable(R.drawable.disciple_of_christ);

        }

        if (getRandomInt == 3) {
            return this.context.getResources().getDrawable(R.drawable.disciples);

        }

        if (getRandomInt == 4) {
            return this.context.getResources().getDrawable(R.drawable.fast_icon);
        }

        if (getRandomInt == 5) {
            return this.context.getResources().getDrawable(R.drawable.father);
        }
        if (getRandomInt == 6) {
            return this.context.getResources().getDrawable(R.drawable.fishing);

        }
        if (getRandomInt == 7) {
            return this.context.getResources().getDrawable(R.drawable.fishing_1);

        }

        if (getRandomInt == 8) {
            return this.context.getResources().getDrawable(R.drawable.flower);
        }

        if (getRandomInt == 9) {
            return this.context.getResources().getDrawable(R.drawable.flowers_1);
        }

        if (getRandomInt == 10) {
            return this.context.getResources().getDrawable(R.drawable.dove);

        }

        if (getRandomInt == 11) {
            return this.context.getResources().getDrawable(R.drawable.dove_1);
        }

        if (getRandomInt == 13) {
            return this.context.getResources().getDrawable(R.drawable.eclipse);

        }

        if (getRandomInt == 14) {
            return this.context.getResources().getDrawable(R.drawable.elijah_raven);

        }

        if (getRandomInt == 15) {
            return this.context.getResources().getDrawable(R.drawable.eye);

        }
        if (getRandomInt == 16) {
            return this.context.getResources().getDrawable(R.drawable.eye_star);

        }

        if (getRandomInt == 17) {
            return this.context.getResources().getDrawable(R.drawable.fallen_angel);
        }

        if (getRandomInt == 18) {
            return this.context.getResources().getDrawable(R.drawable.fasting);
        }

        return this.context.getResources().getDrawable(R.drawable.dog_pic);

    }

    /**
     * Thin public aliases for the helpers above follow; each passes its argument through
     * unchanged.
     */
    public static int[] getEasterDate() {
        return computeEasterDate();
    }

    public static String formatRelativeDate(String input) {
        return formatRelativeDateInAmharic(input);
    }

    public static String formatTime(String input) {
        return formatTimeInAmharic(input);
    }

    public final String getAmharicBookName(String bookCount) {
        return getAmharicNameOfSelectedBook(bookCount);
    }

    /**
     * getBookName and getEnglishBookName both use the first-match lookup, while
     * getEnglishBookFromSelection uses the last-match one.
     */
    public final String getBookName(String bookCount) {
        return getEnglishNameOfSelectedBook(bookCount);
    }

    public final String getEnglishBookName(String bookCount) {
        return getEnglishNameOfSelectedBook(bookCount);
    }

    public final String getEnglishBookFromSelection(String count) {
        return getEnglishNameOfSelectedBook2(count);
    }

    public final Drawable getIconDrawable(int input) {
        return getDrawableFromString(input);
    }

    /**
     * Returns up to ten questions of the level stored under quiz_level, defaulting to "1". They
     * are drawn at random with replacement, so the same question can appear more than once.
     */
    public final ArrayList loadQuizQuestions() {
        ArrayList<QuestionModel> questions = new ArrayList<>();

        ArrayList<String> difficulties = new ArrayList<>();
        SharedPreferences preferences = this.context.getSharedPreferences("quizLevelSharePrefs", Context.MODE_PRIVATE);
        String questionLevel = preferences.getString("quiz_level", "1");
        JSONArray JSONArrayKey = null;

        try {
            // The array is made empty before the resource is read, so if reading or parsing fails
            // the draw loop sees zero candidates rather than null.
            JSONArrayKey = new JSONArray("[]");
            InputStream inputStream = this.context.getResources().openRawResource(R.raw.quiz_questions);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            try {
                int intData = inputStream.read();
                while (intData != -1) {
                    byteArrayOutputStream.write(intData);
                    intData = inputStream.read();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String input = byteArrayOutputStream.toString();

            JSONArray json = new JSONArray(input);

            for (int i = 0; i < json.length(); i++) {
                JSONObject JSONObjectKey = json.getJSONObject(i);
                // Difficulty is trimmed before the comparison, so " 2 " in the JSON matches level
                // "2".
                String difficulty = JSONObjectKey.getString("difficulty").trim();

                if (!difficulties.contains(difficulty)) {
                    difficulties.add(difficulty);
                }

                if (difficulty.equals(questionLevel)) {
                    JSONArrayKey.put(json.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        int i = 0;
        while (true) {
            if (i >= 10) {
                break;
            } else {
                try {
                    Random random = new Random();
                    // With no matching questions, nextInt(0) throws IllegalArgumentException; it
                    // is caught and the loop breaks, so the result is empty. A malformed entry
                    // likewise stops the draw and returns the questions gathered so far.
                    int randomInt = random.nextInt(JSONArrayKey.length());

                    String question = JSONArrayKey.getJSONObject(randomInt).getString("question");
                    String correctAnswer = JSONArrayKey.getJSONObject(randomInt).getString("correctAnswer");
                    String difficulty = JSONArrayKey.getJSONObject(randomInt).getString("difficulty");
                    JSONArray jsonArray = JSONArrayKey.getJSONObject(randomInt).getJSONArray("optionsArray");

                    ArrayList<String> optionsArray = new ArrayList<>();

                    for (int b = 0; b < jsonArray.length(); b++) {
                        optionsArray.add(jsonArray.getString(b));
                    }
                    QuestionModel question1 = new QuestionModel(question, optionsArray, correctAnswer, difficulty);
                    questions.add(question1);
                    // i grows only after a successful add, so the loop ends at ten questions or at
                    // the first failure.
                    i++;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            }
        }


        return questions;
    }

    /**
     * Writes the bookmark flag for one verse into six version databases, amp, kjv, niv, amh, rsv
     * and nkjv, passing the three string arguments unchanged and in order. Each write uses its own
     * new BibleDatabase, and an exception from one call stops the later ones.
     */
    public final void updateBookmarkAll(Boolean bookMarked, String str, String str2, String str3) {
        Context context = this.context;
        BibleDatabase bibleDatabase = new BibleDatabase(context, "bible_kjv");
        BibleDatabase bibleDatabase2 = new BibleDatabase(context, "bible_niv");
        BibleDatabase bibleDatabase3 = new BibleDatabase(context, "bible_amh");
        BibleDatabase bibleDatabase4 = new BibleDatabase(context, "bible_rsv");
        BibleDatabase bibleDatabase5 = new BibleDatabase(context, "bible_nkjv");
        new BibleDatabase(context, "bible_amp").setBibleBookmarked(str, str2, str3, bookMarked);
        bibleDatabase.setBibleBookmarked(str, str2, str3, bookMarked);
        bibleDatabase2.setBibleBookmarked(str, str2, str3, bookMarked);
        bibleDatabase3.setBibleBookmarked(str, str2, str3, bookMarked);
        bibleDatabase4.setBibleBookmarked(str, str2, str3, bookMarked);
        bibleDatabase5.setBibleBookmarked(str, str2, str3, bookMarked);
    }

    /**
     * Passes its four arguments unchanged to setVerseColor on the same six databases, in the order
     * amp, kjv, nkjv, rsv, niv, amh.
     */
    public final void updateNotesAll(String str, String str2, String str3, String str4) {
        Context context = this.context;
        BibleDatabase bibleDatabase = new BibleDatabase(context, "bible_kjv");
        BibleDatabase bibleDatabase2 = new BibleDatabase(context, "bible_nkjv");
        BibleDatabase bibleDatabase3 = new BibleDatabase(context, "bible_niv");
        BibleDatabase bibleDatabase4 = new BibleDatabase(context, "bible_amh");
        BibleDatabase bibleDatabase5 = new BibleDatabase(context, "bible_rsv");
        new BibleDatabase(context, "bible_amp").setVerseColor(str, str2, str3, str4);
        bibleDatabase.setVerseColor(str, str2, str3, str4);
        bibleDatabase2.setVerseColor(str, str2, str3, str4);
        bibleDatabase5.setVerseColor(str, str2, str3, str4);
        bibleDatabase3.setVerseColor(str, str2, str3, str4);
        bibleDatabase4.setVerseColor(str, str2, str3, str4);
    }

    /**
     * Passes its four arguments unchanged to setVerseNote on the same six databases, in the order
     * rsv, kjv, nkjv, niv, amh, amp.
     */
    public final void updateColorAll(String str, String str2, String str3, String str4) {
        Context context = this.context;
        BibleDatabase bibleDatabase = new BibleDatabase(context, "bible_kjv");
        BibleDatabase bibleDatabase2 = new BibleDatabase(context, "bible_niv");
        BibleDatabase bibleDatabase3 = new BibleDatabase(context, "bible_amh");
        BibleDatabase bibleDatabase4 = new BibleDatabase(context, "bible_rsv");
        BibleDatabase bibleDatabase5 = new BibleDatabase(context, "bible_nkjv");
        BibleDatabase bibleDatabase6 = new BibleDatabase(context, "bible_amp");
        bibleDatabase4.setVerseNote(str, str2, str3, str4);
        bibleDatabase.setVerseNote(str, str2, str3, str4);
        bibleDatabase5.setVerseNote(str, str2, str3, str4);
        bibleDatabase2.setVerseNote(str, str2, str3, str4);
        bibleDatabase3.setVerseNote(str, str2, str3, str4);
        bibleDatabase6.setVerseNote(str, str2, str3, str4);
    }

}
