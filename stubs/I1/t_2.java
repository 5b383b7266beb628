// Stand-in for the ads SDK's internal flag registry (shrunk name): d.c.zzb(flag) reads a flag.
package I1;

import com.google.android.gms.internal.ads.zzbcv;

public final class t_2 {
    public static final t_2 d = new t_2();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object zzb(zzbcv flag) {
            return flag.zze();
        }
    }
}
