/*
 * Receives the outcome of an interstitial ad load and hands it to the activity that asked for it.
 * On success the ad is stored in the owner's interstitialAd field and given a FullScreenCallback;
 * on failure that field is cleared. type decides how owner is cast, so a mismatched pair throws
 * ClassCastException when the load answers.
 */
package app.bible.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbmz;
import com.dalvitra.amharicbible.DiscipleshipViewer;
import com.dalvitra.amharicbible.TopicalBibleViewer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Serves two activities: type 0 expects owner to be a DiscipleshipViewer, and any other type a
 * TopicalBibleViewer.
 */
public final class ViewerInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback
{

	public final int type;

	public final AppCompatActivity owner;

	public ViewerInterstitialLoadCallback(AppCompatActivity activity, int i)
	{
		type = i;
		owner = activity;
	}

	@Override
	public final void onAdLoaded(Object loaded)
	{
		int i = type;
		if (i == 0) {
			AdManagerInterstitialAd interstitialAd = (AdManagerInterstitialAd) loaded;
			((DiscipleshipViewer) owner).interstitialAd = (zzbmz) interstitialAd;
			// FullScreenCallback types 0 and 3 are the ones that read owner from this class.
			interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
		} else {
			// TopicalBibleViewer passes 1, which lands in this branch.
			AdManagerInterstitialAd interstitialAd = (AdManagerInterstitialAd) loaded;
			((TopicalBibleViewer) owner).interstitialAd = (zzbmz) interstitialAd;
			interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 3));
		}
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError)
	{
		// For TopicalBibleViewer, the null left here makes back close the screen normally.
		int i = type;
		if (i == 0) {
			((DiscipleshipViewer) owner).interstitialAd = null;
		} else {
			((TopicalBibleViewer) owner).interstitialAd = null;
		}
	}
}
