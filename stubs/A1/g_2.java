// Stand-in: AdLoader under its shrunk-build name; a is its context, b the internal delegate whose
// zzg(request) is the inlined loadAd.
package A1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class g_2 extends AdLoader {
    public final Context a;
    public final Delegate b;

    public g_2(Context context, AdListener listener) {
        super(context, listener);
        this.a = context;
        this.b = new Delegate();
    }

    public final class Delegate {
        public void zzg(Object requestParcel) throws RemoteException {
            loadAd(null);
        }
    }
}
