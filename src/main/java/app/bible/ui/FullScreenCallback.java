/*
 * Responds to the full-screen lifecycle of an interstitial ad on behalf of one screen, chosen by
 * type: 0 DiscipleshipViewer, 1 Highlights, 2 SelectChapter, 3 TopicalBibleViewer. The screen is
 * reached through the load callback passed in at construction. When the ad shows, count_tracker is
 * set to 1 in that screen's preferences and its interstitialAd reference is cleared. When the ad
 * is dismissed, the screen navigates back. When the ad fails to show, the reference is cleared for
 * types other than 0 and 3.
 */
package app.bible.ui;

import android.content.SharedPreferences;

import com.dalvitra.amharicbible.DiscipleshipViewer;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.TopicalBibleViewer;
import com.dalvitra.amharicbible.VerseOfTheDay;
import com.dalvitra.amharicbible.myquiz.QuizActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handler selected by type. The callback must be a ViewerInterstitialLoadCallback for types 0 and 3
 * and a ScreenInterstitialLoadCallback for all others, or the casts fail. Type 4 is VerseOfTheDay,
 * and any value outside 0–4 is treated as QuizActivity.
 */
public final class FullScreenCallback extends FullScreenContentCallback
{

	public final int type;

	/**
	 * Load callback whose owner or activity field holds the screen to act on.
	 */
	public final AdLoadCallback callback;

	public FullScreenCallback(AdLoadCallback callback, int i)
	{
		type = i;
		this.callback = callback;
	}

	private void ignoreEvent() {}

	private void ignoreOtherEvent() {}

	@Override
	public final void onAdDismissedFullScreenContent()
	{
		int i = type;
		// The viewer screens, types 0 and 3, only go back here; their interstitialAd is already
		// cleared in onAdShowedFullScreenContent.
		if (i == 0) {
			((DiscipleshipViewer) ((ViewerInterstitialLoadCallback) callback).owner).onBackPressed();
		} else if (i == 1) {
			Highlights highlights = (Highlights) ((ScreenInterstitialLoadCallback) callback).activity;
			highlights.interstitialAd = null;
			// Highlights goes back when its adShown flag is set and otherwise starts the Intent
			// held in its intent field.
			if (highlights.adShown) {
				highlights.onBackPressed();
			} else {
				highlights.startActivity(highlights.intent);
			}
		} else if (i == 2) {
			SelectChapter selectChapter = (SelectChapter) ((ScreenInterstitialLoadCallback) callback).activity;
			selectChapter.interstitialAd = null;
			selectChapter.onBackPressed();
		} else if (i == 3) {
			((TopicalBibleViewer) ((ViewerInterstitialLoadCallback) callback).owner).onBackPressed();
		} else if (i != 4) {
			QuizActivity quizActivity = (QuizActivity) ((ScreenInterstitialLoadCallback) callback).activity;
			quizActivity.interstitialAd = null;
			quizActivity.onBackPressed();
		} else {
			VerseOfTheDay verseOfTheDay = (VerseOfTheDay) ((ScreenInterstitialLoadCallback) callback).activity;
			verseOfTheDay.interstitialAd = null;
			verseOfTheDay.onBackPressed();
			// finish() follows onBackPressed(), so the activity ends whatever its back handling
			// does.
			verseOfTheDay.finish();
		}
	}

	/**
	 * Only the ad reference is dropped and no navigation happens, so the user stays on the current
	 * screen.
	 */
	@Override
	public final void onAdFailedToShowFullScreenContent(AdError error)
	{
		int i = type;
		if (i == 0) {
			// Types 0 and 3 keep their interstitialAd reference after a failed show.
			return;
		}
		if (i == 1) {
			((Highlights) ((ScreenInterstitialLoadCallback) callback).activity).interstitialAd = null;
			return;
		}
		if (i == 2) {
			((SelectChapter) ((ScreenInterstitialLoadCallback) callback).activity).interstitialAd = null;
		} else if (i == 4) {
			((VerseOfTheDay) ((ScreenInterstitialLoadCallback) callback).activity).interstitialAd = null;
		} else if (i != 3) {
			((QuizActivity) ((ScreenInterstitialLoadCallback) callback).activity).interstitialAd = null;
		}
	}

	/**
	 * Each screen writes count_tracker = 1 to its own SharedPreferences, and apply() saves the
	 * change asynchronously. The ad reference is then dropped because an interstitial can be shown
	 * only once.
	 */
	@Override
	public final void onAdShowedFullScreenContent()
	{
		int i = type;
		if (i == 0) {
			DiscipleshipViewer discipleshipViewer = (DiscipleshipViewer) ((ViewerInterstitialLoadCallback) callback).owner;
			SharedPreferences.Editor editor = discipleshipViewer.pref.edit();
			editor.putInt("count_tracker", 1);
			editor.apply();
			discipleshipViewer.interstitialAd = null;
		} else if (i == 1) {
			Highlights highlights = (Highlights) ((ScreenInterstitialLoadCallback) callback).activity;
			SharedPreferences.Editor editor = highlights.adPreferences.edit();
			editor.putInt("count_tracker", 1);
			editor.apply();
			highlights.interstitialAd = null;
		} else if (i == 2) {
			SelectChapter selectChapter = (SelectChapter) ((ScreenInterstitialLoadCallback) callback).activity;
			SharedPreferences.Editor editor = selectChapter.preferences.edit();
			editor.putInt("count_tracker", 1);
			editor.apply();
			selectChapter.interstitialAd = null;
		} else if (i == 3) {
			TopicalBibleViewer topicalBibleViewer = (TopicalBibleViewer) ((ViewerInterstitialLoadCallback) callback).owner;
			SharedPreferences.Editor editor = topicalBibleViewer.adPrefs.edit();
			editor.putInt("count_tracker", 1);
			editor.apply();
			topicalBibleViewer.interstitialAd = null;
		} else if (i != 4) {
			QuizActivity quizActivity = (QuizActivity) ((ScreenInterstitialLoadCallback) callback).activity;
			SharedPreferences.Editor editor = quizActivity.levelPrefs.edit();
			editor.putInt("count_tracker", 1);
			editor.apply();
			quizActivity.interstitialAd = null;
		} else {
			((VerseOfTheDay) ((ScreenInterstitialLoadCallback) callback).activity).interstitialAd = null;
		}
	}
}
