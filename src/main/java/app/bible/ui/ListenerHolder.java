/*
 * Runs the exit steps for one screen when the system back press reaches this callback. The owner
 * is cast to the screen class its priority names, so owner and priority must agree or the cast
 * throws ClassCastException. Depending on the screen, back may first show a pending interstitial,
 * close a drawer or leave search results before the activity finishes.
 */
package app.bible.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.DiscipleshipViewer;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.VerseOfTheDay;
import com.dalvitra.amharicbible.myquiz.QuizActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back handling of one screen, chosen by priority: 0 BookViewer, 1 DiscipleshipViewer, 2
 * MainActivity, 3 SelectChapter, 5 VerseOfTheDay, 6 QuizActivity. Screens holding an interstitial
 * show it first; its dismiss callback presses back again.
 */
public final class ListenerHolder extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public Object owner;
    public int priority;
    public boolean enabled;

    public ListenerHolder(Object owner, int priority) {
        // Always starts enabled, because this constructor passes true to the boolean one before
        // setting priority and owner.
        this(true);
        this.priority = priority;
        this.owner = owner;
    }

    public ListenerHolder(boolean enabled) {
        super(enabled);
        // Records the value given to the superclass; nothing in this class updates it afterwards.
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final void handleOnBackPressed() {
        // Priority 4 has no case of its own. Like any value other than 0, 1, 2, 3 and 5, it lands
        // in default and treats owner as a QuizActivity.
        switch (priority) {
            case 0:
                ((BookViewer) owner).finish();
                return;
            case 1: {
                DiscipleshipViewer viewer = (DiscipleshipViewer) owner;
                InterstitialAd ad = viewer.interstitialAd;
                if (ad != null) {
                    // Its dismiss callback presses back again without clearing the field.
                    viewer.interstitialAd = null;
                    ad.show(viewer);
                } else {
                    viewer.finish();
                }
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) owner;
                // Back unwinds the main screen in order: an open start drawer closes first, then
                // visible search results give way to the content, and only after both does the
                // activity finish.
                if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.drawerLayout.closeDrawer(GravityCompat.START);
                } else if (activity.searchResultsView.getVisibility() == android.view.View.VISIBLE) {
                    MainActivity.showContent(activity);
                } else {
                    activity.finish();
                }
                return;
            }
            case 3: {
                SelectChapter selectChapter = (SelectChapter) owner;
                // Here and in the two branches below the field is not cleared, so each back press
                // shows the ad again while the field stays non-null.
                if (selectChapter.interstitialAd != null) {
                    selectChapter.interstitialAd.show(selectChapter);
                } else {
                    selectChapter.finish();
                }
                return;
            }
            case 5: {
                VerseOfTheDay verseOfTheDay = (VerseOfTheDay) owner;
                if (verseOfTheDay.interstitialAd != null) {
                    verseOfTheDay.interstitialAd.show(verseOfTheDay);
                } else {
                    verseOfTheDay.finish();
                }
                return;
            }
            default: {
                QuizActivity quizActivity = (QuizActivity) owner;
                if (quizActivity.interstitialAd != null) {
                    quizActivity.interstitialAd.show(quizActivity);
                } else {
                    quizActivity.finish();
                }
                return;
            }
        }
    }
}
