// Stand-in for the ads SDK's internal flag registry:
// instance.reader.read(flag) reads a flag.
package adclient;

import com.google.android.gms.internal.ads.zzbcv;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Reader reader = new Reader();

    public static final class Reader {
        public Object read(zzbcv flag) {
            return flag.zze();
        }
    }
}
