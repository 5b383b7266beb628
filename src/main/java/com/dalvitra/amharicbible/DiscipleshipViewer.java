/*
 * Shows one discipleship entry. It takes the entry's name and two indexes from saved state or from
 * the launching intent, titles the screen with the name, styles the text views and hands the name
 * and index to a background load task. The arrow layouts, the back dispatcher and the toolbar
 * items each delegate to a helper listener or intent. The share item sends the name and the
 * current content as plain text. A per-screen visit counter kept in shared preferences decides
 * when an interstitial ad is requested, and once interstitialAd is set, the Up button shows that
 * ad instead of closing the screen.
 */
package com.dalvitra.amharicbible;

import app.bible.background.BibleLoadTask;

import app.bible.ui.ListenerHolder;
import app.bible.ui.PageNavigationListener;
import app.bible.ui.ViewerInterstitialLoadCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import androidx.appcompat.app.ActionBar;

public class DiscipleshipViewer extends AppCompatActivity  {
    public TextView titleView;
    public TextView contentView;
    /**
     * The entry's display name, used as the screen title, the heading text, the first load-task
     * argument and the first line of shared text.
     */
    public String discipleshipName;
    /**
     * Passed to the load task as a decimal string; it and discipleshipListIndex are carried across
     * recreation through the saved-state bundle.
     */
    public int discipleshipIndex;
    public int discipleshipListIndex;

    public SharedPreferences pref;
    /**
     * Visit counter read from the "count_tracker" preference; the ad logic at the end of onCreate
     * reads and advances it.
     */
    public int count;

    public ConstraintLayout previousLayout;
    public ConstraintLayout nextLayout;
    /**
     * When non-null, the Up button shows this ad rather than finishing the activity.
     */
    public InterstitialAd interstitialAd;
    public boolean resumed=false;
    public String content;
    public String title;


    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipleship);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // A recreated activity reads the bundle written by onSaveInstanceState, so the
        // "B"-suffixed keys there and here must stay identical; a missing key leaves the name null
        // and the indexes 0, and any exception is only printed.
        if(savedInstanceState !=null){

            try {
                discipleshipName= savedInstanceState.getString("discipleshipNameB");
                discipleshipIndex= savedInstanceState.getInt("discipleshipIndexB");
                discipleshipListIndex= savedInstanceState.getInt("discipleshipListIndexB");
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // A fresh launch requires the intent to carry extras, because getExtras() is
            // dereferenced without a check.
            discipleshipName = getIntent().getExtras().getString("discipleshipName");
            discipleshipIndex = getIntent().getExtras().getInt("discipleshipIndex");
            discipleshipListIndex = getIntent().getExtras().getInt("discipleshipListIndex");
        }

        setTitle(discipleshipName);

        titleView = findViewById(R.id.titleDiscipleship);
        nextLayout = findViewById(R.id.nextArrowDiscipleshipLayout);
        previousLayout = findViewById(R.id.BackArrowDiscipleshipLayout);

        contentView= findViewById(R.id.EngBibleBody);
        // The font must exist in the app's assets under this exact name; one Typeface object is
        // shared by both views.
        Typeface face = Typeface.createFromAsset(getAssets(), "TimesNewRomanPSMT.ttf");

        contentView.setTypeface(face);
        titleView.setTypeface(face);

        // Adds no fixed extra spacing and multiplies the line height by 1.2, so a 20px line
        // becomes 24px.
        contentView.setLineSpacing(0, 1.2f);

        titleView.setText(discipleshipName);

        loadDiscipleshipVerses();


        // Both arrows use the same listener class and differ only in the second argument: 0 for
        // the back arrow and 1 for the next arrow.
        previousLayout.setOnClickListener(new PageNavigationListener(this, 0));
        nextLayout.setOnClickListener(new PageNavigationListener(this, 1));

        ListenerHolder adlisn= new ListenerHolder(this,1);

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is dropped when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, adlisn);

        // The ads SDK is initialized before the banner's first load request is sent.
        MobileAds.initialize(this);
        AdView bottomAdView = findViewById(R.id.bot_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomAdView.loadAd(adRequest);

        // Load an interstitial once the visit counter reaches 3, otherwise count this visit
        pref = getSharedPreferences("ShowInterstetialAdDiscipleshipViewer", MODE_PRIVATE);
        // With the default of 1, the first visit reads 1 and stores 2, and the second reads 2 and
        // stores 3. The third visit reads 3 and requests the ad without changing the stored value.
        count = pref.getInt("count_tracker", 1);
        if(count == 3){

            AdManagerAdRequest adRequest2 = new AdManagerAdRequest.Builder().build();

            AdManagerInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest2, new ViewerInterstitialLoadCallback(this, 0));
        }
        else{

            SharedPreferences.Editor editor = pref.edit();
            // Pre-increment stores the new value, and apply() writes it asynchronously.
            editor.putInt("count_tracker", ++count);
            editor.apply();
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home and share checks are separate ifs, so every selection still reaches
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null) {
                interstitialAd.show(DiscipleshipViewer.this);
            } else {
                finish();
            }

        }
        if (item.getItemId() == R.id.shareToolbar) {

            try {
                String app_url = "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                String msg = " Get the latest Daily Offline Amharic & English Bible designed for easy Bible reading" +
                        " and Bible studies. " + app_url;

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The shared text joins the name, the content field and the promotional message
                // with blank lines; a null content shows up as the word null.
                share.putExtra(Intent.EXTRA_TEXT, discipleshipName + "\n\n" + content + "\n\n" + msg);
                share.setType("text/plain");

                // Any failure while building or starting the chooser is swallowed, and the screen
                // stays as it is.
                startActivity(Intent.createChooser(share, "Share "));
            } catch (Exception e) {
            }
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume(){
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        try {
            savedInstanceState.putString("discipleshipNameB",discipleshipName);
            savedInstanceState.putInt("discipleshipIndexB",discipleshipIndex);
            savedInstanceState.putInt("discipleshipListIndexB",discipleshipListIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void loadDiscipleshipVerses() {
        // The index travels as its decimal string, so index 4 becomes "4" next to the name.
        String[] params = {discipleshipName, String.valueOf(discipleshipIndex)};
        new BibleLoadTask(this, 5).execute(params);
    }
}
