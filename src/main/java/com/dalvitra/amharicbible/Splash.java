/*
 * Launch screen that applies the saved day/night mode, shows one random short quote and, two
 * seconds later, runs NextQuestionTask with code 18. First run is detected when the "default" key
 * of "def" still reads "0". On first run it seeds several preference files with starting values
 * and marks the run done before scheduling; later runs schedule the same task directly. Setup
 * exceptions are printed and swallowed, so a failure before the scheduling step leaves nothing
 * scheduled.
 */
package com.dalvitra.amharicbible;

import app.data.NextQuestionTask;

import app.bible.ui.BibleDatabaseHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import util.PrefsWriter;

public class Splash extends AppCompatActivity {


    /**
     * Raw list of quote strings filled in onCreate; it must be non-empty before the random pick.
     */
    public final ArrayList quotes = new ArrayList();
    public TextView messageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If there is no action bar this throws and the next two lines are skipped; the
            // exception is only printed.
            Objects.requireNonNull(getSupportActionBar()).hide();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            // Window features must be requested before setContentView, which is called below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            // default night mode: 2 = night, 1 = day
            if (this.getSharedPreferences("day_night", Context.MODE_PRIVATE).getBoolean("IS_NIGHT", false))
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            else
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            setContentView(R.layout.activity_splash);
            messageText = this.findViewById(R.id.messageText);

            addQuotes();
            showQuoteThenOpen();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void addQuotes() {
        // There are 22 entries in all. The first two are identical, so that quote is picked with
        // chance 2 in 22 and each other one with 1 in 22.
        this.quotes.add("እግዚአብሔር መልካም ነው።");
        this.quotes.add("እግዚአብሔር መልካም ነው።");
        this.quotes.add("ጌታ እረኛዬ ነው።");
        this.quotes.add("መልካም ዜና እየመጣህ ነው።");
        this.quotes.add("Pray and he will answer");
        this.quotes.add("ትሑት ሁን");
        this.quotes.add("እግዚአብሔር ካንተ ጋር ነው።");
        this.quotes.add("Thank God for what you have");
        this.quotes.add("Rejoice in the Lord");
        this.quotes.add("ሳታቋርጡ ጸልዩ");
        this.quotes.add("እግዚአብሔር ይወድሃል");
        this.quotes.add("Fear not,Sin not");
        this.quotes.add("Pray more, worry less");
        this.quotes.add("ኢየሱስ ይወደኛል።");
        this.quotes.add("ኢየሱስ ዓለቴ ነው።");
        this.quotes.add("ሰላም ካንተ ጋር ይሁን");
        this.quotes.add("Don’t panic, just pray");
        this.quotes.add("His life saved mine");
        this.quotes.add("ክርስቶስ እየመጣ ነው።");
        this.quotes.add("እርስ በርሳችሁ ተዋደዱ");
        this.quotes.add("ይቅር በይ ይቅር በይ");
        this.quotes.add("ኢየሱስ መፍትሔ ነው።");
    }

    public final void showQuoteThenOpen() {

        SharedPreferences status = this.getSharedPreferences("def", Context.MODE_PRIVATE);
        // Reads "0" when the key has never been written, which selects the first-run branch.
        String defaultState = status.getString("default", "0");


        Random random = new Random();
        // With 22 quotes, nextInt returns 0 to 21.
        int index = random.nextInt(quotes.size());
        messageText.setText(((CharSequence) quotes.get(index)));
        // letter spacing of 0.2 em
        messageText.setLetterSpacing(.2f);

        new BibleDatabaseHelper(this);

        try {
           BibleDatabaseHelper helper = new BibleDatabaseHelper(this);

            // write a test row and remove it again
            helper.insertHighlightWithTime("test1","test","test","test","test", "test","test","test");

            helper.deleteHighlight("test1#test#test");

        } catch (Exception e) {

        }



            if (defaultState.equals("0")) {
            SharedPreferences settings = this.getSharedPreferences("bookVersion", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Each editor uses apply, so the disk writes finish asynchronously, while later reads
            // of these files in the same process already see the new values.
            editor.putString("version", "amh");
            editor.apply();


            SharedPreferences settings2 = this.getSharedPreferences("bookVersion2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = settings2.edit();
            editor2.putString("version", "kjv");
            editor2.apply();


            SharedPreferences settings3 = this.getSharedPreferences("showParallel", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = settings3.edit();
            editor3.putBoolean("isParallel", true);
            editor3.apply();

            SharedPreferences settings4 = this.getSharedPreferences("testament", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor4 = settings4.edit();
            editor4.putString("oldOrNew", "all");
            editor4.apply();

            SharedPreferences settings5 = this.getSharedPreferences("shareApp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor5 = settings5.edit();
            editor5.putInt("count_tracker", 0);
            editor5.apply();

            SharedPreferences settings6 = this.getSharedPreferences("fontStylePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = settings6.edit();
            editor6.putString("fontStyle", "helvetica");
            editor6.apply();

            // Marking "1" makes every later launch take the else branch, so the seeding above runs
            // once.
            PrefsWriter.write(status, "default", "1");
            // With readAgain true the XML defaults are read again, but they fill only keys that
            // have no value yet, so existing settings survive.
            PreferenceManager.setDefaultValues(this, R.xml.pref_setting, true);
            PreferenceManager.setDefaultValues(this, R.xml.pref_header, true);

            Handler handler = new Handler();
            // The Handler is created on the main thread in onCreate, so the task runs there.
            handler.postDelayed(new NextQuestionTask(this,18), 2000);

        } else {
            messageText.setLetterSpacing(.2f);
            Handler handler = new Handler();
            handler.postDelayed(new NextQuestionTask(this, 18), 2000);

        }


    }


}
