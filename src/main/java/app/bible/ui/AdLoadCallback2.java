package app.bible.ui;

import com.google.android.gms.internal.ads.zzbmz;
import com.dalvitra.amharicbible.DiscipleshipViewer;
import com.dalvitra.amharicbible.TopicalBibleViewer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Serves two activities: type 0 expects owner to be a DiscipleshipViewer, and any other type a
 * TopicalBibleViewer.
 */
public final class AdLoadCallback2 extends B1.e
{

	public final int type;

	public final AppCompatActivity owner;

	public AdLoadCallback2(AppCompatActivity activity, int i)
	{
		type = i;
		owner = activity;
	}

	@Override
	public final void onAdLoaded(Object loaded)
	{
		int i = type;
		if (i == 0) {
			N1.a_2 interstitialAd = (B1.d_2) loaded;
			((DiscipleshipViewer) owner).interstitialAd = (zzbmz) interstitialAd;
			// FullScreenCallback types 0 and 3 are the ones that read owner from this class.
			interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
		} else {
			N1.a_2 interstitialAd = (B1.d_2) loaded;
			((TopicalBibleViewer) owner).interstitialAd = (zzbmz) interstitialAd;
			interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 3));
		}
	}

	@Override
	public final void onAdFailedToLoad(A1.n_2 loadAdError)
	{
		int i = type;
		if (i == 0) {
			((DiscipleshipViewer) owner).interstitialAd = null;
		} else {
			((TopicalBibleViewer) owner).interstitialAd = null;
		}
	}
}
