// Stand-in: ResponseInfo under its shrunk-build name; a is its internal delegate.
package A1;

import com.google.android.gms.ads.ResponseInfo;

public class v_2 extends ResponseInfo {
    public final I1.J0_2 a;

    public v_2(I1.J0_2 delegate) {
        this.a = delegate;
    }

    @Override
    public String getMediationAdapterClassName() {
        return a == null ? null : a.zzg();
    }
}
