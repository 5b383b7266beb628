package app.bible.ui;

import android.os.RemoteException;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.zzbmz;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.VerseOfTheDay;
import com.dalvitra.amharicbible.myquiz.QuizActivity;

/**
 * Interstitial load callback. The mode picks the activity whose interstitial field is filled:
 * 0 = Highlights, 1 = SelectChapter (also logs the mediation adapter class),
 * 2 = VerseOfTheDay, anything else = QuizActivity.
 */
public final class AdLoadCallback3 extends N1.b_2 {
    /**
     * Picks the activity cast in both callbacks; a mode that does not match the activity's real
     * class fails with ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public AdLoadCallback3(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(A1.n_2 adError) {
        // Setting the field to null on failure means no ad from an earlier load is kept.
        switch (mode) {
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
                ((QuizActivity) activity).adBanner = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.mode) {
            case 0:
                N1.a_2 interstitialAd = (N1.a_2) obj;

                ((Highlights) activity).interstitialAd = (zzbmz) interstitialAd;
                // Each activity gets its own FullScreenCallback mode: 1, 2, 4 and 5.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
                return;
            case 1:
                interstitialAd = (N1.a_2) obj;

                A1.v_2 responseInfo = interstitialAd.getResponseInfo();
                // Throws NullPointerException here if the load produced no response info.
                responseInfo.getClass();
                String mediationAdapterClassName;
                try {
                    // Keeps the RemoteException handler valid when the call declares no checked exception
                    if (false) {
                        throw (RemoteException) null;
                    }
                    I1.J0_2 delegate = responseInfo.a;
                    // Without a delegate the adapter class name stays null and is logged as the
                    // text "null".
                    if (delegate != null) {
                        mediationAdapterClassName = delegate.zzg();
                    } else {
                        mediationAdapterClassName = null;
                    }
                } catch (RemoteException e) {
                    M1.k_2.e("Could not forward getMediationAdapterClassName to ResponseInfo.", e);
                    mediationAdapterClassName = null;
                }

                Log.e("onAdLoaded: ", String.valueOf(mediationAdapterClassName));
                ((SelectChapter) activity).interstitialAd = (zzbmz) interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                return;
            case 2:
                interstitialAd = (N1.a_2) obj;

                ((VerseOfTheDay) activity).interstitialAd = (zzbmz) interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                return;
            default:
                interstitialAd = (N1.a_2) obj;

                ((QuizActivity) activity).adBanner = (zzbmz) interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 5));
                return;
        }
    }
}
