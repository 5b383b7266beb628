// Stand-in: FullScreenContentCallback under its shrunk-build name (a = dismissed,
// b = failed to show, c = showed).
package A1;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class m_2 extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        b();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        c();
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
