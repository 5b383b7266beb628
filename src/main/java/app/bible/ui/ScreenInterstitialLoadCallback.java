/*
 * Stores a newly loaded interstitial ad in the screen that asked for it, or clears that screen's
 * field when loading fails. The mode picks both the activity class the stored activity is cast to
 * and the FullScreenCallback mode attached to the loaded ad. The callback built for a screen must
 * therefore be given that screen's mode. For the chapter-selection screen, the mediation adapter
 * class name is also read from the ad's response info and written to the error log.
 */
package app.bible.ui;

import android.os.RemoteException;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbmz;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.VerseOfTheDay;
import com.dalvitra.amharicbible.myquiz.QuizActivity;

import adclient.ResponseInfoDelegate;
import logging.AppLogger;

/**
 * Interstitial load callback. The mode picks the activity whose interstitial field is filled:
 * 0 = Highlights, 1 = SelectChapter (also logs the mediation adapter class),
 * 2 = VerseOfTheDay, anything else = QuizActivity.
 */
public final class ScreenInterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Picks the activity cast in both callbacks; a mode that does not match the activity's real
     * class fails with ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    /**
     * The activity is kept as the common AppCompatActivity type and is cast only when a callback
     * fires.
     */
    public ScreenInterstitialLoadCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Setting the field to null on failure means no ad from an earlier load is kept.
        switch (mode) {
            // Each case casts and clears a field on one screen, so a failure touches only the
            // screen that matches the mode.
            case 0:
                ((Highlights) activity).interstitialAd = null;
                return;
            case 1:
                ((SelectChapter) activity).interstitialAd = null;
                return;
            case 2:
                ((VerseOfTheDay) activity).interstitialAd = null;
                return;
            default:
                ((QuizActivity) activity).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // In every case the ad is stored on the activity first, and only then is its full-screen
        // callback attached.
        switch (this.mode) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;

                ((Highlights) activity).interstitialAd = (zzbmz) interstitialAd;
                // Each activity gets its own FullScreenCallback mode: 1, 2, 4 and 5.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
                return;
            case 1:
                interstitialAd = (InterstitialAd) obj;

                ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                // Throws NullPointerException here if the load produced no response info.
                responseInfo.getClass();
                String mediationAdapterClassName;
                // Reading the name through the delegate can throw RemoteException. That error is
                // logged through AppLogger and the name is treated as null, so the ad is still
                // stored.
                try {
                    ResponseInfoDelegate delegate = responseInfo.delegate;
                    // Without a delegate the adapter class name stays null and is logged as the
                    // text "null".
                    if (delegate != null) {
                        mediationAdapterClassName = delegate.getMediationAdapterClassName();
                    } else {
                        mediationAdapterClassName = null;
                    }
                } catch (RemoteException e) {
                    AppLogger.logError("Could not forward getMediationAdapterClassName to ResponseInfo.", e);
                    mediationAdapterClassName = null;
                }

                // Only mode 1 logs, at error level with the tag "onAdLoaded: "; the other modes
                // log nothing.
                Log.e("onAdLoaded: ", String.valueOf(mediationAdapterClassName));
                ((SelectChapter) activity).interstitialAd = (zzbmz) interstitialAd;
                // The FullScreenCallback receives this load callback, not the activity itself.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                return;
            case 2:
                interstitialAd = (InterstitialAd) obj;

                ((VerseOfTheDay) activity).interstitialAd = (zzbmz) interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                return;
            default:
                // Any mode other than 0, 1 or 2, including negative values, is handled as the quiz
                // screen.
                interstitialAd = (InterstitialAd) obj;

                ((QuizActivity) activity).interstitialAd = (zzbmz) interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 5));
                return;
        }
    }
}
